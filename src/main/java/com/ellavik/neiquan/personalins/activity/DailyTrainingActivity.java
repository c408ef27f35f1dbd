/*
 * Shows a user's training totals for one period and links out to the detailed training screens.
 * onCreate reads the "type" and "userid" extras, and initView then sends the first postHead
 * request for period 1. The five period tabs and pull-to-refresh call postHead again, and
 * queryType keeps the last tapped period so a refresh repeats it. postHead posts the user id and
 * period as JSON and, when the reply's code is "0", copies seven counts into the text views.
 * onDestroy adds a usage record to the JSON kept in spUtil under "buriedpointinfo" when the screen
 * stayed open longer than ten seconds.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.BuriedPointInfo;
import com.ellavik.neiquan.personalins.info.PracticeTemplateInfo;
import com.ellavik.neiquan.personalins.util.DialogUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日常训练
 */

public class DailyTrainingActivity extends BaseActivity {

    /**
     * Holds this activity as the Context for dialogs, network calls and intents; the (Activity)
     * casts in onClick work because the field is never reassigned.
     */
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    /* queryType: 0 全部, 1 昨天, 2 本周, 3 本月, 4 今天 */
    private String queryType = "1";

    @BindView(R.id.tv_thisday)
    TextView tvThisDay;
    @BindView(R.id.tv_thisweek)
    TextView tvThisWeek;
    @BindView(R.id.tv_thismonth)
    TextView tvThisMonth;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_yestarday)
    TextView tvYestarDay;

    @BindView(R.id.tv_study_time)
    TextView tvStudyTime;
    @BindView(R.id.tv_study_map)
    TextView tvStudyMap;
    @BindView(R.id.tv_recordnum)
    TextView tvRecordNum;
    @BindView(R.id.tv_res)
    TextView tvResNum;
    @BindView(R.id.tv_beisong)
    TextView tvBeisong;
    @BindView(R.id.tv_shequ)
    TextView tvSheQunum;
    @BindView(R.id.tv_mytopic)
    TextView tvMyTopic;

    @BindView(R.id.sw)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_title_two)
    TextView tvTitleTwo;
    /**
     * Comes from the "type" extra. The value "um" hides the top bar and the second title and sends
     * cardView4 to WordsPracticeActivity; any other value, or none, keeps the default layout and
     * the report screen.
     */
    private String type;
    /**
     * Replaced in onCreate by the "userid" extra, which is null when the launcher gave none.
     * postHead checks it with TextUtils.isEmpty, so both null and "" fall back to the stored
     * account.
     */
    private String userId="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_daily_training);
        ButterKnife.bind(this);
        // Taken before initView, so the time measured in onDestroy covers everything from creation
        // on.
        bStartTime = System.currentTimeMillis();
        type = getIntent().getStringExtra("type");
        userId = getIntent().getStringExtra("userid");
        // Must come after type and userId are read, since initView hides views according to type
        // and its first request uses userId.
        initView();

    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("学习训练");
        MyApplication.getIntance().taskId = "";
        // The dialog is dismissed in the success callback of postHead.
        DialogUtil.showLoading(context, false);
        // Period 1 matches the starting value of queryType, so the first load and a refresh before
        // any tab tap ask for the same period.
        postHead(1);
        if (!TextUtils.isEmpty(type) && type.equals("um")) {
            rlTop.setVisibility(View.GONE);
            tvTitleTwo.setVisibility(View.GONE);
        }
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // queryType only ever holds "0" to "4", so parseInt cannot fail here; a refresh
                // repeats the last request and leaves the tab highlight unchanged.
                postHead(Integer.parseInt(queryType));
            }
        });

    }

    @OnClick({R.id.title_back, R.id.ll_myspeech, R.id.ll_myTape, R.id.ll_hecha, R.id.ll_beisong, R.id.tv_thisday,
            R.id.tv_thisweek, R.id.tv_thismonth, R.id.tv_all, R.id.tv_yestarday, R.id.cardView, R.id.cardView2, R.id.cardView3, R.id.cardView4, R
            .id.cardView5, R.id.cardViewSelectedMeal})
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.cardViewSelectedMeal:
                HistoricalPlayActivity.startIntent(context);
                break;
            case R.id.cardView:
                intent = new Intent(context, MySpeechActivity.class);
                intent.putExtra("userid", userId);
                ((Activity) context).startActivity(intent);
                break;
            case R.id.cardView2:
                intent = new Intent(context, MyTapeActivity.class);
                intent.putExtra("userid", userId);
                ((Activity) context).startActivity(intent);
                break;
            case R.id.cardView3:
                intent = new Intent(context, AnalysisActivity.class);
                intent.putExtra("type", "");
                intent.putExtra("passListId", "");
                intent.putExtra("userid", userId);
                ((Activity) context).startActivity(intent);
                break;
            case R.id.cardView4:
                // In "um" mode the practice list opens for the received user. Otherwise the
                // application's startType is set to "home" before the report screen opens with
                // type "1".
                if (!TextUtils.isEmpty(type) && type.equals("um")) {
                    WordsPracticeActivity.startIntent(context, userId);
                } else {
                    MyApplication.getIntance().startType = "home";
                    SpeechPracticeReportActivity.startIntent(context, "1", "");
                }
                break;
            case R.id.cardView5:
                CollectionActivity.startIntent(context);
                break;
            case R.id.ll_myspeech:
                intent = new Intent(context, MySpeechActivity.class);
                // Unlike the card views, these rows always use the logged-in account from spUtil
                // rather than userId, and they also pass queryType to the screen they open.
                intent.putExtra("userid", MyApplication.spUtil.get("account"));
                intent.putExtra("queryType", queryType);
                startActivity(intent);
                break;
            case R.id.ll_myTape:
                intent = new Intent(context, MyTapeActivity.class);
                intent.putExtra("userid", MyApplication.spUtil.get("account"));
                intent.putExtra("queryType", queryType);
                startActivity(intent);
                break;
            case R.id.ll_hecha:
                intent = new Intent(context, AnalysisActivity.class);
                intent.putExtra("userid", MyApplication.spUtil.get("account"));
                intent.putExtra("queryType", queryType);
                startActivity(intent);
                break;
            case R.id.ll_beisong:
                intent = new Intent(context, SpeechPracticeReportActivity.class);
                intent.putExtra("type", "1");
                // This screen receives the id under the key "userId", not the "userid" key used
                // for the others.
                intent.putExtra("userId", MyApplication.spUtil.get("account"));
                intent.putExtra("queryType", queryType);
                ((Activity) context).startActivity(intent);
                break;

            case R.id.tv_thisday:
                // Each tab case paints the tapped tab red on the rounded background and returns
                // the other four to white with no background. It then requests the matching period
                // and stores it in queryType, e.g. tapping this week sends 2.
                tvThisDay.setTextColor(getResources().getColor(R.color.newred));
                tvThisDay.setBackground(getResources().getDrawable(R.drawable.bg_20_divider_whith));
                tvYestarDay.setTextColor(getResources().getColor(R.color.white));
                tvYestarDay.setBackground(null);
                tvThisWeek.setTextColor(getResources().getColor(R.color.white));
                tvThisWeek.setBackground(null);
                tvThisMonth.setTextColor(getResources().getColor(R.color.white));
                tvThisMonth.setBackground(null);
                tvAll.setTextColor(getResources().getColor(R.color.white));
                tvAll.setBackground(null);
                // postHead receives the period directly, so the request does not depend on
                // queryType being updated first; queryType is set afterwards only for later
                // refreshes.
                postHead(4);
                queryType = "4";
                break;
            case R.id.tv_thisweek:
                tvThisWeek.setTextColor(getResources().getColor(R.color.newred));
                tvThisWeek.setBackground(getResources().getDrawable(R.drawable.bg_20_divider_whith));
                tvYestarDay.setTextColor(getResources().getColor(R.color.white));
                tvYestarDay.setBackground(null);
                tvThisDay.setTextColor(getResources().getColor(R.color.white));
                tvThisDay.setBackground(null);
                tvThisMonth.setTextColor(getResources().getColor(R.color.white));
                tvThisMonth.setBackground(null);
                tvAll.setTextColor(getResources().getColor(R.color.white));
                tvAll.setBackground(null);
                postHead(2);
                queryType = "2";
                break;
            case R.id.tv_thismonth:
                tvThisMonth.setTextColor(getResources().getColor(R.color.newred));
                tvThisMonth.setBackground(getResources().getDrawable(R.drawable.bg_20_divider_whith));
                tvYestarDay.setTextColor(getResources().getColor(R.color.white));
                tvYestarDay.setBackground(null);
                tvThisWeek.setTextColor(getResources().getColor(R.color.white));
                tvThisWeek.setBackground(null);
                tvThisDay.setTextColor(getResources().getColor(R.color.white));
                tvThisDay.setBackground(null);
                tvAll.setTextColor(getResources().getColor(R.color.white));
                tvAll.setBackground(null);
                postHead(3);
                queryType = "3";
                break;
            case R.id.tv_all:
                tvAll.setTextColor(getResources().getColor(R.color.newred));
                tvAll.setBackground(getResources().getDrawable(R.drawable.bg_20_divider_whith));
                tvYestarDay.setTextColor(getResources().getColor(R.color.white));
                tvYestarDay.setBackground(null);
                tvThisWeek.setTextColor(getResources().getColor(R.color.white));
                tvThisWeek.setBackground(null);
                tvThisMonth.setTextColor(getResources().getColor(R.color.white));
                tvThisMonth.setBackground(null);
                tvThisDay.setTextColor(getResources().getColor(R.color.white));
                tvThisDay.setBackground(null);
                postHead(0);
                queryType = "0";
                break;
            case R.id.tv_yestarday:
                tvYestarDay.setTextColor(getResources().getColor(R.color.newred));
                tvYestarDay.setBackground(getResources().getDrawable(R.drawable.bg_20_divider_whith));
                tvAll.setTextColor(getResources().getColor(R.color.white));
                tvAll.setBackground(null);
                tvThisWeek.setTextColor(getResources().getColor(R.color.white));
                tvThisWeek.setBackground(null);
                tvThisMonth.setTextColor(getResources().getColor(R.color.white));
                tvThisMonth.setBackground(null);
                tvThisDay.setTextColor(getResources().getColor(R.color.white));
                tvThisDay.setBackground(null);
                postHead(1);
                queryType = "1";
                break;
        }
    }

    /**
     * Loads the training totals for the given period and writes them into the seven counters.
     */
    public void postHead(int period) {
        Gson gson = new Gson();
        Map<String, String> map = new HashMap<>();
        // Falls back to the stored account for both null and "", e.g. when the screen was launched
        // through the two-argument startIntent.
        if(!TextUtils.isEmpty(userId)){
            map.put("userId", userId);
        }else {
            map.put("userId", MyApplication.spUtil.get("account"));
        }
        // Sent as a string: period = 2 gives "queryType":"2".
        map.put("queryType", period + "");
        // The map is serialised with Gson and parsed back into a JSONObject because postJsonLis
        // takes a JSONObject; the result goes into the shared myJsonObject field, not a local.
        String s = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:9001/jt/training/tsrDailyTrainingTotal", myJsonObject, new
                VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                // The loading dialog and the refresh spinner are both cleared on every successful
                // reply, before the code is checked, so a non-zero code leaves the previous counts
                // on screen.
                DialogUtil.dismissLoading();
                swipeRefreshLayout.setRefreshing(false);
                PracticeTemplateInfo templateInfo = new Gson().fromJson(result, PracticeTemplateInfo.class);
                // The counts are written as strings straight from the response, with no
                // formatting.
                if (templateInfo.code.equals("0")) {
                    tvStudyTime.setText(templateInfo.response.totalStudyTime);
                    tvStudyMap.setText(templateInfo.response.studyMapNum);
                    tvRecordNum.setText(templateInfo.response.recordNum);
                    tvResNum.setText(templateInfo.response.reSize);
                    tvBeisong.setText(templateInfo.response.aiTopicNum);
                    tvSheQunum.setText(templateInfo.response.communitNum);
                    tvMyTopic.setText(templateInfo.response.topicNum);
                }
            }

        });
    }

    /**
     * The context is cast to Activity, so callers must pass an Activity; with no userid extra, the
     * screen falls back to the stored account.
     */
    public static void startIntent(Context context, String from) {
        Intent intent = new Intent(context, DailyTrainingActivity.class);
        intent.putExtra("type", from);
        ((Activity) context).startActivity(intent);
    }

    /**
     * A user id given here makes the card views and the totals refer to that user instead of the
     * logged-in account; the ll_ rows still use the account.
     */
    public static void startIntent(Context context, String from, String userid) {
        Intent intent = new Intent(context, DailyTrainingActivity.class);
        intent.putExtra("type", from);
        intent.putExtra("userid", userid);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Creation time in milliseconds, set in onCreate and read by onDestroy to measure how long the
     * screen was open.
     */
    private long bStartTime = 0;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        long bEndTime = System.currentTimeMillis();
        // Only stays longer than 10000 ms are recorded. For example, opening at 1000 and closing
        // at 15000 gives useTime "14000", while an 8-second visit writes nothing.
        if (bEndTime - bStartTime > 10000) {
            BuriedPointInfo info;
            // Records build up over time: the stored JSON is read back and the new entry is added
            // to its modularJson list. Only when nothing is stored does a new object start, taking
            // this screen's start time as its own.
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo"))) {
                info = new Gson().fromJson(MyApplication.spUtil.get("buriedpointinfo"), BuriedPointInfo.class);
            } else {
                info = new BuriedPointInfo();
                info.startTime = bStartTime + "";
            }
            BuriedPointInfo.ResponseInfoBean responseInfo = new BuriedPointInfo.ResponseInfoBean();
            responseInfo.userId = MyApplication.spUtil.get("account");
            responseInfo.startTime = bStartTime + "";
            responseInfo.endTime = bEndTime + "";
            responseInfo.useTime = (bEndTime - bStartTime) + "";
            responseInfo.clickType = "22";
            info.modularJson.add(responseInfo);
            // Writing the whole object back under the same key replaces the previous copy, which
            // already held the earlier entries.
            MyApplication.spUtil.put("buriedpointinfo", new Gson().toJson(info));
        }
    }
}
