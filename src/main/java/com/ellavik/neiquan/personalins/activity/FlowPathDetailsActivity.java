/*
 * Shows the details of one flow, chosen by the "id" intent extra. onCreate binds views and reads
 * the id. initView then fills the title bar, sends the flow-info request, builds four tab
 * fragments and gives three recycler views their layout. The request's success callback fills the
 * horizontal flow list, the info text and the strategy list. It also stores strategyList so
 * onItemClick1 can turn a tapped row into a flowId for StrategyDetailsActivity. The title-bar
 * action opens question creation with the "title" extra, and the search area opens a search for
 * the same id.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.FlowPathDetialsListAdapter;
import com.ellavik.neiquan.personalins.adapter.FragmentAdapter;
import com.ellavik.neiquan.personalins.adapter.HorizontalFlowListAdapter;
import com.ellavik.neiquan.personalins.adapter.StydyMapStrategyAdapter;
import com.ellavik.neiquan.personalins.fragment.KongFragment;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;
import com.ellavik.neiquan.personalins.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/*
流程详情
 */
public class FlowPathDetailsActivity extends BaseActivity implements FlowPathDetialsListAdapter.OnItemClickListener, StydyMapStrategyAdapter.OnItemClickListener {


    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView tvComplete;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    /**
     * The field initialiser runs when the object is built, so context is the activity itself and
     * is ready before onCreate.
     */
    private Context context = this;
    private String id;

    private FlowPathDetialsListAdapter flowPathDetialsListAdapter;

    private KongFragment kongFragment;
    private KongFragment kongFragment2;
    private KongFragment kongFragment3;
    private KongFragment kongFragment4;

    @BindView(R.id.recyclerViewFlowList)
    RecyclerView recyclerViewFlowList;
    private HorizontalFlowListAdapter horizontalFlowListAdapter;
    /**
     * Replaced by the response's list on a successful request, and a new horizontal adapter is
     * built around it.
     */
    private List<TeamInfo.Info> flowList = new ArrayList<>();
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.recyclerViewStrategy)
    RecyclerView recyclerViewStrategy;
    private StydyMapStrategyAdapter stydyMapStrategyAdapter;
    /**
     * Starts empty and becomes the same list the strategy adapter is given, so click positions
     * index the rows on screen.
     */
    private List<TeamInfo.Info> strategyList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_flowpath_details);
        ButterKnife.bind(this);
        // id is read before initView because the request body and every fragment's arguments use
        // it; a missing extra leaves it null.
        id = getIntent().getStringExtra("id");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("流程详情");
        // This second setText wins, so the bar shows the caller's "title" extra and not the fixed
        // text above.
        title.setText((getIntent().getStringExtra("title")));
        tvComplete.setText("提问");
        tvComplete.setVisibility(View.VISIBLE);
        getflowDetails();

        initFragment();
        flowPathDetialsListAdapter = new FlowPathDetialsListAdapter(context);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, LinearLayoutManager.VERTICAL);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewStrategy, LinearLayoutManager.VERTICAL);
        // All three lists get a linear layout; only the flow list scrolls horizontally.
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewFlowList, LinearLayoutManager.HORIZONTAL);
        recyclerView.setAdapter(flowPathDetialsListAdapter);
        flowPathDetialsListAdapter.setOnItemClickListener(this);
    }

    @OnClick({R.id.title_back, R.id.title_complete, R.id.ll_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete:
                // The question screen gets the same "title" extra this screen was opened with.
                CreatProblemActivity.startIntent(context, getIntent().getStringExtra("title"));
                break;
            case R.id.ll_search:
                SearchStudyMapActivity.startIntent(context, id);

                break;
        }
    }


    /**
     * context must be an Activity; the cast below throws ClassCastException for any other kind of
     * context.
     */
    public static void startIntent(Context context, String id, String title) {
        Intent intent = new Intent(context, FlowPathDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        ((Activity) context).startActivity(intent);
    }

    @Override
    public void onItemClick1(int position) {
        // strategyList is set in the same success callback that refreshes the strategy adapter, so
        // position points into the list the user sees.
        StrategyDetailsActivity.startIntent(context, strategyList.get(position).flowId);
    }


    public void initFragment() {
        // There are four pages, so a limit of 4 keeps each page alive once created, and switching
        // tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(4);


        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
        kongFragment = new KongFragment();
        kongFragment2 = new KongFragment();
        kongFragment3 = new KongFragment();
        kongFragment4 = new KongFragment();


        // Each fragment gets the flow id plus a position string. The values don't follow tab
        // order: tabs one to four receive "0", "3", "1" and "2".
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("position", "0");
        kongFragment.setArguments(bundle);
        Bundle bundle2 = new Bundle();
        bundle2.putString("id", id);
        bundle2.putString("position", "3");
        kongFragment2.setArguments(bundle2);
        Bundle bundle3 = new Bundle();
        bundle3.putString("id", id);
        bundle3.putString("position", "1");
        kongFragment3.setArguments(bundle3);
        Bundle bundle4 = new Bundle();
        bundle4.putString("id", id);
        bundle4.putString("position", "2");
        kongFragment4.setArguments(bundle4);
        adapter.addFragment(kongFragment, "沟通策略");
        adapter.addFragment(kongFragment2, "标准话术");
        adapter.addFragment(kongFragment3, "Q&A");
        adapter.addFragment(kongFragment4, "常见错误");
        if (viewPager != null) {
            viewPager.setAdapter(adapter);
            tabLayout.setViewPager(viewPager);
        }
        viewPager.setCurrentItem(0);


    }

    public void getflowDetails() {

        Map<String, String> map = new HashMap<>();
        // The request body holds the org code and account from stored preferences plus the flow
        // id. Gson turns the map into a JSON string, which is then parsed into the JSONObject the
        // post helper takes.
        map.put("orgCode", MyApplication.spUtil.get("companyType"));
        map.put("flowId", id);
        map.put("userId", MyApplication.spUtil.get("account"));
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "https://api.example:9001/jt/studyMap/getFlowInfo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {

                Log.i("aa", "post请求成功" + json);
                TeamInfo teamInfo = new Gson().<TeamInfo>fromJson(json.toString(), TeamInfo.class);
                // Only code "0" updates the screen; any other code leaves the lists and text as
                // they were and shows no message.
                if (teamInfo.code.equals("0")) {
                    flowList = teamInfo.response.flowList;
                    // Each success builds a new adapter around the response list instead of
                    // updating an existing adapter.
                    horizontalFlowListAdapter = new HorizontalFlowListAdapter(context, flowList);
                    recyclerViewFlowList.setAdapter(horizontalFlowListAdapter);
                    horizontalFlowListAdapter.notifyDataSetChanged();
                    tvInfo.setText(teamInfo.response.info.info);
                    strategyList = teamInfo.response.strategyList;
                    stydyMapStrategyAdapter = new StydyMapStrategyAdapter(context);
                    recyclerViewStrategy.setAdapter(stydyMapStrategyAdapter);
                    // refresh gives the strategy adapter its rows; setting this activity as
                    // listener sends taps to onItemClick1.
                    stydyMapStrategyAdapter.refresh(teamInfo.response.strategyList);
                    stydyMapStrategyAdapter.setOnItemClickListener(FlowPathDetailsActivity.this);


                }
            }
        });
    }


}
