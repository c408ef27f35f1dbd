/*
 * Shows a report screen in one of two modes chosen by the intent extras. With a non-empty "id" it
 * posts a JSON request and shows the returned keyed table through two PerformanceReportAdapter
 * lists that share one row list. Without an id, it parses the "report" extra into a ClassInfoBean
 * and, when "type" is "0.0" or "1.0", fills the summary labels and a TeamDataReportAdapter list.
 * The keyboard search action and the search button filter whichever mode is active in the same
 * way: they set an "isvib" flag on each row and notify the adapters. The extras must be read
 * before initView runs, and filtering does nothing until the adapter for the current mode exists.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.ClassInfo;
import com.ellavik.neiquan.personalins.info.StringBean;
import com.ellavik.neiquan.personalins.util.LogUtil;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.ClassInfoBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.PerformanceReportAdapter;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.TeamDataReportAdapter;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PerformanceReportActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerViewReport;

    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_title3)
    TextView tvTitle3;
    @BindView(R.id.tv_title4)
    TextView tvTitle4;
    @BindView(R.id.tv_title5)
    TextView tvTitle5;
    @BindView(R.id.tv_title6)
    TextView tvTitle6;
    @BindView(R.id.tv_top1)
    TextView tvTop1;
    @BindView(R.id.tv_top2)
    TextView tvTop2;
    @BindView(R.id.tv_top3)
    TextView tvTop3;
    @BindView(R.id.tv_btm1)
    TextView tvBtm1;
    @BindView(R.id.tv_btm2)
    TextView tvBtm2;
    @BindView(R.id.tv_btm3)
    TextView tvBtm3;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_title)
    TextView tvTeamTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.ll_object_title)
    LinearLayout linObjectTitle;
    @BindView(R.id.ll_top_report)
    RelativeLayout llTopReport;
    @BindView(R.id.recyclerView_yejitop)
    RecyclerView recyclerViewTop;
    @BindView(R.id.recyclerView_yeji)
    RecyclerView recyclerView;
    @BindView(R.id.search_edit)
    EditText editText;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    @BindView(R.id.search_button)
    TextView tvSearchButton;
    /**
     * Used as the Context for the layout managers, the adapters and the Volley request; it refers
     * to the activity itself.
     */
    private Context context = this;
    /**
     * A non-empty id selects network mode in initView, in both search paths and in the adapter
     * null check.
     */
    private String titlestr, id;
    /**
     * Rows of the network report. After a successful response, index 0 is a header row built from
     * the column names, and every row carries an "isvib" Boolean that the adapters read to show or
     * hide it.
     */
    public List<Map<String, Object>> reportDataArray = new ArrayList<>();
    private String report;
    private String type;
    /**
     * Column keys of the network report; only element 0 is searched, so a search in network mode
     * needs at least one key.
     */
    public List<String> reportKeyArray = new ArrayList<>();


    /**
     * Created only in extras mode, by setStudyInfo or setKpiInfo; it stays null in network mode.
     */
    private TeamDataReportAdapter teamDataReportAdapter;
    private PerformanceReportAdapter performanceReportAdapter;
    /**
     * Built over the same row list as performanceReportAdapter but with an extra 1 argument, so
     * every filter change must notify both adapters.
     */
    private PerformanceReportAdapter performanceReportTopAdapter;
    /**
     * Set only in extras mode; both search paths read its teamTaskRatioInfo or kpiGroupList
     * directly, so the flags they set are the ones the adapter displays.
     */
    private ClassInfoBean baseBean;

    private List<ClassInfoBean.Info> teamTaskRatioInfo = new ArrayList<ClassInfoBean.Info>();
    /**
     * The pattern has no fraction digits, so percentages come out whole. For example, ratio
     * "0.857" times 100 is 85.7, which formats as "86" under DecimalFormat's default half-even
     * rounding.
     */
    private DecimalFormat df2 = new DecimalFormat("######0");
    private ClassInfo kpiGroupList;
    private ClassInfo studyGroupList;
    /**
     * A copy of type used by search: "0.0" filters teamTaskRatioInfo, and any other value, null
     * included, filters kpiGroupList.
     */
    private String selectType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_performance_report);
        ButterKnife.bind(this);
        // All four extras are read before initView, because initView picks the mode and the
        // parsing path from them.
        id = getIntent().getStringExtra("id");
        titlestr = getIntent().getStringExtra("title");
        report = getIntent().getStringExtra("report");
        type = getIntent().getStringExtra("type");
        selectType = type;

        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        // Falls back to a fixed default title when no "title" extra is given.
        if (!TextUtils.isEmpty(titlestr)) {
            title.setText(titlestr);
        } else {
            title.setText("业绩报表");
        }
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, LinearLayoutManager.VERTICAL);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewReport, LinearLayoutManager.VERTICAL);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewTop, LinearLayoutManager.VERTICAL);
        // These managers replace the ones XRecyclerUtil installed on the two lists. Because they
        // refuse vertical scrolling, the lists do not scroll on their own.
        LinearLayoutManager topLayoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                //禁止列表自身纵向滚动
                return false;
            }
        };
        recyclerViewTop.setLayoutManager(topLayoutManager);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                //禁止列表自身纵向滚动
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);


        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the clear icon only while there is text. Clearing through iv_close empties
                // the field, and this watcher then hides the icon again.
                if (!TextUtils.isEmpty(editable.toString())) {
                    ivClose.setVisibility(View.VISIBLE);
                } else {
                    ivClose.setVisibility(View.GONE);
                }
            }
        });

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the IME search action is handled. The method returns false in every case,
                // so the editor's default action handling still runs.
                if (i == EditorInfo.IME_ACTION_SEARCH) {//搜索键
                    List<ClassInfoBean.Info> datas = new ArrayList<>();
                    // Picks the adapter to check by mode. Before the network response arrives, or
                    // if extras parsing failed, a search is ignored here.
                    if (TextUtils.isEmpty(id) ? teamDataReportAdapter == null : performanceReportAdapter == null) {
                        return false;
                    }
                    // An empty query shows every row again by setting its flag to true.
                    if (TextUtils.isEmpty(editText.getText().toString())) {
                        if (!TextUtils.isEmpty(id)) {
                            if (reportDataArray != null && reportDataArray.size() > 0) {
                                for (int i1 = 0; i1 < reportDataArray.size(); i1++) {
                                    reportDataArray.get(i1).put("isvib", true);
                                }
                            }
                            // Both adapters display the same list, so both are refreshed.
                            performanceReportAdapter.notifyDataSetChanged();
                            performanceReportTopAdapter.notifyDataSetChanged();
                        } else {
                            List<ClassInfoBean.Info> datas1;
                            // The "0.0" study list or the KPI list is chosen the same way it was
                            // filled in initView.
                            if (!TextUtils.isEmpty(selectType) && selectType.equals("0.0")) {
                                datas1 = baseBean.teamTaskRatioInfo;
                            } else {
                                datas1 = baseBean.kpiGroupList;
                            }
                            for (int i1 = 0; i1 < datas1.size(); i1++) {
                                datas1.get(i1).isvib = true;
                            }
                            teamDataReportAdapter.notifyDataSetChanged();
                        }

                    } else {
                        if (!TextUtils.isEmpty(id)) {
                            if (reportDataArray != null && reportDataArray.size() > 0) {
                                for (int i1 = 0; i1 < reportDataArray.size(); i1++) {
                                    // A row stays visible when its value under the first key
                                    // contains the query. This check is case-sensitive, while the
                                    // search button path uppercases both sides. The header row at
                                    // index 0 holds the column name under that key, so it stays
                                    // visible only if that name contains the query.
                                    if ((reportDataArray.get(i1).get(reportKeyArray.get(0)) != null) && (!TextUtils.isEmpty(reportDataArray.get(i1).get(reportKeyArray.get(0)).toString())) && (reportDataArray.get(i1).get(reportKeyArray.get(0)).toString()).contains(editText.getText().toString())) {
                                        reportDataArray.get(i1).put("isvib", true);
                                        LogUtil.i("name====" + reportDataArray.get(i1).get(reportKeyArray.get(0)).toString());
                                    } else {
                                        reportDataArray.get(i1).put("isvib", false);
                                    }
                                }
                            }
                            performanceReportAdapter.notifyDataSetChanged();
                            performanceReportTopAdapter.notifyDataSetChanged();
                        } else {
                            List<ClassInfoBean.Info> datas1;
                            if (!TextUtils.isEmpty(selectType) && selectType.equals("0.0")) {
                                datas1 = baseBean.teamTaskRatioInfo;
                            } else {
                                datas1 = baseBean.kpiGroupList;
                            }
                            for (int i1 = 0; i1 < datas1.size(); i1++) {
                                // The match ignores case because both sides are uppercased. For
                                // example, query "ann" becomes "ANN", which is found in "JOANNA",
                                // so that row keeps isvib true; a non-matching row gets false.
                                if (!TextUtils.isEmpty(datas1.get(i1).nickname.toUpperCase()) && !TextUtils.isEmpty(editText.getText().toString().toUpperCase()) && datas1.get(i1).nickname.toUpperCase().contains(editText.getText().toString().toUpperCase())) {
                                    datas1.get(i1).isvib = true;
                                } else {
                                    datas1.get(i1).isvib = false;
                                }
                            }
                            teamDataReportAdapter.notifyDataSetChanged();
                        }

                    }
                }
                // The action is not consumed, whether or not a search ran.
                return false;
            }
        });
        // Network mode wins whenever id is present; report and type are then ignored.
        if (!TextUtils.isEmpty(id)) {
            getPerformance(id);
        } else {
            // Only type "0.0" (study) and "1.0" (KPI) load anything. Any other type leaves
            // baseBean and teamDataReportAdapter null, so later searches return early.
            if (!TextUtils.isEmpty(report) && !TextUtils.isEmpty(type) && type.equals("0.0")) {
                try {
                    baseBean = new Gson().fromJson(report, ClassInfoBean.class);
                    // The summary and column-title panels are made visible only after parsing
                    // succeeds. A parse failure throws before these calls, and the catch below
                    // leaves the panels as the layout defines them.
                    llTopReport.setVisibility(View.VISIBLE);
                    linObjectTitle.setVisibility(View.VISIBLE);
                    setStudyInfo(baseBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (!TextUtils.isEmpty(report) && !TextUtils.isEmpty(type) && type.equals("1.0")) {
                try {
                    baseBean = new Gson().fromJson(report, ClassInfoBean.class);
                    llTopReport.setVisibility(View.VISIBLE);
                    linObjectTitle.setVisibility(View.VISIBLE);
                    // A non-numeric ratio string makes Float.valueOf throw inside setKpiInfo or
                    // setStudyInfo. The catch here absorbs it, so the remaining labels and the
                    // list are not set.
                    setKpiInfo(baseBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }
    }

    /**
     * One handler serves the back arrow, the search button and the clear icon, dispatching on the
     * view id.
     */
    @OnClick({R.id.title_back, R.id.search_button, R.id.iv_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.iv_close:
                // Clearing the text does not reset the row flags. Rows stay filtered until the
                // next search with an empty query.
                editText.setText("");
                break;
            case R.id.search_button:
                // Mirrors the keyboard search path, with the same mode guard and the same
                // empty-query reset.
                List<ClassInfoBean.Info> datas = new ArrayList<>();
                if (TextUtils.isEmpty(id) ? teamDataReportAdapter == null : performanceReportAdapter == null) {
                    break;
                }
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    if (!TextUtils.isEmpty(id)) {
                        if (reportDataArray != null && reportDataArray.size() > 0) {
                            for (int i = 0; i < reportDataArray.size(); i++) {
                                reportDataArray.get(i).put("isvib", true);
                            }
                        }
                        performanceReportAdapter.notifyDataSetChanged();
                        performanceReportTopAdapter.notifyDataSetChanged();
                    } else {
                        List<ClassInfoBean.Info> datas1;
                        if (!TextUtils.isEmpty(selectType) && selectType.equals("0.0")) {
                            datas1 = baseBean.teamTaskRatioInfo;
                        } else {
                            datas1 = baseBean.kpiGroupList;
                        }
                        for (int i = 0; i < datas1.size(); i++) {
                            datas1.get(i).isvib = true;
                        }
                        teamDataReportAdapter.notifyDataSetChanged();
                    }
                } else {
                    if (!TextUtils.isEmpty(id)) {
                        if (reportDataArray != null && reportDataArray.size() > 0) {
                            for (int i = 0; i < reportDataArray.size(); i++) {
                                // Unlike the keyboard path, both the row value and the query are
                                // uppercased here, so "ali" matches "Alice".
                                if ((reportDataArray.get(i).get(reportKeyArray.get(0)) != null) && (!TextUtils.isEmpty(reportDataArray.get(i).get(reportKeyArray.get(0)).toString())) && (reportDataArray.get(i).get(reportKeyArray.get(0)).toString().toUpperCase()).contains(editText.getText().toString().toUpperCase())) {
                                    reportDataArray.get(i).put("isvib", true);
                                } else {
                                    reportDataArray.get(i).put("isvib", false);
                                }
                            }
                        }
                        performanceReportAdapter.notifyDataSetChanged();
                        performanceReportTopAdapter.notifyDataSetChanged();
                    } else {
                        List<ClassInfoBean.Info> datas1;
                        if (!TextUtils.isEmpty(selectType) && selectType.equals("0.0")) {
                            datas1 = baseBean.teamTaskRatioInfo;
                        } else {
                            datas1 = baseBean.kpiGroupList;
                        }
                        for (int i = 0; i < datas1.size(); i++) {
                            // Same nickname test as the keyboard path: a case-insensitive
                            // substring match.
                            if (!TextUtils.isEmpty(datas1.get(i).nickname.toUpperCase()) && !TextUtils.isEmpty(editText.getText().toString().toUpperCase()) && datas1.get(i).nickname.toUpperCase().contains(editText.getText().toString().toUpperCase())) {
                                datas1.get(i).isvib = true;
                            } else {
                                datas1.get(i).isvib = false;
                            }
                        }
                        teamDataReportAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    /**
     * Builds the request from the stored "account" value as userId and the message id as
     * msgCustomId. It goes through Gson to a string and then into a JSONObject stored in
     * myJsonObject, which the post sends. If the JSON conversion fails, the exception is only
     * printed.
     */
    public void getPerformance(String id) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("msgCustomId", id);
        LogUtil.i("id===" + id);
        String mp = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(mp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only the success callback is supplied; this method does not handle failures.
        VolleyUtil.postJsonLis(context, "https://server.example:9001/jt/push/queryMsgLog", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                StringBean bean = new Gson().fromJson(result.toString(), StringBean.class);
                // Code "0" marks success. The response is a JSON string parsed into a generic
                // HashMap, and its customData entry is turned back into text with toString and
                // parsed again as ClassInfoBean.
                if (bean.code.equals("0")) {
                    try {
                        HashMap m = new Gson().fromJson(bean.response, HashMap.class);
                        if (null != m) {
                            if (m.get("customData") != null) {
                                ClassInfoBean reportBean = new Gson().fromJson(m.get("customData").toString(), ClassInfoBean.class);
                                if (reportBean != null) {

                                    // Builds a header row that maps each column key to the display
                                    // name at the same index, so reportNameArray must be at least
                                    // as long as reportKeyArray. For example, keys [name, sales]
                                    // with names [Name, Sales] give {name: Name, sales: Sales}.
                                    List<Map<String, Object>> reportDataDicArray = new ArrayList<>();
                                    Map<String, Object> reportDataDic = new HashMap<String, Object>();
                                    for (int i = 0; i < reportBean.reportKeyArray.size(); i++) {
                                        reportDataDic.put(reportBean.reportKeyArray.get(i), reportBean.reportNameArray.get(i));
                                        reportDataDicArray.add(reportDataDic);
                                    }
                                    // The header is inserted at index 0, so it is rendered,
                                    // flagged and filtered like any data row.
                                    reportBean.reportDataArray.add(0, reportDataDic);
                                    // The fields now point at the bean's own lists, so search
                                    // modifies the same row objects the adapters display.
                                    reportDataArray = reportBean.reportDataArray;
                                    reportKeyArray = reportBean.reportKeyArray;
                                    if (reportDataArray != null && reportDataArray.size() > 0) {
                                        // Every row, the header included, starts visible.
                                        for (int i = 0; i < reportDataArray.size(); i++) {
                                            reportDataArray.get(i).put("isvib", true);
                                        }
                                    }
                                    // Both adapters are recreated on each successful response and
                                    // take the same key list and row list. This is what makes the
                                    // null check in the search paths pass in network mode.
                                    performanceReportAdapter = new PerformanceReportAdapter(context, reportBean.reportKeyArray, true);
                                    recyclerView.setAdapter(performanceReportAdapter);
                                    performanceReportAdapter.setDatas(reportBean.reportDataArray);
                                    performanceReportTopAdapter = new PerformanceReportAdapter(context, reportBean.reportKeyArray, true, 1);
                                    recyclerViewTop.setAdapter(performanceReportTopAdapter);
                                    performanceReportTopAdapter.setDatas(reportBean.reportDataArray);
                                    Log.e("custom=====", (new Gson().toJson(m.get("customData"))));
                                }
                            }
                        }
                    } catch (JsonSyntaxException e) {
                        TUIChatLog.e("tag", " getCustomJsonMap error ");
                    }
                }
            }
        });
    }

    /**
     * Launches the screen with no extras, so both id and report are empty and initView loads no
     * data. The context must be an Activity for the cast.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, PerformanceReportActivity.class);
        ((Activity) context).startActivity(intent);
    }

    /**
     * 团队事项、学习、训练完成率
     */
    private void setStudyInfo(ClassInfoBean basedata) {
        // The summary is filled only when teamTaskRatio and its factSize are present. Each ratio
        // is a fraction string scaled by 100; for example, "0.5" gives 50, shown as "50%". An
        // empty ratio leaves its label unchanged.
        ClassInfoBean.Info info = basedata.teamTaskRatio;
        if (info != null && info.factSize != null) {
            tvTeamTitle.setText("出勤人数：" + info.factSize + "人");
            tvTime.setText("");
            tvTitle1.setText("事项完成率");
            tvTitle6.setText("训练完成率");
            // Study mode uses only the title columns 1, 2 and 6, so columns 3 to 5 are hidden.
            tvTitle3.setVisibility(View.GONE);
            tvTitle4.setVisibility(View.GONE);
            tvTitle5.setVisibility(View.GONE);
            tvTitle2.setText("学习完成率");
            if (!TextUtils.isEmpty(info.waitTodoStatusRatio)) {
                tvBtm1.setText(df2.format(Float.valueOf(info.waitTodoStatusRatio) * 100) + "%");
            }
            if (!TextUtils.isEmpty(info.studyStatusRatio)) {
                tvBtm2.setText(df2.format(Float.valueOf(info.studyStatusRatio) * 100) + "%");
            }
            if (!TextUtils.isEmpty(info.trainStatusRatio)) {
                tvBtm3.setText(df2.format(Float.valueOf(info.trainStatusRatio) * 100) + "%");
            }
        }
        // The list is shown only when teamTaskRatioInfo is non-null. The same list object is
        // stored in the field and handed to the adapter, and search later flags it through
        // baseBean.
        if (basedata != null && basedata.teamTaskRatioInfo != null) {
            teamTaskRatioInfo = basedata.teamTaskRatioInfo;
            teamDataReportAdapter = new TeamDataReportAdapter(context, "2", 3);
            recyclerViewReport.setAdapter(teamDataReportAdapter);
            teamDataReportAdapter.setDatas(basedata.teamTaskRatioInfo);
        }
    }

    /**
     * kpi绩效
     */
    private void setKpiInfo(ClassInfoBean basedata) {
        // KPI mode sets all six column titles and the three top labels. It makes titles 3 to 5
        // visible again, since study mode hides them.
        tvTitle1.setText("外呼量");
        tvTitle2.setText("有效外呼");
        tvTitle3.setText("邀约成功");
        tvTitle4.setText("当日面谈");
        tvTitle3.setVisibility(View.VISIBLE);
        tvTitle4.setVisibility(View.VISIBLE);
        tvTitle5.setVisibility(View.VISIBLE);
        tvTitle5.setText("成交件数");
        tvTitle6.setText("成交业绩");
        tvTop1.setText("邀约成功达标率");
        tvTop2.setText("当日面谈达标率");
        tvTop3.setText("成交件数达标率");
        // Uses kpiGroupInfo for the summary. The kpi8Ratio, kpi9Ratio and kpi5Ratio fields fill
        // bottom labels 1 to 3 in that order, each scaled by 100 and formatted like the study
        // ratios.
        ClassInfoBean.Info info = basedata.kpiGroupInfo;
        if (info != null && info.factSize != null) {
            tvTeamTitle.setText("出勤人数：" + info.factSize + "人");
            tvTime.setText("");
            if (!TextUtils.isEmpty(info.kpi8Ratio)) {
                tvBtm1.setText(df2.format(Float.valueOf(info.kpi8Ratio) * 100) + "%");
            }
            if (!TextUtils.isEmpty(info.kpi9Ratio)) {
                tvBtm2.setText(df2.format(Float.valueOf(info.kpi9Ratio) * 100) + "%");
            }
            if (!TextUtils.isEmpty(info.kpi5Ratio)) {
                tvBtm3.setText(df2.format(Float.valueOf(info.kpi5Ratio) * 100) + "%");
            }
        }
        // The adapter receives baseBean.kpiGroupList, the same list the search paths flag when
        // selectType is not "0.0".
        if (basedata != null && basedata.kpiGroupList != null) {
            teamDataReportAdapter = new TeamDataReportAdapter(context, "1", 5);
            recyclerViewReport.setAdapter(teamDataReportAdapter);
            teamDataReportAdapter.setDatas(basedata.kpiGroupList);
        }
    }
}
