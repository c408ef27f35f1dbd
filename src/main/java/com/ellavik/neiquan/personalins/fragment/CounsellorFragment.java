/*
 * Loads the team's practice counts for one period with a JSON POST built from the stored account,
 * the group number taken from the arguments and the period chosen in the radio group. Each
 * successful answer is shown through a new CounsellorAdapter. A tap on one count opens the
 * matching record screen with the member's id, the period and the task type. The first load and
 * the radio listener are both set up once the view exists, and every period change starts a new
 * request.
 */
package com.ellavik.neiquan.personalins.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.AnalysisActivity;
import com.ellavik.neiquan.personalins.activity.MySpeechActivity;
import com.ellavik.neiquan.personalins.activity.MyTapeActivity;
import com.ellavik.neiquan.personalins.activity.SpeechPracticeReportActivity;
import com.ellavik.neiquan.personalins.adapter.CounsellorAdapter;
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
 * 训练详情（辅导）：组长按时间段看本组组员的各项练习次数，点某项进入该组员对应的记录。
 * 参数 number 为组号（工号），taskType 为从任务进入时的任务类型，随跳转带给下一页。
 */
public class CounsellorFragment extends BaseFragment implements CounsellorAdapter.OnItemViewClickListener {
    private RecyclerView recyclerView;
    private String number;
    private String taskType;
    /**
     * Period code that is sent with each request and passed to the screen opened from a tap; it is
     * "1" until a radio button is checked and then comes from AnalysisActivity.queryTypeOf.
     */
    private String queryType = "1";
    /**
     * Last successful response. onViewClick indexes it by the adapter position, so it must stay
     * the same list that was given to the current adapter.
     */
    private List<TeamListInfo.ResponseInfoBean> list = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_counsellor;
    }

    @Override
    protected void initView() {
        // Without arguments, number and taskType stay null.
        if (getArguments() != null) {
            number = getArguments().getString("number");
            taskType = getArguments().getString("taskType");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recyclerView);
        XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), recyclerView, LinearLayoutManager.VERTICAL);
        ((RadioGroup) view.findViewById(R.id.radiogroup)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                queryType = AnalysisActivity.queryTypeOf(checkedId);
                // Every change starts another request, and each response replaces the adapter when
                // it arrives, so answers are applied in the order they come back.
                getTlStudy();
            }
        });
        getTlStudy();
    }

    public void getTlStudy() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("queryType", queryType);
        map.put("number", number);
        try {
            // Gson turns the map into JSON text, which is parsed again into the JSONObject the
            // Volley helper takes; if that parse fails, myJsonObject keeps whatever value it held
            // before.
            myJsonObject = new JSONObject(new Gson().toJson(map));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "https://api.example:9001/jt/training/tlTrainingTsrList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                TeamListInfo info = new Gson().fromJson(result, TeamListInfo.class);
                // Any code other than "0", or a null response, leaves the previous list and
                // adapter on screen.
                if (info.code.equals("0") && info.response != null && recyclerView != null) {
                    list = info.response;
                    // A fresh adapter is built for each response instead of updating the old one,
                    // and the click listener is attached again each time.
                    CounsellorAdapter adapter = new CounsellorAdapter(getActivity(), "");
                    recyclerView.setAdapter(adapter);
                    adapter.setDatas(list);
                    adapter.setOnItemViewClickListener(CounsellorFragment.this);
                }
            }
        });
    }

    @Override
    public void onViewClick(int position, int type) {
        Intent intent;
        // Type 3 opens the speech records, 4 the tape records and 5 the analysis; 2 opens the
        // report as type "2", and any other value opens it as type "1".
        if (type == 3) {
            intent = new Intent(getActivity(), MySpeechActivity.class);
        } else if (type == 4) {
            intent = new Intent(getActivity(), MyTapeActivity.class);
        } else if (type == 5) {
            intent = new Intent(getActivity(), AnalysisActivity.class);
        } else {
            intent = new Intent(getActivity(), SpeechPracticeReportActivity.class);
            intent.putExtra("type", type == 2 ? "2" : "1");
            // The report screen receives the member id both under "userId" here and under "userid"
            // below.
            intent.putExtra("userId", list.get(position).userId);
        }
        intent.putExtra("userid", list.get(position).userId);
        intent.putExtra("queryType", queryType);
        intent.putExtra("taskType", taskType);
        startActivity(intent);
    }
}
