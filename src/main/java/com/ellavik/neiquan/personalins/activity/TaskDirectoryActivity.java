/*
 * Shows a vertical list of task entries for one month, fetched from a task-list endpoint. A caller
 * starts it through one of the startIntent overloads, which put a month and optionally a userId
 * into the intent. onCreate reads those extras, binds the views, builds an adapter over an empty
 * list in initView and then posts the request. When the server answers with code "0" and a
 * response body, the returned list replaces infoBeanList and seeting rebuilds the adapter around
 * it.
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
import com.ellavik.neiquan.personalins.adapter.TaskDirectoryAdapter;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.util.DialogUtil;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskDirectoryActivity extends BaseActivity implements TaskDirectoryAdapter.OnItemClickListener {
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.container)
    LinearLayout linearLayout;
    private TaskDirectoryAdapter taskDirectoryAdapter;
    /**
     * Starts empty so the adapter built in initView has a list to show before the request returns;
     * the response later replaces this list with a new one rather than filling it.
     */
    public List<TeamInfo.UserTarget> infoBeanList = new ArrayList<>();


    private String month;
    /**
     * Stays null when the activity was started through the month-only overload;
     * getTaskCusTomerCanlendar then falls back to the stored account.
     */
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_task_directory);
        month = getIntent().getStringExtra("month");
        userId = getIntent().getStringExtra("userId");

        // Must follow setContentView, because the bound views exist only once the layout is
        // inflated, and must precede initView, which uses title, linearLayout and recyclerView.
        ButterKnife.bind(this);
        initView();
        // Runs after initView so recyclerView is set up before the response can arrive.
        getTaskCusTomerCanlendar(month);
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("任务目录");
        linearLayout.setBackgroundColor(getResources().getColor(R.color.white));
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, LinearLayoutManager.VERTICAL);
        taskDirectoryAdapter = new TaskDirectoryAdapter(context);
        recyclerView.setAdapter(taskDirectoryAdapter);
        taskDirectoryAdapter.setDatas(infoBeanList);
        taskDirectoryAdapter.setOnItemClickListener(this);
    }

    @OnClick({R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }


    /**
     * The context is cast to Activity, so callers must pass an Activity; this form leaves userId
     * unset.
     */
    public static void startIntent(Context context, String month) {
        Intent intent = new Intent(context, TaskDirectoryActivity.class);
        intent.putExtra("month", month);
        ((Activity) context).startActivity(intent);
    }

    public static void startIntent(Context context, String month, String userId) {
        Intent intent = new Intent(context, TaskDirectoryActivity.class);
        intent.putExtra("month", month);
        intent.putExtra("userId", userId);
        ((Activity) context).startActivity(intent);
    }


    /**
     * 获取任务目录列表
     */
    public void getTaskCusTomerCanlendar(String monthId) {
        // Builds the request body from four string keys: userId, taskType, monthId and orgCode.
        // For example, with no userId extra and a stored identity of "TSR", the body carries the
        // stored account as userId and taskType "3". Any other identity gives taskType "4", while
        // a passed userId always gives "3".
        Map<String, String> map = new HashMap();
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
            MyApplication.spUtil.get("identity");
            map.put("taskType", "3");

        } else {
            map.put("userId", (String) MyApplication.spUtil.get("account"));
            if (((String) MyApplication.spUtil.get("identity")).equals("TSR")) {
                map.put("taskType", "3");
            } else {
                map.put("taskType", "4");
            }
        }
        map.put("monthId", monthId);
        map.put("orgCode", (String) MyApplication.spUtil.get("companyType"));
        // The map goes through Gson to a JSON string and then into a JSONObject, because the post
        // helper takes a JSONObject.
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "https://api.example:9001/jt/taskTrain/list", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                DialogUtil.dismissLoading();
                TeamInfo teamInfo = new Gson().fromJson(json.toString(), TeamInfo.class);
                String code = teamInfo.code;
                if (code.equals("0")) {
                    if (teamInfo.response != null) {
                        infoBeanList = teamInfo.response.list;
                        seeting();
                    }
                }
            }
        });
    }

    /**
     * Needed because infoBeanList now points to a new list object, and reassigning the field does
     * not change the list the first adapter received through setDatas. The fresh adapter is what
     * makes the response rows appear.
     */
    private void seeting() {
        taskDirectoryAdapter = new TaskDirectoryAdapter(context);
        recyclerView.setAdapter(taskDirectoryAdapter);
        taskDirectoryAdapter.setDatas(infoBeanList);
        taskDirectoryAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(int position) {

    }

}
