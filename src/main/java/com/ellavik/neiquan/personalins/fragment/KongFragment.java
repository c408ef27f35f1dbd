/*
 * Shows up to 100 strategy entries for one flow, fetched in a single request, with "new" and "hot"
 * sort buttons. initView reads the flow id and the "position" argument and requests sort "0". Each
 * button recolors the pair and requests again with sort "0" or "1". A reply with rows rebuilds the
 * adapter through seeting, and tapping a row opens QAActivity with that entry from flowList, which
 * the reply handler and the click handler share.
 */
package com.ellavik.neiquan.personalins.fragment;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.QAActivity;
import com.ellavik.neiquan.personalins.adapter.FlowPathDetialsListAdapter;
import com.ellavik.neiquan.personalins.base.BaseFragment;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class KongFragment extends BaseFragment implements  FlowPathDetialsListAdapter.OnItemClickListener{

    private String type;
    //流程id
    private String id;
    /**
     * Row taps index into this list, so it is replaced together with the adapter data on each
     * reply.
     */
    public List<TeamInfo.UserTarget> flowList = new ArrayList<>();
    private String sortType = "0";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @Override
    protected int getLayoutResource() {
        return R.layout.me_act_kong;
    }

    @Override
    protected void initView() {
        XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), recyclerView, LinearLayoutManager.VERTICAL);
        // Nested scrolling is off, so this list does not pass nested scroll events to a scrolling
        // parent.
        recyclerView.setNestedScrollingEnabled(false);
        // No request is made without arguments, and the list stays empty.
        if (getArguments() != null) {
            id = getArguments().getString("id");
            type = getArguments().getString("position");
            getflowList(id,"0",type);
        }
    }

    private static String TAG="AcquisitionHomeFragment";
    private FlowPathDetialsListAdapter flowPathDetialsListAdapter;

    @Override
    public void onItemClick1(int position) {
        // position is taken as an index into flowList, which holds the same rows the adapter was
        // given.
        QAActivity.startIntent(getActivity(),flowList.get(position));
    }
    /**
     * The parameters shadow the fields of the same names; the request always asks for page 1 with
     * 100 rows, so there is no paging.
     */
    public void getflowList(String id,String sortType,String type) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("orgCode", MyApplication.spUtil.get("companyType"));
        map.put("flowId",id);
        map.put("sortType",sortType);
        map.put("type",type);
        map.put("pageSize", "100");
        map.put("pageNum", "1");
        map.put("userId",  MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "https://service.example:9001/jt/studyMap/queryStrategyList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamInfo teamInfo= new Gson().fromJson(response.toString(), TeamInfo.class);
                if (teamInfo.code.equals("0") && teamInfo.response != null) {
                    // A null list becomes an empty one, so the size check below needs no null
                    // test.
                    flowList = teamInfo.response.list != null ? teamInfo.response.list : new ArrayList<TeamInfo.UserTarget>();
                    // The adapter is rebuilt only when the reply list has items; otherwise the current one is emptied.
                    if(flowList.size()>0){
                        seeting();
                    } else if (flowPathDetialsListAdapter != null) {
                        flowPathDetialsListAdapter.refresh(flowList);
                    }
                }
            }
        });
    }

    private void seeting() {
        // A new adapter is set on each reply with rows, replacing the earlier one and its data.
        flowPathDetialsListAdapter = new FlowPathDetialsListAdapter(getActivity());
        recyclerView.setAdapter(flowPathDetialsListAdapter);
        flowPathDetialsListAdapter.refresh(flowList);
        flowPathDetialsListAdapter.setOnItemClickListener(this);
    }
    
    //按钮监听事件
    @OnClick({R.id.tv_new, R.id.tv_hot})
    public void onClick(View view) {
        // The tapped button gets color3b97fb and the other gets color2a2a2a; the same flow id and
        // type are re-sent, with only the sort changed.
        switch (view.getId()) {
            case R.id.tv_new:
                tvNew.setTextColor(getActivity().getResources().getColor(R.color.color3b97fb));
                tvHot.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                getflowList(id,"0",type);
                break;
            case R.id.tv_hot:
                tvHot.setTextColor(getActivity().getResources().getColor(R.color.color3b97fb));
                tvNew.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                getflowList(id,"1",type);
                break;
        }
    }

}
