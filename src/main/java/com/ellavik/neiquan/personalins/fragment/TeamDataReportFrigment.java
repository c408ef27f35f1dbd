/*
 * Shows a team report table whose header labels, footer lines and column count depend on a mode
 * argument and a type argument. initView reads both arguments once, fills the header cells and
 * sets an initial adapter with 4, 5 or 6 columns. postHead later fetches rows and hands them to
 * settingItem, which rebuilds the adapter with the same column count. onItemClick indexes the rows
 * kept in list to open a detail screen, and the two tabs only change which one is highlighted.
 */
package com.ellavik.neiquan.personalins.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.GroupTaskActivity;
import com.ellavik.neiquan.personalins.activity.TaskReportActivity;
import com.ellavik.neiquan.personalins.adapter.TeamDataReportAdapter;
import com.ellavik.neiquan.personalins.base.BaseFragment;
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
 * 团队数据报告
 */

public class TeamDataReportFrigment extends BaseFragment implements TeamDataReportAdapter.OnItemClickListener {

    /**
     * Top bar, shown only in mode "1" and hidden in modes "2" and "3".
     */
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_name)
    TextView tvName;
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
    @BindView(R.id.tv_btm1)
    TextView tvBtm1;
    @BindView(R.id.tv_btm2)
    TextView tvBtm2;
    @BindView(R.id.tv_btm3)
    TextView tvBtm3;
    @BindView(R.id.xrecyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_forenoon)
    TextView tvForenoon;

    /**
     * recyclerView的适配器
     */
    private TeamDataReportAdapter teamDataReportAdapter;
    /**
     * Header cells in column order. Index 0 is the name cell and index i gets stringList entry i -
     * 1, so removing or inserting an entry changes which cell gets which label.
     */
    List<TextView> textViewList = new ArrayList<>();
    /**
     * Header labels for the chosen mode, filled only in initView.
     */
    private List<String> stringList = new ArrayList<>();
    /**
     * Rows from the latest successful response; onItemClick reads it by adapter position.
     */
    private List<TeamListInfo.ResponseInfoBean> list = new ArrayList<>();
    private String mIsTenCent = "";
    /**
     * Only "ccm" is checked for, and it changes the labels, the column count and the screen a row
     * tap opens.
     */
    private String type = "";

    @Override
    protected int getLayoutResource() {
        return R.layout.me_frg_teamdata_report;
    }

    @Override
    protected void initView() {
        // With no arguments both strings stay empty, so none of the mode branches match and only
        // the default 5-column adapter is set up.
        if (getArguments() != null) {
            mIsTenCent = getArguments().getString("isTenCent");
            type = getArguments().getString("type");
        }

        textViewList.add(tvName);
        textViewList.add(tvTitle1);
        textViewList.add(tvTitle2);
        textViewList.add(tvTitle3);
        textViewList.add(tvTitle4);
        textViewList.add(tvTitle5);


        // In mode "1" only the "ccm" type sets header labels, so any other type keeps the layout's
        // own header text.
        if (mIsTenCent.equals("1")) {
            rlTop.setVisibility(View.VISIBLE);

            /**
             * ccm特殊处理
             */
            if (!TextUtils.isEmpty(type) && type.equals("ccm")) {
                stringList.add("出勤人数");
                stringList.add("邀约成功\n达标人数");
                stringList.add("当日面谈\n达标人数");
                stringList.add("成交件数");
                //ccm去除一个控件
                textViewList.remove(4);
                // After index 4 (tvTitle4) is removed, the list is tvName, tvTitle1, tvTitle2,
                // tvTitle3, tvTitle5, so the loop gives the first three labels to tvTitle1 to
                // tvTitle3 and the fourth to tvTitle5.
                tvTitle4.setVisibility(View.GONE);
                for (int i = 0; i < textViewList.size(); i++) {
                    if (i == 0) {
                        tvName.setText("团队");
                    } else {
                        textViewList.get(i).setText(stringList.get(i - 1));
                    }
                }
                // The footer numbers are the fixed value 122 and do not come from any response.
                tvBtm1.setText("邀约成功达标人数：" + 122);
                tvBtm2.setText("当日面谈达标人数：" + 122);
                tvBtm3.setText("成交件数：" + 122);
            }
        } else if (mIsTenCent.equals("2")) {
            // Mode "2" hides the top bar and all three footer lines. The name cell gets its text
            // only for "ccm".
            rlTop.setVisibility(View.GONE);
            tvBtm1.setVisibility(View.GONE);
            tvBtm2.setVisibility(View.GONE);
            tvBtm3.setVisibility(View.GONE);
            stringList.add("学习时长");
            stringList.add("话术");
            stringList.add("录音");
            stringList.add("录音核查");
            stringList.add("话术背诵");

            // Six cells take five labels: i runs from 1 to 5 and reads stringList entries 0 to 4.
            for (int i = 0; i < textViewList.size(); i++) {
                if (i == 0) {
                    if (!TextUtils.isEmpty(type) && type.equals("ccm")) {
                        tvName.setText("团队");
                    }
                } else {
                    textViewList.get(i).setText(stringList.get(i - 1));
                }
            }
        } else if (mIsTenCent.equals("3")) {
            rlTop.setVisibility(View.GONE);
            tvTitle6.setVisibility(View.VISIBLE);
            // Inserting at index 5 gives tvName, tvTitle1 to tvTitle4, tvTitle6, tvTitle5, so
            // tvTitle6 gets the fifth label and tvTitle5 gets the sixth.
            textViewList.add(5,tvTitle6);
            tvBtm1.setText("学习达标率：100%");
            tvBtm2.setText("训练达标率：100%");
            tvBtm3.setText("事项达标率：100%");
            stringList.add("学习天数");
            stringList.add("学习时长");
            stringList.add("训练天数");
            stringList.add("训练次数");
            stringList.add("事项");
            stringList.add("总事项");

            for (int i = 0; i < textViewList.size(); i++) {
                if (i != 0) {
                    textViewList.get(i).setText(stringList.get(i - 1));
                }
            }
        }
        XRecyclerUtil.initRecyclerViewLinear(getActivity(), recyclerView, LinearLayoutManager.VERTICAL);

        /**
         * ccm特殊处理
         */
        if (!TextUtils.isEmpty(type) &&
                type.equals("ccm") &&
                mIsTenCent.equals("1")) {
            /**
             * 设置一开始的adapter
             */
            columns = 4;
            // columns is set together with the adapter so that settingItem later rebuilds with the
            // same width. The 5-column branch leaves the field at its initial value.
            teamDataReportAdapter = new TeamDataReportAdapter(getActivity(), mIsTenCent, 4);
        } else if (mIsTenCent.equals("3")){
            columns = 6;
            teamDataReportAdapter = new TeamDataReportAdapter(getActivity(), mIsTenCent, 6);

        } else {
            teamDataReportAdapter = new TeamDataReportAdapter(getActivity(), mIsTenCent, 5);
        }
        recyclerView.setAdapter(teamDataReportAdapter);
        //添加监听
        teamDataReportAdapter.setOnItemClickListener(this);
    }

    /**
     * Recolors the two tabs to mark the selected one; no data is requested here.
     */
    @OnClick({R.id.tv_day, R.id.tv_forenoon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_day:
                tvDay.setTextColor(getActivity().getResources().getColor(R.color.color3b97fb));
                tvForenoon.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                break;
            case R.id.tv_forenoon:
                tvForenoon.setTextColor(getActivity().getResources().getColor(R.color.color3b97fb));
                tvDay.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));

                break;
        }

    }

    /**
     * Builds the request body from the saved account and number plus queryType, converts it
     * through Gson into a JSONObject, and posts it. A response with code "0" and a non-null
     * response list replaces list and redraws the table. Any other response is ignored.
     */
    public void postHead(int queryType) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        // Concatenating with an empty string sends queryType as text, so 2 becomes "2".
        map.put("queryType", "" + queryType);
        map.put("number", MyApplication.spUtil.get("number"));
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "https://training-server.example:9001/jt/training/tlTrainingTsrList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {


            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);
                TeamListInfo trainingListInfo = new Gson().fromJson(s.toString(), TeamListInfo.class);
                if (trainingListInfo.code.equals("0")) {
                    if (trainingListInfo.response == null) {
                        return;
                    }
                    list = trainingListInfo.response;
                    settingItem(list);
                }

            }

        });
    }

    /**
     * The column count initView chose to match the header.
     */
    private int columns = 5;

    /**
     * An empty list hides the table; otherwise a new adapter is built with the columns that
     * initView chose.
     */
    private void settingItem(List<TeamListInfo.ResponseInfoBean> list) {
        if (list.size() == 0) {
            // This check covers a response that arrives after unbind has set recyclerView to null.
            if (recyclerView != null) {
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            if (recyclerView != null) {
                recyclerView.setVisibility(View.VISIBLE);
                // A new adapter replaces the old one instead of being updated, so the click
                // listener has to be registered again on it.
                teamDataReportAdapter = new TeamDataReportAdapter(getActivity(), mIsTenCent, columns);
                recyclerView.setAdapter(teamDataReportAdapter);
                teamDataReportAdapter.setDatas(list);
                teamDataReportAdapter.setOnItemClickListener(this);
            }
        }
    }



    /**
     * For "ccm" the row itself is not used and a group task screen opens for the type. Otherwise
     * the tapped row's trainDate is passed on, so position must index list, which holds the same
     * rows that settingItem gave the adapter.
     */
    @Override
    public void onItemClick(int position) {
        /**
         * ccm特殊处理
         */
        if (!TextUtils.isEmpty(type) && type.equals("ccm")) {
            GroupTaskActivity.startIntent(getActivity(),"", type);
        } else {
            TaskReportActivity.startIntent(getActivity(), "", "",list.get(position).trainDate);
        }
    }
}
