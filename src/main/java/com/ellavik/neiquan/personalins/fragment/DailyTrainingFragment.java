/*
 * Shows a user's training totals for a chosen period and links to the detail screens behind each
 * total. initView reads the optional type and userid arguments. postHead then posts the user id
 * and a numeric period code to the training-total endpoint and writes the seven returned counters
 * into the bound text views. Each of the five period tabs restyles itself, calls postHead with its
 * own code and stores that code in queryType, which the swipe-to-refresh listener and the
 * detail-row launches reuse. The card and row clicks only start other activities, passing along
 * either the argument user id or the stored account.
 */
package com.ellavik.neiquan.personalins.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.AnalysisActivity;
import com.ellavik.neiquan.personalins.activity.CollectionActivity;
import com.ellavik.neiquan.personalins.activity.HistoricalPlayActivity;
import com.ellavik.neiquan.personalins.activity.MySpeechActivity;
import com.ellavik.neiquan.personalins.activity.MyTapeActivity;
import com.ellavik.neiquan.personalins.activity.SpeechPracticeReportActivity;
import com.ellavik.neiquan.personalins.activity.WordsPracticeActivity;
import com.ellavik.neiquan.personalins.base.BaseFragment;
import com.ellavik.neiquan.personalins.info.PracticeTemplateInfo;
import com.ellavik.neiquan.personalins.util.DialogUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DailyTrainingFragment extends BaseFragment {
    private static String TAG = "AcquisitionHomeFragment";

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
    @BindView(R.id.title)
    LinearLayout linTitle;
    /**
     * Launch mode from the "type" argument. Only the value "um" is tested: it hides the top bar
     * and the second title, and it sends the fourth card to the words-practice screen with the
     * argument user id.
     */
    private String type;
    /**
     * Period code of the last selected tab, kept as a string: 1 yesterday (the default and the
     * first load), 2 this week, 3 this month, 4 today, 0 all. Refresh parses it back with
     * Integer.parseInt, so it must stay a decimal digit string.
     */
    private String queryType = "1";
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;

    /**
     * User whose totals are shown. It is empty or null when no userid argument is given, and then
     * postHead falls back to the stored account. The card clicks forward it unchanged.
     */
    private String userId = "";
    private long bStartTime=0l;

    @Override
    protected int getLayoutResource() {
        return R.layout.me_act_daily_training;
    }

    @Override
    protected void initView() {
        // The fragment's own title bar is always hidden here, whatever the arguments.
        linTitle.setVisibility(View.GONE);
        bStartTime= System.currentTimeMillis();
        if (getArguments() != null) {
            type = getArguments().getString("type");
            userId = getArguments().getString("userid");
        }
        // Clears the application-wide taskId each time the view is built.
        MyApplication.getIntance().taskId = "";
        DialogUtil.showLoading(getActivity(), false);
        // The first load always asks for code 1, which matches the initial queryType, so a refresh
        // before any tab click repeats the same query.
        postHead(1);
        // TextUtils.isEmpty covers the case of no arguments, where type is still null.
        if (!TextUtils.isEmpty(type) && type.equals("um")) {
            rlTop.setVisibility(View.GONE);
            tvTitleTwo.setVisibility(View.GONE);
        }
        // Refresh re-runs the query for the currently selected tab. The spinner is stopped in
        // postHead's success callback, not here.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                postHead(Integer.parseInt(queryType));
            }
        });
    }

    /**
     * Dispatches every bound click by view id. The binding class wires each of these ids to this
     * method, so each id must also exist in the layout.
     */
    @OnClick({R.id.tv_thisday, R.id.tv_thisweek, R.id.tv_thismonth, R.id.tv_all, R.id.tv_yestarday, R.id.cardView, R.id.cardView2, R.id.cardView3, R.id.cardView4, R.id.cardView5, R.id.ll_myTape, R.id.ll_hecha, R.id.ll_beisong, R.id.ll_myspeech, R.id.cardViewSelectedMeal})
    public void onClick(View v) {
        switch (v.getId()) {
            // Each tab case shows a loading dialog and marks its own label red on the rounded
            // background. It resets the other four labels to white with no background, then
            // queries with its code and records that code in queryType. postHead takes the code as
            // an argument, so setting queryType after the call does not change the request.
            case R.id.tv_thisday:
                DialogUtil.showLoading(getActivity(), true);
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
                postHead(4);
                queryType = "4";
                break;
            case R.id.tv_thisweek:
                DialogUtil.showLoading(getActivity(), true);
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
                DialogUtil.showLoading(getActivity(), true);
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
                DialogUtil.showLoading(getActivity(), true);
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
                DialogUtil.showLoading(getActivity(), true);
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
            // The three cards pass the argument userId as is, even when empty, whereas postHead
            // substitutes the stored account in that case.
            case R.id.cardView:
                Intent speechIntent = new Intent(getActivity(), MySpeechActivity.class);
                speechIntent.putExtra("userid", userId);
                getActivity().startActivity(speechIntent);
                break;
            case R.id.cardView2:
                Intent tapeIntent = new Intent(getActivity(), MyTapeActivity.class);
                tapeIntent.putExtra("userid", userId);
                getActivity().startActivity(tapeIntent);
                break;
            case R.id.cardView3:
                Intent analysisIntent = new Intent(getActivity(), AnalysisActivity.class);
                analysisIntent.putExtra("type", "");
                analysisIntent.putExtra("passListId", "");
                analysisIntent.putExtra("userid", userId);
                getActivity().startActivity(analysisIntent);
                break;
            // In um mode this card opens words practice for the shown user. Otherwise it sets the
            // application startType to "home" and opens the speech-practice report with "1" and an
            // empty second argument.
            case R.id.cardView4:
                if (!TextUtils.isEmpty(type) && type.equals("um")) {
                    WordsPracticeActivity.startIntent(getActivity(),userId);
                } else {
                    MyApplication.getIntance().startType="home";
                    SpeechPracticeReportActivity.startIntent(getActivity(), "1", "");
                }
                break;
            case R.id.cardView5:
                CollectionActivity.startIntent(getActivity());
                break;
            case R.id.cardViewSelectedMeal:
                HistoricalPlayActivity.startIntent(getActivity());
                break;
            // The four ll_ rows always use the stored account rather than userId, and add the
            // current queryType, for example "3" after the month tab was tapped.
            case R.id.ll_myTape:
                Intent intent = new Intent(getActivity(), MyTapeActivity.class);
                intent.putExtra("userid", MyApplication.spUtil.get("account"));
                intent.putExtra("queryType", queryType);
                startActivity(intent);
                break;
            case R.id.ll_hecha:
                Intent intent2 = new Intent(getActivity(), AnalysisActivity.class);
                intent2.putExtra("userid", MyApplication.spUtil.get("account"));
                intent2.putExtra("queryType", queryType);
                startActivity(intent2);
                break;
            case R.id.ll_beisong:
                Intent intent3 = new Intent(getActivity(), SpeechPracticeReportActivity.class);
                intent3.putExtra("type", "1");
                // This row sends the account under the extra key userId, while the other rows use
                // userid.
                intent3.putExtra("userId", MyApplication.spUtil.get("account"));
                intent3.putExtra("queryType", queryType);
                getActivity().startActivity(intent3);
                break;
            case R.id.ll_myspeech:
                Intent intent4 = new Intent(getActivity(), MySpeechActivity.class);
                intent4.putExtra("userid", MyApplication.spUtil.get("account"));
                intent4.putExtra("queryType", queryType);
                startActivity(intent4);
                break;
        }
    }

    /**
     * Builds a map of userId and queryType and turns it into a JSON string with Gson. It then
     * parses that string into a JSONObject held in the inherited myJsonObject field and posts it.
     * The code is sent as a string, so Type 2 becomes "2".
     */
    public void postHead(int Type) {
        Map<String, String> jsonParams = new HashMap<String, String>();

        // An explicit user id from the arguments wins; otherwise the logged-in account read from
        // the shared preference helper is sent.
        if (!TextUtils.isEmpty(userId)) {
            jsonParams.put("userId", userId);
        } else {
            jsonParams.put("userId", MyApplication.spUtil.get("account"));
        }
        jsonParams.put("queryType", Type + "");
        Gson gson = new Gson();
        String json = gson.toJson(jsonParams);
        // If parsing throws, only the stack trace is printed and myJsonObject keeps whatever value
        // it held before, which is what gets posted.
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "https://api.example:9001/jt/training/tsrDailyTrainingTotal", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                // Both progress indicators are cleared before the body is parsed, so they
                // disappear whatever code the server returns.
                DialogUtil.dismissLoading();
                swipeRefreshLayout.setRefreshing(false);
                Gson gson = new Gson();
                PracticeTemplateInfo bean = gson.fromJson(response, PracticeTemplateInfo.class);
                // Only code "0" updates the counters; any other code leaves the previously shown
                // values in place. Each value is shown exactly as the string the server returned.
                if (bean.code.equals("0")) {
                    tvStudyTime.setText(bean.response.totalStudyTime);
                    tvStudyMap.setText(bean.response.studyMapNum);
                    tvRecordNum.setText(bean.response.recordNum);
                    tvResNum.setText(bean.response.reSize);
                    tvBeisong.setText(bean.response.aiTopicNum);
                    tvSheQunum.setText(bean.response.communitNum);
                    tvMyTopic.setText(bean.response.topicNum);
                }
            }
        });
    }
}
