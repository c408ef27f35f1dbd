/*
 * Shows a study map built from two chained requests: on creation it posts the organisation code
 * and a user id to queryProductList, marks the first returned product as selected, and posts that
 * product's id to getFlowList to fill the main list. The products also fill a RecyclerView inside
 * a popup view built by initShareView, and picking one there reloads the flows and closes the
 * popup. Tapping a flow opens its details, while the entry appended at the end opens
 * StudyMapClassListActivity. On destroy, a stay longer than ten seconds is appended to a JSON
 * record kept in shared preferences.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.StydyMapAdapter;
import com.ellavik.neiquan.personalins.adapter.StydyMapFlowListAdapter;
import com.ellavik.neiquan.personalins.info.BuriedPointInfo;
import com.ellavik.neiquan.personalins.info.TeamListInfo;
import com.ellavik.neiquan.personalins.util.PopupWindowUtil;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StudyMapActivity extends BaseActivity implements View.OnClickListener, StydyMapAdapter.OnItemClickListener,
        StydyMapFlowListAdapter.OnItemClickListener {
    /**
     * Activity context used for adapters, the popup, requests and starting other screens.
     */
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tv_title)
    TextView tvProduicTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    /**
     * Set in onCreate and read in onDestroy to measure how long the screen stayed open.
     */
    private long bStartTime = 0;
    /**
     * Products from the last successful queryProductList response; each response replaces it, and
     * isCheck marks the selected one.
     */
    public List<TeamListInfo.ResponseInfoBean> list = new ArrayList<>();
    /**
     * Flows of the selected product plus one appended course-list entry, which onItemClick expects
     * to be last.
     */
    public List<TeamListInfo.ResponseInfoBean> flowList = new ArrayList<>();
    /**
     * Popup returned by showPopImg3; onItemClick1 passes it to dismiss.
     */
    private PopupWindow fenleiPop;
    private StydyMapAdapter stydyMapAdapter;
    private StydyMapFlowListAdapter stydyMapFlowListAdapter;
    /**
     * Built once in initShareView; seetItem sets its adapter, so it must exist before any product
     * response is handled.
     */
    private RecyclerView fenleirecyclerView;
    private View popupView;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    @BindView(R.id.rl_class)
    RelativeLayout rlClass;
    /**
     * Optional "userId" extra; when it is empty getFenLei falls back to the stored account, and
     * the startIntent shown here adds no extra.
     */
    private String userid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bStartTime = System.currentTimeMillis();
        setContentView(R.layout.me_act_studymap);
        // Read before initView, because initView starts getFenLei, which uses it.
        userid = getIntent().getStringExtra("userId");
        // Binding must happen before initView, which writes to title and recyclerView.
        ButterKnife.bind(this);
        initView();
        // Runs after initView has only queued the product request, so the popup list is ready by
        // the time the response callback calls seetItem.
        initShareView();
    }

    @Override
    protected void initView() {
        super.initView();
        // Title stays blank until the first product's title arrives.
        title.setText("");
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, LinearLayoutManager.VERTICAL);
        getFenLei();
    }

    @Override
    @OnClick({R.id.title_back, R.id.rl_check, R.id.rl_class})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.rl_check:
                //分类弹窗
                fenleiPop = PopupWindowUtil.showPopImg3(context, popupView, popLinear);
                break;
            case R.id.rl_class:
                StudyMapClassListActivity.startIntent(context, "课程列表");
                break;
        }
    }

    /**
     * Casts the context to Activity, so a non-Activity context throws ClassCastException.
     */
    public static void startIntent(Context context) {
        Intent starter = new Intent(context, StudyMapActivity.class);
        Activity activity = (Activity) context;
        activity.startActivity(starter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //计算停留时间
        long bEndTime = System.currentTimeMillis();
        // Only stays above 10000 ms are recorded; for a start of 1000 and an end of 13500 the
        // entry gets useTime "12500".
        if ((bEndTime - bStartTime) > 10000) {
            BuriedPointInfo buriedpointinfo;
            // An existing record is extended; otherwise a new one is created whose startTime is
            // this screen's start time.
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo"))) {
                buriedpointinfo = new Gson().fromJson(MyApplication.spUtil.get("buriedpointinfo"), BuriedPointInfo.class);
            } else {
                buriedpointinfo = new BuriedPointInfo();
                buriedpointinfo.startTime = bStartTime + "";
            }
            BuriedPointInfo.ResponseInfoBean bean = new BuriedPointInfo.ResponseInfoBean();
            bean.userId = MyApplication.spUtil.get("account");
            bean.startTime = bStartTime + "";
            bean.endTime = bEndTime + "";
            bean.useTime = (bEndTime - bStartTime) + "";
            bean.clickType = "10";
            // The whole record, with the new entry appended, is serialised again and overwrites
            // the stored "buriedpointinfo" value.
            buriedpointinfo.modularJson.add(bean);
            String json = new Gson().toJson(buriedpointinfo);
            MyApplication.spUtil.put("buriedpointinfo",json);
        }
    }

    /**
     * Posts orgCode and userId; only a code of "0" with a non-empty response changes state, any
     * other reply leaves the screen as it was.
     */
    public void getFenLei() {
        Map<String, String> myParams = new HashMap<String, String>();
        myParams.put("orgCode", MyApplication.spUtil.get("companyType"));
        if (!TextUtils.isEmpty(userid))
            myParams.put("userId", userid);
        else
            myParams.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        // The map is turned into JSON by Gson and then into the shared myJsonObject field, which
        // getflowList also overwrites.
        String json = gson.toJson(myParams);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:9001/jt/studyMap/queryProductList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String object) {
                Log.i("aa", "post请求成功" + object);
                Gson gson = new Gson();
                TeamListInfo teamListInfo = gson.fromJson(object.toString(), TeamListInfo.class);
                if (teamListInfo.code.equals("0")) {
                    if (teamListInfo.response != null && teamListInfo.response.size() > 0) {
                        list = teamListInfo.response;
                        // The first product becomes the selection: its flows are requested, its
                        // title shown and its isCheck set.
                        getflowList(list.get(0).id);
                        title.setText(list.get(0).title);
                        list.get(0).isCheck = true;
                        if (list != null && list.size() > 0) {
                            // The more icon is shown only when there is more than one product to
                            // choose from.
                            if (list.size() > 1) {
                                ivMore.setVisibility(View.VISIBLE);
                            } else {
                                ivMore.setVisibility(View.GONE);
                            }
                            seetItem();
                        }
                    }
                }
            }
        });
    }

    /**
     * Posts orgCode, the given productId and the stored account as userId, whatever the intent
     * extra held.
     */
    public void getflowList(String productId) {
        Map<String, String> myParams = new HashMap<String, String>();
        myParams.put("orgCode", MyApplication.spUtil.get("companyType"));
        myParams.put("productId", productId);
        myParams.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String json = gson.toJson(myParams);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:9001/jt/studyMap/getFlowList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String object) {
                Log.i("aa", "post请求成功" + object);
                Gson gson = new Gson();
                TeamListInfo teamListInfo = gson.fromJson(object.toString(), TeamListInfo.class);
                if (teamListInfo.code.equals("0")) {
                    if (teamListInfo.response != null && teamListInfo.response.size() > 0) {
                        flowList = teamListInfo.response;
                        if (flowList != null && flowList.size() > 0) {
                            // Appends an entry with no flowId as the course-list link; with three
                            // flows the list holds four and position 3 opens the course list.
                            TeamListInfo.ResponseInfoBean bean = new TeamListInfo.ResponseInfoBean();
                            bean.flowTitle = "课程列表";
                            bean.info = "课程简介";
                            bean.strategyInfo = "课程简介";
                            flowList.add(bean);
                            setFlowList();
                        }
                    }
                }
            }
        });
    }

    /**
     * Each call builds a new adapter, replacing the one from the previous product's flows.
     */
    private void setFlowList() {
        stydyMapFlowListAdapter = new StydyMapFlowListAdapter(context);
        recyclerView.setAdapter(stydyMapFlowListAdapter);
        stydyMapFlowListAdapter.refresh(flowList);
        stydyMapFlowListAdapter.setOnItemClickListener(this);
    }

    /**
     * Depends on fenleirecyclerView from initShareView; a new adapter is made for every product
     * response.
     */
    private void seetItem() {
        stydyMapAdapter = new StydyMapAdapter(context);
        fenleirecyclerView.setAdapter(stydyMapAdapter);
        stydyMapAdapter.refresh(list);
        stydyMapAdapter.setOnItemClickListener(this);
    }

    private void initShareView() {
        // Inflated with no parent, because the view is later handed to
        // PopupWindowUtil.showPopImg3.
        popupView = LayoutInflater.from(context).inflate(R.layout.popup_recycleview, null);
        fenleirecyclerView = (RecyclerView) popupView.findViewById(R.id.recyclerView);
        XRecyclerUtil.initRecyclerViewLinear(context, fenleirecyclerView, LinearLayoutManager.VERTICAL);
    }

    /**
     * Clears every isCheck before setting the tapped one, so exactly one product is marked; for
     * pos 2 the title becomes product 2's title and its flows are requested.
     */
    @Override
    public void onItemClick1(int pos) {
        for (int x = 0; x < list.size(); x++) {
            list.get(x).isCheck = false;
        }
        title.setText(list.get(pos).title);
        list.get(pos).isCheck = true;
        getflowList(list.get(pos).id);
        // Stores the chosen product id under "study_id" in shared preferences.
        MyApplication.spUtil.put("study_id", list.get(pos).id);
        stydyMapAdapter.notifyDataSetChanged();
        PopupWindowUtil.dismiss(context, fenleiPop, popLinear);
    }

    @Override
    public void onItemClick(int pos) {
        // The last position is the course-list entry appended in getflowList: it opens the course
        // list titled with that item's flowTitle. Every other position opens that flow's details.
        if(pos == flowList.size() - 1){
            StudyMapClassListActivity.startIntent(context, flowList.get(pos).flowTitle);
        }else
        FlowPathDetailsActivity.startIntent(context, flowList.get(pos).flowId, flowList.get(pos).flowTitle);
    }
}
