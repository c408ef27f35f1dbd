/*
 * Shows one day's customer target list. Depending on the launch type, it loads the list read-only,
 * lets the user edit it, or starts a blank list to fill in. onCreate reads the launch extras into
 * fields, initView picks the mode, getWeek fetches rows from the server, and seeting rebuilds the
 * list adapter over newList, the shared state that every handler reads and changes. The adapter
 * calls back into onViewClick to recount finished rows or drop a row, remembering server ids of
 * dropped rows in stringList. Submitting posts a delete for each remembered id before saving the
 * whole list through putInfo, which broadcasts a refresh, returns result 1 and closes.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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
import com.ellavik.neiquan.personalins.adapter.PerformanceStringListAdapter;
import com.ellavik.neiquan.personalins.adapter.TLNewTargetListAdapter;
import com.ellavik.neiquan.personalins.adapter.TSRNewTargetListAdapter;
import com.ellavik.neiquan.personalins.info.PerformanceTrackingListInfo;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.info.TeamListInfo;
import com.ellavik.neiquan.personalins.util.TimeUtil;
import com.ellavik.neiquan.personalins.util.ToastUtil;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Row clicks from the list adapter arrive in onViewClick, because this activity registers itself
 * as the adapter's listener.
 */
public class TSRTheNewTargetActivity extends BaseActivity implements TSRNewTargetListAdapter.OnItemViewClickListener {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView tvComplete;
    @BindView(R.id.btn_subment)
    Button btnSubment;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private Context context = this;
    /**
     * Rows being shown and edited. A load replaces the list wholesale, tv_add extends it and
     * onViewClick shrinks it. putInfo sends it as-is as targetList.
     */
    private List<TeamListInfo.ResponseInfoBean> newList = new ArrayList<>();
    private List<TeamInfo.UserTarget> tlist = new ArrayList<>();
    /**
     * Server ids of rows removed in this session, waiting to be deleted on submit. Rows without an
     * id are never added.
     */
    private List<String> stringList = new ArrayList<>();
    private TSRNewTargetListAdapter newTargetListAdapter;
    private TLNewTargetListAdapter tlNewTargetListAdapter;
    private PerformanceStringListAdapter performanceStringCenterListAdapter;
    /**
     * The day the targets belong to, as yyyy-MM-dd text. It is the query key, the header prefix
     * and the targetTime of every new row.
     */
    private String time;
    /**
     * Launch mode, expected to be "info", "noEdit" or "new". Any other value leaves the list
     * empty.
     */
    private String type;
    private String userId;
    /**
     * Optional user type from the launch. getWeek fills it in from the stored identity when it is
     * absent, and both the response handler and putInfo read the value it leaves.
     */
    private String userType;
    /**
     * Sent only with the TL summary query.
     */
    private String number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_the_new_target_tsr);
        ButterKnife.bind(this);
        // Extras that the chosen startIntent overload did not put come back null here.
        time = getIntent().getStringExtra("time");
        type = getIntent().getStringExtra("type");
        userId = getIntent().getStringExtra("userId");
        userType = getIntent().getStringExtra("userType");
        number = getIntent().getStringExtra("number");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("客户列表");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // The header starts at zero finished and is recomputed by onViewClick once rows load.
        tvTitle.setText(time + " (已促成0人)");
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, LinearLayoutManager.VERTICAL);
        // The type extra must be set, since equals is called on it directly. "info" loads rows and
        // offers 修改 to switch to editing, "noEdit" loads with no way to edit, and "new" starts
        // with blank rows.
        if (type.equals("info")) {
            title.setText("客户列表");
            tvComplete.setVisibility(View.VISIBLE);
            tvComplete.setText("修改");
            tvAdd.setVisibility(View.GONE);
            btnSubment.setVisibility(View.GONE);
            getWeek(time);
        } else if (type.equals("noEdit")) {

            title.setText("客户列表");
            tvAdd.setVisibility(View.GONE);
            btnSubment.setVisibility(View.GONE);
            getWeek(time);
        } else if (type.equals("new")) {
            title.setText("新建客户");
            tvAdd.setVisibility(View.VISIBLE);
            btnSubment.setVisibility(View.VISIBLE);
            // Three empty rows are pre-filled so the user can type without pressing add first.
            TeamListInfo.ResponseInfoBean info = new TeamListInfo.ResponseInfoBean();
            info.targetTime = time;
            newList.add(info);
            TeamListInfo.ResponseInfoBean info1 = new TeamListInfo.ResponseInfoBean();
            info1.targetTime = time;
            newList.add(info1);
            TeamListInfo.ResponseInfoBean info2 = new TeamListInfo.ResponseInfoBean();
            info2.targetTime = time;
            newList.add(info2);

            // isSelect "0" marks editable rows and isFinish "0" unfinished ones, matching what
            // tv_add and title_complete set.
            for (int i = 0; i < newList.size(); i++) {
                newList.get(i).isSelect = "0";
                newList.get(i).isFinish = "0";
            }
            seeting();

        }
    }

    @OnClick({R.id.title_complete, R.id.btn_subment, R.id.tv_add, R.id.title_back})
    public void onClick(View v) {
        int count = 0;
        switch (v.getId()) {
            case R.id.btn_subment:
                // When rows were removed, each id goes to deleteInfo, and the first successful delete
                // response runs the save check.
                if (stringList != null && stringList.size() > 0) {
                    for (int i = 0; i < stringList.size(); i++) {
                        deleteInfo(stringList.get(i), i);
                    }
                } else {
                    //判断是否有数据
                    count = 0;
                    // Only rows with a non-empty targetName count; a row with just a targetNum
                    // does not. For example, names "A","","" with numbers "","5","" give count 1,
                    // so the save goes ahead and all three rows, blanks included, are sent.
                    for (int i = 0; i < newList.size(); i++) {
                        if (!TextUtils.isEmpty(newList.get(i).targetName) || !TextUtils.isEmpty(newList.get(i).targetNum)) {
                            if (!TextUtils.isEmpty(newList.get(i).targetName)) {
                                count += 1;
                            }
                        }
                    }
                    if (newList == null || newList.size() <= 0 || count <= 0) {
                        ToastUtil.showCompletedToast(context, "请填写内容");
                    } else {
                        // Rows lacking userType get one from the stored identity: TL gives "2",
                        // TSR "1", UM (or a studyTime of UM) "3", and any other value or no
                        // identity "1". Rows loaded from the server keep theirs.
                        for (int i = 0; i < newList.size(); i++) {
                            if (TextUtils.isEmpty(newList.get(i).userType)) {
                                if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
                                    if (MyApplication.spUtil.get("identity").equals("TL")) {
                                        newList.get(i).userType = "2";
                                    } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                                        newList.get(i).userType = "1";
                                    } else if (MyApplication.spUtil.get("identity").equals("UM") || MyApplication.spUtil.get("studyTime").equals("UM")) {
                                        newList.get(i).userType = "3";
                                    } else {
                                        newList.get(i).userType = "1";
                                    }
                                } else {
                                    newList.get(i).userType = "1";
                                }
                            }
                        }
                        putInfo();
                    }
                }
                break;
            case R.id.tv_add://新增客户
                // The new row mirrors the blank rows of "new" mode, and rebuilding the adapter
                // shows it.
                TeamListInfo.ResponseInfoBean info = new TeamListInfo.ResponseInfoBean();
                info.isSelect = "0";
                info.isFinish = "0";
                info.targetTime = time;
                newList.add(info);
                seeting();
                break;
            case R.id.title_back:
                finish();
                break;
            // Switches a loaded list to edit mode. It shows add and submit, sets every row's
            // isSelect from the "1" given on load to "0", and hides 修改 so this runs once.
            case R.id.title_complete:
                tvAdd.setVisibility(View.VISIBLE);
                btnSubment.setVisibility(View.VISIBLE);
                if (newList != null && newTargetListAdapter != null) {
                    for (int i = 0; i < newList.size(); i++) {
                        newList.get(i).isSelect = "0";
                    }
                    newTargetListAdapter.notifyDataSetChanged();
                }
                tvComplete.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Opens the screen for a result with request code 1; the context must be an Activity because
     * of the cast. A successful submit answers with result code 1.
     */
    public static void startIntent(Context context, String time, String type) {
        Intent intent = new Intent(context, TSRTheNewTargetActivity.class);
        intent.putExtra("time", time);
        intent.putExtra("type", type);
        ((Activity) context).

                startActivityForResult(intent
                        , 1);
    }

    /**
     * Adds the member count used by the TL summary query.
     */
    public static void startIntent(Context context, String time, String type, String number) {
        Intent intent = new Intent(context, TSRTheNewTargetActivity.class);
        intent.putExtra("time", time);
        intent.putExtra("type", type);
        intent.putExtra("number", number);
        ((Activity) context).

                startActivityForResult(intent
                        , 1);
    }

    /**
     * Views another user's list: userId and userType replace the signed-in account and the
     * identity-derived type in the query.
     */
    public static void startIntent(Context context, String time, String type, String userId, String userType) {
        Intent intent = new Intent(context, TSRTheNewTargetActivity.class);
        intent.putExtra("time", time);
        intent.putExtra("type", type);
        intent.putExtra("userId", userId);
        intent.putExtra("userType", userType);
        ((Activity) context).

                startActivityForResult(intent
                        , 1);
    }

    /**
     * Combines another user's id and type with the count for the TL summary.
     */
    public static void startIntent(Context context, String time, String type, String userId, String userType, String number) {
        Intent intent = new Intent(context, TSRTheNewTargetActivity.class);
        intent.putExtra("time", time);
        intent.putExtra("type", type);
        intent.putExtra("userId", userId);
        intent.putExtra("userType", userType);
        intent.putExtra("number", number);
        ((Activity) context).

                startActivityForResult(intent
                        , 1);
    }

    /**
     * Builds the query from the userId extra (or else the stored account), the given day and a
     * user type, then posts it. The response handler branches on userType, so the type must be
     * resolved here before the request.
     */
    public void getWeek(String time) {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        } else {
            map.put("userId", MyApplication.spUtil.get("account"));
        }
        map.put("targetTime", time);
        if (!TextUtils.isEmpty(userType)) {
            map.put("userType", userType);
        } else {
            // Resolution defaults to "1" and is stored in the field, so putInfo later sends the
            // same value.
            userType = "1";
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
                if (MyApplication.spUtil.get("identity").equals("TL")) {
                    userType = "2";
                } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                    userType = "1";
                } else if (MyApplication.spUtil.get("identity").equals("UM") || MyApplication.spUtil.get("studyTime").equals("UM")) {
                    userType = "3";
                }
            }
            map.put("userType", userType);
        }
        String link = "https://api.example:9001/jt/jtTarget/queryUserTarget";
        // Type "2" switches to the TL summary endpoint. It retitles the screen with the day
        // reformatted by TimeUtil, sends number and hides 修改.
        if (userType.equals("2")) {

            link = "https://api.example:9001/jt/bankAchievement/queryTlTargetInfo";
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            if (!TextUtils.isEmpty(time)) {
                //获取指定日期转换成毫秒
                try {
                    // A day that does not parse as yyyy-MM-dd only leaves the title unchanged; the
                    // request still goes out.
                    long milliSeconds = sdf.parse(time).getTime();
                    title.setText(TimeUtil.getTimeByMMEDDNOyhm(milliSeconds));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            map.put("number", number);
            tvTitle.setText("小组内待邀约客户个数");
            tvComplete.setVisibility(View.GONE);
        }

        Gson gson = new Gson();
        String jsonString = gson.toJson(map);
        // The body is made by serialising the map with Gson and reparsing it into the myJsonObject
        // field, which each request overwrites just before posting.
        try {
            myJsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, link, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                // Reads the field at response time, so it sees the type resolved above.
                if (userType.equals("2")) {
                    Gson gson = new Gson();
                    PerformanceTrackingListInfo info = gson.fromJson(json.toString(), PerformanceTrackingListInfo.class);
                    tlist = new ArrayList<>();
                    if (info.code.equals("0")) {
                        List<TeamListInfo.Type> list = info.response;
                        // An empty or missing summary leaves whatever adapter was set before.
                        if (list != null && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                // Rows with a followNum get a display line built from nickname and
                                // followNum; nickname "Li" with followNum 3 gives "   Li有3个待邀约".
                                // Rows without one keep their targetName.
                                if (list.get(i).followNum != null) {
                                    list.get(i).targetName = "   " + list.get(i).nickname + "有" + list.get(i).followNum + "个待邀约";
                                }
                            }
                            performanceStringCenterListAdapter = new PerformanceStringListAdapter(context, list, "1", 0);
                            recyclerView.setAdapter(performanceStringCenterListAdapter);
                            performanceStringCenterListAdapter.notifyDataSetChanged();
                        }
                    }

                } else {
                    Gson gson = new Gson();
                    TeamListInfo info = gson.fromJson(json.toString(), TeamListInfo.class);
                    if (info.code.equals("0")) {
                        // Loaded rows replace newList and are marked isSelect "1". Then
                        // onViewClick(0, 1) recounts finished rows into the header; position is
                        // unused in that branch.
                        newList = info.response;
                        for (int i = 0; i < newList.size(); i++) {
                            newList.get(i).isSelect = "1";
                        }
                        seeting();
                        onViewClick(0, 1);
                    }
                }
            }
        })

        ;
    }

    /**
     * Makes a fresh adapter over the current newList each time rather than notifying the old one.
     * It must therefore rerun whenever newList is replaced or a row is added or removed.
     */
    private void seeting() {
        newTargetListAdapter = new TSRNewTargetListAdapter(context, newList);
        recyclerView.setAdapter(newTargetListAdapter);
        newTargetListAdapter.notifyDataSetChanged();
        //设置添加，删除客户的回调
        newTargetListAdapter.setOnItemViewClickListener(this);
    }

    /**
     * Saves the whole list under the stored account, never the userId extra. The user type comes
     * from the field when set, or else from the identity with the same mapping as getWeek, held in
     * a local so the field stays unset.
     */
    public void putInfo() {
        Map<String, Object> map = new HashMap<>();//参数
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("targetTime", time);
        map.put("targetList", newList);
        if (!TextUtils.isEmpty(userType)) {
            map.put("userType", userType);
        } else {
            String type = "1";
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
                if (MyApplication.spUtil.get("identity").equals("TL")) {
                    type = "2";
                } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                    type = "1";
                } else if (MyApplication.spUtil.get("identity").equals("UM") || MyApplication.spUtil.get("studyTime").equals("UM")) {
                    type = "3";
                }
            }
            map.put("userType", type);
        }
        Gson gson = new Gson();
        String jsonString = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(jsonString);
        } catch (
                JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context,
                "https://api.example:9001/jt/jtTarget/updateUserTargetsTsr", myJsonObject, new
                        VolleyUtil.OnSuccessListListenerJson() {
                            @Override
                            public void OnSuccess(String json) {
                                Log.i("aa", "post请求成功" + json);
                                Gson gson = new Gson();
                                TeamListInfo info = gson.fromJson(json.toString(), TeamListInfo.class);
                                // Only code "0" counts as success; any other reply leaves the
                                // screen open with no message.
                                if (info.code.equals("0")) {
                                    //发广播重新获取数据
                                    Intent intent = new Intent();
                                    // Screens listening for this action reload, and result 1 tells
                                    // the caller the list changed.
                                    intent.setAction("refush_performancetracking");
                                    sendBroadcast(intent);
                                    ToastUtil.showCompletedToast(context, "提交成功");
                                    setResult(1);
                                    finish();
                                }
                            }
                        });
    }

    /**
     * Deletes one server row by targetId for the signed-in account; position is not used. The
     * submit handler makes one call per removed id.
     */
    public void deleteInfo(String id, int position) {
        Map<String, Object> map = new HashMap<>();//参数
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("targetId", id);
        Gson gson = new Gson();
        String jsonString = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(jsonString);
        } catch (
                JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context,
                "https://api.example:9001/jt/jtTarget/deleteUserTarget", myJsonObject, new
                        VolleyUtil.OnSuccessListListenerJson() {
                            @Override
                            public void OnSuccess(String json) {
                                Log.i("aa", "post请求成功" + json);
                                Gson gson = new Gson();
                                TeamListInfo info = gson.fromJson(json.toString(), TeamListInfo.class);
                                if (info.code.equals("0")) {
                                    // Clearing stringList here stops later replies from the same
                                    // batch from saving again. With ids "a" and "b" both posted,
                                    // whichever reply comes back first goes on, and the other
                                    // finds the list empty and does nothing.
                                    if (stringList != null && stringList.size() > 0) {
                                        stringList.clear();
                                        //判断是否有数据
                                        int count = 0;
                                        // Here a row counts when it has either a name or a number,
                                        // whereas the submit check needs a name. If nothing is
                                        // left, the screen closes as a success without calling
                                        // putInfo.
                                        for (int i = 0; i < newList.size(); i++) {
                                            if (TextUtils.isEmpty(newList.get(i).targetName) && TextUtils.isEmpty(newList.get(i).targetNum)) {
                                                if (id.equals(newList.get(i).id)) {
                                                }
                                            } else {
                                                count += 1;
                                            }
                                        }
                                        if (newList == null || newList.size() <= 0 || count <= 0) {
                                            //发广播重新获取数据
                                            Intent intent = new Intent();
                                            intent.setAction("refush_performancetracking");
                                            sendBroadcast(intent);
                                            ToastUtil.showCompletedToast(context, "提交成功");
                                            setResult(1);
                                            finish();
                                        } else {
                                            // Fills missing user types the same way as the submit
                                            // handler before saving the remaining rows.
                                            for (int i = 0; i < newList.size(); i++) {
                                                if (TextUtils.isEmpty(newList.get(i).userType)) {
                                                    if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
                                                        if (MyApplication.spUtil.get("identity").equals("TL")) {
                                                            newList.get(i).userType = "2";
                                                        } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                                                            newList.get(i).userType = "1";
                                                        } else if (MyApplication.spUtil.get("identity").equals("UM") || MyApplication.spUtil.get("studyTime").equals("UM")) {
                                                            newList.get(i).userType = "3";
                                                        } else {
                                                            newList.get(i).userType = "1";
                                                        }
                                                    } else {
                                                        newList.get(i).userType = "1";
                                                    }
                                                }
                                            }
                                            putInfo();
                                        }
                                    }
                                }
                            }
                        });
    }

    /**
     * Adapter callback: type 1 means a row's finished state changed, and any other type means the
     * remove button was pressed on the row at position.
     */
    @Override
    public void onViewClick(int position, int type) {
        if (type == 1) {
            int count = 0;
            //点击了radio
            for (int i = 0; i < newList.size(); i++) {
                // Counts rows whose isFinish is "1", skipping null or empty values. Rows with
                // "1","0","1" give the day followed by " (已促成2人)".
                if (!TextUtils.isEmpty(newList.get(i).isFinish)) {
                    if (newList.get(i).isFinish.equals("1")) {
                        count += 1;
                    }
                }
            }
            tvTitle.setText(time + " (已促成" + count + "人)");
        } else {
            //点击了x
            if (!TextUtils.isEmpty(newList.get(position).id)) {
                stringList.add(newList.get(position).id);
            }
            // position must be a current index of newList.
            newList.remove(position);
            seeting();
        }
    }
}
