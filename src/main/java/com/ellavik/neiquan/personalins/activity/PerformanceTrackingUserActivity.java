/*
 * Shows a list of customer entries for one user, requested for a single week start date. onCreate
 * reads the launch extras, and initView sets the heading and layout manager, then calls getWeek.
 * getWeek posts userId and targetTime as JSON and, on success, parses the reply and hands its list
 * to seeting, which attaches an adapter. Tapping a row opens AcquisitionMangerActivity for that
 * row's userId. tsrlistData is shared between the network callback, which replaces it, and
 * onItemClick, which reads from it by position.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.PerformanceTrackingUserAdapter;
import com.ellavik.neiquan.personalins.info.PerformanceTrackingListInfo;
import com.ellavik.neiquan.personalins.info.TeamListInfo;
import com.ellavik.neiquan.personalins.util.TimeUtil;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PerformanceTrackingUserActivity extends BaseActivity implements PerformanceTrackingUserAdapter.OnItemClickListener {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView xrecycle;

    @BindView(R.id.tv_name_title)
    TextView tvTitle;
    private Context context = this;
    public List<TeamListInfo.Type> listData = new ArrayList<>();
    public List<TeamListInfo.Type> tsrlistData = new ArrayList<>();
    /**
     * titlestr comes from the title extra and may be null; in that case initView falls back to the
     * plain heading.
     */
    private String userId, titlestr = "";
    private PerformanceTrackingUserAdapter performanceTrackingAdapter;
    /**
     * nowTime holds the yyyy-MM-dd string that initView sends as targetTime.
     */
    public String nowTime, number;
    private String name;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.me_act_performancetracking_user);

        // Binding must follow setContentView because the views are looked up in the inflated
        // layout. The extras are read before initView because getWeek needs userId.
        ButterKnife.bind(this);

        // type is passed through to the adapter. startIntent sets only userId and title, so type,
        // name and number are null when the activity is launched through it.
        type = getIntent().getStringExtra("type");
        userId = getIntent().getStringExtra("userId");
        titlestr = getIntent().getStringExtra("title");
        name = getIntent().getStringExtra("name");
        number = getIntent().getStringExtra("number");
        initView();

    }

    @Override
    protected void initView() {
        super.initView();
        // For example, a title extra of Team A shows Team A, two spaces, then the fixed heading. A
        // null or empty title shows the heading alone.
        if (!TextUtils.isEmpty(titlestr)) {
            title.setText(titlestr + "  销售进程");

        } else {
            title.setText("销售进程");
        }
        XRecyclerUtil.initRecyclerViewLinearNor(context, xrecycle, LinearLayoutManager.VERTICAL);
        // The week start comes from TimeUtil.getThisWeekMonday for the current time and is
        // formatted as yyyy-MM-dd, the form getWeek sends.
        nowTime = new SimpleDateFormat("yyyy-MM-dd").format(TimeUtil.getThisWeekMonday(new Date(System.currentTimeMillis())));
        getWeek(nowTime);
    }


    @OnClick({R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back://返回
                finish();
                break;

        }
    }

    /**
     * @param beginTime 目标日期(yyyy-MM-dd)
     */
    public void getWeek(String beginTime) {
        Map<String, Object> map = new HashMap<>();
        // An empty or missing userId extra falls back to the account value stored in
        // MyApplication.spUtil.
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        } else {
            map.put("userId", MyApplication.spUtil.get("account"));
        }
        map.put("targetTime", beginTime);
        // The map is serialized with Gson and reparsed into a JSONObject because
        // VolleyUtil.postJsonLis takes a JSONObject body. The result is kept in the myJsonObject
        // field, which is not declared in this class.
        String param = new Gson().toJson(map);

        try {
            myJsonObject = new JSONObject(param);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "https://api.example:9001/jt/replay/queryTsrCustomerList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                PerformanceTrackingListInfo info = new Gson().fromJson(response.toString(), PerformanceTrackingListInfo.class);
                // The reply's response list replaces tsrlistData wholesale, so a later onItemClick
                // indexes into this new list.
                tsrlistData = info.response;
                seeting();

            }
        });
    }

    // 显示列表数据
    private void seeting() {
        // A null or empty list leaves any earlier adapter in place. Otherwise a fresh adapter is
        // built on each reply, and this activity registers as its click listener.
        if (tsrlistData != null && tsrlistData.size() > 0) {
            performanceTrackingAdapter = new PerformanceTrackingUserAdapter(context, tsrlistData, type);
            xrecycle.setAdapter(performanceTrackingAdapter);
            performanceTrackingAdapter.notifyDataSetChanged();
            performanceTrackingAdapter.setOnItemClickListener(this);
        }
    }
    /**
     * 开启activity
     */
    public static void startIntent(Context context,String userId,String title) {
        //创建意图对象
        Intent intent = new Intent(context, PerformanceTrackingUserActivity .class);
        intent.putExtra("userId", userId);
        intent.putExtra("title", title);
        ((Activity) context).startActivity(intent);

    }

    @Override
    public void onItemClick(int position) {
        // Only the tapped entry's userId is forwarded; the other two arguments are passed as empty
        // strings.
        AcquisitionMangerActivity.startIntent(context,tsrlistData.get(position).userId,"","");


    }
}
