/*
 * Shows two lists of task templates fetched over HTTP: system templates in recyclerView and the
 * user's history templates in recyclerViewMy, where a history row can be deleted after
 * confirmation. initView fires both POST requests, each carrying the stored account as userId, and
 * each success callback parses a TeamListInfo and, only when its code is "0", builds a fresh
 * adapter and hands it the list. Deleting runs from the adapter's sliding-view callback through a
 * confirmation dialog to a third request, which removes the row locally once the server answers
 * "0". A "ref_TaskList" broadcast, registered for the activity's lifetime, re-fetches the history
 * list.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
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
import com.ellavik.neiquan.personalins.adapter.TaskTemplateListAdapter;
import com.ellavik.neiquan.personalins.info.ClassInfo;
import com.ellavik.neiquan.personalins.info.TeamListInfo;
import com.ellavik.neiquan.personalins.util.DialogUtil;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;
import com.ellavik.neiquan.personalins.widget.AlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity attaches itself as listener only to the history adapter, so every position these
 * callbacks receive indexes myItemInfos.
 */
public class TaskTemplateListActivity extends BaseActivity implements TaskTemplateListAdapter.IonSlidingViewClickListener {


    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Holds the activity itself so the anonymous callbacks below can pass it wherever a Context is
     * needed.
     */
    private Context context = this;
    @BindView(R.id.recyclerViewMy)
    RecyclerView recyclerViewMy;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;

    private TaskTemplateListAdapter taskTemplateListAdapter;
    private TaskTemplateListAdapter myTaskTemplateListAdapter;
    /**
     * Replaced wholesale by each history response; the delete dialog and the delete callback both
     * index into it, so it must stay the same list the history adapter was given.
     */
    private List<TeamListInfo.ResponseInfoBean> myItemInfos = new ArrayList<>();
    public List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregisterReceiver in onDestroy.
        registerBoradcastReceiver();
        setContentView(R.layout.me_act_task_template_list);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("选择模板");
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, LinearLayoutManager.VERTICAL);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewMy, LinearLayoutManager.VERTICAL);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerViewMy.setNestedScrollingEnabled(false);
        // The two requests run independently and may finish in either order; each callback fills
        // only its own list and view.
        getTaskList();
        getMyTaskList();
    }

    @OnClick({R.id.title_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * Casts the given context to Activity, so callers must pass an Activity; any other Context
     * throws ClassCastException.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, TaskTemplateListActivity.class);
        ((Activity) context).startActivity(intent);
    }

    @Override
    public void onItemClick(View view, int position) {


    }

    @Override
    public void onDeleteBtnCilck(View view, final int position) {
        // Closes the slid-open row before the dialog appears.
        myTaskTemplateListAdapter.closeMenu();
        AlertDialog.Builder build = new AlertDialog.Builder(this);
        build.setTitle("提示")
                .setMessage("您确定要删除吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The position is captured when delete is tapped, and the id is read from
                        // myItemInfos only once the user confirms.
                        deletTaskTem(myItemInfos.get(position).taskPackageId, position);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).create().show();
    }

    @Override
    public void onEditBtnCilck(View view, int position) {

    }

    public void getTaskList() {
        String url = "https://api.example:9001/jt/taskTrainManage/systemTemplate";
        // The body is a one-key map serialized by Gson and re-parsed into the shared myJsonObject;
        // if parsing throws, the trace is printed and myJsonObject keeps whatever value it held
        // before.
        Map m = new HashMap<>();
        m.put("userId", MyApplication.spUtil.get("account"));
        String json = new Gson().toJson(m);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                // The loading dialog is closed on every successful response, whatever code it
                // carries.
                DialogUtil.dismissLoading();
                TeamListInfo object = new Gson().fromJson(json.toString(), TeamListInfo.class);
                // Any code other than "0" leaves the list and adapter untouched.
                if (object.code.equals("0")) {
                    itemInfos = object.response;
                    // A new adapter is built and attached on every successful response, replacing
                    // any earlier one.
                    taskTemplateListAdapter = new TaskTemplateListAdapter(context, false, false);
                    recyclerView.setAdapter(taskTemplateListAdapter);
                    taskTemplateListAdapter.setDatas(itemInfos);
                }
            }
        });
    }

    public void getMyTaskList() {
        String url = "https://api.example:9001/jt/taskTrainManage/historyTemplate";
        Map m = new HashMap<>();
        m.put("userId", MyApplication.spUtil.get("account"));
        String json = new Gson().toJson(m);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                DialogUtil.dismissLoading();
                TeamListInfo object = new Gson().fromJson(json.toString(), TeamListInfo.class);
                if (object.code.equals("0")) {
                    myItemInfos = object.response;

                    // The section header shows only when the history has at least one item; a null
                    // or empty list hides it.
                    if (myItemInfos != null && myItemInfos.size() > 0) {
                        tvTitle1.setVisibility(View.VISIBLE);
                    } else {
                        tvTitle1.setVisibility(View.GONE);
                    }

                    myTaskTemplateListAdapter = new TaskTemplateListAdapter(context, false, true);
                    recyclerViewMy.setAdapter(myTaskTemplateListAdapter);
                    myTaskTemplateListAdapter.setDatas(myItemInfos);
                    // Only this adapter gets the listener, so delete and edit events come solely
                    // from the history list.
                    myTaskTemplateListAdapter.setOnIonSlidingViewClickListener(TaskTemplateListActivity.this);
                } else {
                    tvTitle1.setVisibility(View.GONE);
                }
            }
        });
    }

    public void deletTaskTem(String taskPackageId, final int position) {
        String url = "https://api.example:9001/jt/taskTrainManage/deleteHistoryTemplate";
        Map m = new HashMap<>();
        m.put("userId", MyApplication.spUtil.get("account"));
        // Same body as the list requests plus the id of the template to delete.
        m.put("taskPackageId", taskPackageId);
        String json = new Gson().toJson(m);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                DialogUtil.dismissLoading();
                // Only the code field of the parsed ClassInfo is read.
                ClassInfo object = new Gson().fromJson(json.toString(), ClassInfo.class);
                if (object.code.equals("0")) {
                    // Removes the row at the captured position and refreshes the whole list; when
                    // that was the last row, the header is hidden too.
                    myItemInfos.remove(position);
                    myTaskTemplateListAdapter.notifyDataSetChanged();
                    if (myItemInfos.isEmpty()) {
                        tvTitle1.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter registers only this action, so any other action is ignored here.
            if (intent.getAction().equals("ref_TaskList")) {
                getMyTaskList();
            }
        }
    };

    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("ref_TaskList");
        //注册广播
        registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mBroadcastReceiver);
    }
}
