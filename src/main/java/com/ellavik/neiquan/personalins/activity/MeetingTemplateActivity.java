/*
 * Shows a list of templates loaded from the server, in one of two modes picked by the "type"
 * extra. When the extra is "meeting", postHead loads meeting templates and flattens the per-type
 * groups into newItemList, recording where each group starts. The morning, noon and evening tabs
 * then scroll to those starts, and tapping an item returns it together with the selected tab type.
 * For any other extra the tabs are hidden and getMessageForwork shows the response groups as they
 * are, and tapping an item opens an SMS composer addressed to the extra's value. Both requests
 * post the stored account as userId and act only when the response code is "0".
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.MeetingTemplateAdapter;
import com.ellavik.neiquan.personalins.adapter.MeetingTemplateTypeAdapter;
import com.ellavik.neiquan.personalins.info.TeamListInfo;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会议模板
 */
public class MeetingTemplateActivity extends BaseActivity implements MeetingTemplateAdapter.OnItemClickListener, MeetingTemplateTypeAdapter.OnItemClickListener {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_zaohui)
    TextView tvZaoHui;
    @BindView(R.id.tv_wuhui)
    TextView tvWuHui;
    @BindView(R.id.tv_xihui)
    TextView tvXiHui;
    @BindView(R.id.ll_meetingtype)
    LinearLayout linMeetingType;
    private Context context = this;

    /**
     * Stays empty until a tab is tapped, so a template chosen without tapping a tab is returned
     * with type "".
     */
    private String type = "";//1早会 2午会 3夕会
    private String meetingType;//meeting 为会议模板，否则为短信收件号码
    private MeetingTemplateAdapter meetingTemplateAdapter;
    private MeetingTemplateTypeAdapter meetingTemplateTypeAdapter;
    /**
     * Holds the groups from the response, each with a templateType and its templateInfo list, and
     * replaces whatever list was here before.
     */
    private List<TeamListInfo.ResponseInfoBean> itemList = new ArrayList<>();
    /**
     * Templates from all groups in response order; the first item of each group carries that
     * group's heading in childTitle.
     */
    private List<TeamListInfo.Type> newItemList = new ArrayList<>();
    /**
     * type1, type2 and type3 are the start indices of the morning, noon and evening groups in
     * newItemList, used as scroll targets. A group that never arrives leaves its value at 0, so
     * that tab scrolls to the top.
     */
    private int type1 = 0;
    private int type2 = 0;
    private int type3 = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_meetingtemplate);
        ButterKnife.bind(this);
        // Read before initView, because initView picks the mode from this value.
        meetingType = getIntent().getStringExtra("type");

        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("会议模板");
        // The list is set up before either request, so a response only has to attach an adapter.
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, LinearLayoutManager.VERTICAL);
        // A null or empty extra takes the message branch, just like any value other than
        // "meeting".
        if (!TextUtils.isEmpty(meetingType) && meetingType.equals("meeting")) {
            postHead();
        } else {
            linMeetingType.setVisibility(View.GONE);
            getMessageForwork();
        }
    }

    @OnClick({R.id.title_back, R.id.tv_wuhui, R.id.tv_xihui, R.id.tv_zaohui})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            // Each tab shows itself red with white text, shows the other two grey, records its
            // type code and scrolls to the start of its group in newItemList.
            case R.id.tv_zaohui:
                tvZaoHui.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_red));
                tvZaoHui.setTextColor(context.getResources().getColor(R.color.white));
                tvXiHui.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_gray_50_hui));
                tvXiHui.setTextColor(context.getResources().getColor(R.color.clockin_text));
                tvWuHui.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_gray_50_hui));
                tvWuHui.setTextColor(context.getResources().getColor(R.color.clockin_text));
                type = "1";
                recyclerView.scrollToPosition(type1);
                break;
            case R.id.tv_wuhui:
                tvWuHui.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_red));
                tvWuHui.setTextColor(context.getResources().getColor(R.color.white));
                tvXiHui.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_gray_50_hui));
                tvXiHui.setTextColor(context.getResources().getColor(R.color.clockin_text));
                tvZaoHui.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_gray_50_hui));
                tvZaoHui.setTextColor(context.getResources().getColor(R.color.clockin_text));
                recyclerView.scrollToPosition(type2);
                type = "2";
                break;
            case R.id.tv_xihui:
                tvXiHui.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_red));
                tvXiHui.setTextColor(context.getResources().getColor(R.color.white));
                tvWuHui.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_gray_50_hui));
                tvWuHui.setTextColor(context.getResources().getColor(R.color.clockin_text));
                tvZaoHui.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_gray_50_hui));
                tvZaoHui.setTextColor(context.getResources().getColor(R.color.clockin_text));
                recyclerView.scrollToPosition(type3);
                type = "3";
                break;
        }
    }

    public void postHead() {
        // Builds the body {"userId": account} through Gson, then turns it into the JSONObject that
        // postJsonLis sends.
        Map<String, Object> user = new HashMap<String, Object>();
        user.put("userId", MyApplication.spUtil.get("account"));
        String jsonMap = new Gson().toJson(user);
        try {
            myJsonObject = new JSONObject(jsonMap);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "https://api.example:9001/jt/meeting/queryMeetingTemplate";
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String requestSuccess) {
                Log.i("aa", "post请求成功" + requestSuccess);
                //解析json数据
                TeamListInfo info = new Gson().fromJson(requestSuccess.toString(), TeamListInfo.class);
                // Any code other than "0" leaves the list untouched and gives no feedback.
                if (info.code.equals("0")) {
                    itemList = info.response;
                    // Worked example: groups of type 1, 2 and 3 with 3, 2 and 4 templates. After
                    // type 1, the size is 3 and index 0 is titled. After type 2, the size is 5, so
                    // its start is 5 - 2 = 3 and type2 = 3. After type 3, the size is 9, so its
                    // start is 9 - 4 = 5 and type3 = 5.
                    for (int i = 0; i < itemList.size(); i++) {
                        // Groups with an empty templateType, a type other than 1 to 3, or no
                        // templates are skipped, and they add no entries.
                        if (!TextUtils.isEmpty(itemList.get(i).templateType)) {
                            if (itemList.get(i).templateType.equals("1")) {
                                if (itemList.get(i).templateInfo != null && itemList.get(i).templateInfo.size() > 0) {
                                    newItemList.addAll(itemList.get(i).templateInfo);
                                    newItemList.get(0).childTitle = "早会模板";
                                    type1 = 0;
                                }
                            } else if (itemList.get(i).templateType.equals("2")) {
                                if (itemList.get(i).templateInfo != null && itemList.get(i).templateInfo.size() > 0) {
                                    newItemList.addAll(itemList.get(i).templateInfo);
                                    int size = itemList.get(i).templateInfo.size();
                                    newItemList.get(newItemList.size() - size).childTitle = "午会模板";
                                    type2 = newItemList.size() - size;
                                }
                            } else if (itemList.get(i).templateType.equals("3")) {
                                if (itemList.get(i).templateInfo != null && itemList.get(i).templateInfo.size() > 0) {
                                    newItemList.addAll(itemList.get(i).templateInfo);
                                    int size = itemList.get(i).templateInfo.size();
                                    newItemList.get(newItemList.size() - size).childTitle = "夕会模板";
                                    type3 = newItemList.size() - size;
                                }
                            }
                        }
                        // Runs once per group, so a new adapter is made after each one, and the
                        // one left attached shows every group collected so far.
                        seeting();
                    }
                }

            }

        });
    }

    /**
     * Sends the same userId body to the message template endpoint, and the response groups are
     * shown unflattened by the type adapter.
     */
    public void getMessageForwork() {
        Map<String, Object> user = new HashMap<String, Object>();
        user.put("userId", MyApplication.spUtil.get("account"));
        String jsonMap = new Gson().toJson(user);
        try {
            myJsonObject = new JSONObject(jsonMap);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "https://api.example:9001/jt/customer/getMessageFormwork";
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String requestSuccess) {
                Log.i("aa", "post请求成功" + requestSuccess);
                //解析json数据
                TeamListInfo info = new Gson().fromJson(requestSuccess.toString(), TeamListInfo.class);
                if (info.code.equals("0")) {
                    itemList = info.response;
                    seetingBlessing();
                }

            }

        });
    }

    /**
     * Creates a fresh MeetingTemplateAdapter over newItemList. Positions it reports to
     * onItemClick1 therefore index newItemList.
     */
    private void seeting() {
        //适配器
        meetingTemplateAdapter = new MeetingTemplateAdapter(context);
        recyclerView.setAdapter(meetingTemplateAdapter);
        meetingTemplateAdapter.refresh(newItemList);
        meetingTemplateAdapter.setOnItemClickListener(this);
    }

    /**
     * Shows the raw groups in itemList, not the flattened list, through
     * MeetingTemplateTypeAdapter.
     */
    private void seetingBlessing() {
        //适配器
        meetingTemplateTypeAdapter = new MeetingTemplateTypeAdapter(context);
        recyclerView.setAdapter(meetingTemplateTypeAdapter);
        meetingTemplateTypeAdapter.refresh(itemList);
        meetingTemplateTypeAdapter.setOnItemClickListener(this);
    }

    /**
     * context must be an Activity, because it is cast to start the screen for a result with
     * request code 1. type becomes the extra that selects the mode.
     */
    public static void startIntent(Context context, String type) {
        Intent intent = new Intent(context, MeetingTemplateActivity.class);
        intent.putExtra("type", type);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    @Override
    public void onItemClick1(int position) {
        // In meeting mode, sends back result code 1 with the template at position in newItemList
        // under "info" and the tab type under "type", then closes.
        if (!TextUtils.isEmpty(meetingType) && meetingType.equals("meeting")) {
            Intent intent = new Intent();
            intent.putExtra("info", newItemList.get(position));
            intent.putExtra("type", type);
            MeetingTemplateActivity.this.setResult(1, intent);
            MeetingTemplateActivity.this.finish();
        } else {
            // In the other mode, position is not used, and the SMS composer opens with meetingType
            // as the smsto: recipient.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setType("vnd.android-dir/mms-sms");
            intent.setData(Uri.parse("smsto:" + meetingType));
            startActivity(intent);
        }
    }
}
