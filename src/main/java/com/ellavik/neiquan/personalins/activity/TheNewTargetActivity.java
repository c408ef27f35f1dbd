/*
 * Shows, edits and submits the list of targets for one date. The launch extras set the mode:
 * "info" and "noEdit" load saved targets from the server through getWeek, and "new" seeds three
 * blank rows. All rows live in newList, which is handed to a fresh NewTargetListAdapter by seeting
 * each time the list changes. Removing a saved row records its id in stringList. On submit those
 * ids are deleted one by one through deleteInfo, and the last successful deletion goes on to the
 * same validation and putInfo save that a submit without deletions runs directly. A successful
 * save broadcasts a refresh action, sets result 1 and finishes.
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
import com.ellavik.neiquan.personalins.adapter.NewTargetListAdapter;
import com.ellavik.neiquan.personalins.info.TeamListInfo;
import com.ellavik.neiquan.personalins.util.TimeUtil;
import com.ellavik.neiquan.personalins.util.ToastUtil;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the adapter's item listener so that a row's click comes back through onViewClick,
 * which removes that row.
 */
public class TheNewTargetActivity extends BaseActivity implements NewTargetListAdapter.OnItemViewClickListener {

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
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * This activity, used as the context for toasts, the adapter, the recycler setup and the
     * Volley requests.
     */
    private Context context = this;
    /**
     * Target date text, parsed as yyyy-MM-dd for the title and sent unchanged as targetTime in
     * every request.
     */
    private String time;
    /**
     * Mode extra; initView acts only on "info", "noEdit" and "new".
     */
    private String type;

    /**
     * Rows shown by the adapter and sent as targetList by putInfo; getWeek replaces the whole
     * reference with the server's list.
     */
    private List<TeamListInfo.ResponseInfoBean> newList = new ArrayList<>();
    /**
     * Ids of saved rows the user removed, waiting to be deleted on the server at submit time.
     */
    private List<String> stringList = new ArrayList<>();

    private NewTargetListAdapter newTargetListAdapter;

    /**
     * Optional extras. When they are empty, getWeek falls back to the stored account and identity,
     * while putInfo and deleteInfo always use the stored account.
     */
    private String userId;
    private String userType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_the_new_target);
        ButterKnife.bind(this);
        // The extras are read before initView because it branches on type and passes time to
        // getWeek.
        time = getIntent().getStringExtra("time");
        type = getIntent().getStringExtra("type");
        userId = getIntent().getStringExtra("userId");
        userType = getIntent().getStringExtra("userType");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("新建目标");
        // If time is empty or fails to parse, the title keeps the plain "新建目标" text set just
        // above.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        if (!TextUtils.isEmpty(time)) {
            try {
                Date date = format.parse(time);
                title.setText(TimeUtil.getTimeByMMEDDNOyhm(date.getTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // The recycler gets its layout here, before any branch sets an adapter.
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, LinearLayoutManager.VERTICAL);
        // The type extra has to be present here, since equals is called on it. A value outside the
        // three handled ones leaves the list empty with no adapter set.
        if (type.equals("info")) {
            tvComplete.setVisibility(View.VISIBLE);
            tvComplete.setText("修改");
            tvAdd.setVisibility(View.GONE);
            btnSubment.setVisibility(View.GONE);
            // Read-only start: add and submit are hidden, and the "修改" title action is shown to
            // switch into editing.
            getWeek(time);
        } else if (type.equals("noEdit")) {
            tvAdd.setVisibility(View.GONE);
            btnSubment.setVisibility(View.GONE);
            getWeek(time);
        } else if (type.equals("new")) {
            tvAdd.setVisibility(View.VISIBLE);
            btnSubment.setVisibility(View.VISIBLE);
            // Three blank rows, each stamped with the date, give a new target list three empty
            // entries to fill.
            TeamListInfo.ResponseInfoBean newTargetInfo = new TeamListInfo.ResponseInfoBean();
            newTargetInfo.targetTime = time;
            newList.add(newTargetInfo);
            TeamListInfo.ResponseInfoBean newTargetInfo1 = new TeamListInfo.ResponseInfoBean();
            newTargetInfo1.targetTime = time;
            newList.add(newTargetInfo1);
            TeamListInfo.ResponseInfoBean newTargetInfo2 = new TeamListInfo.ResponseInfoBean();
            newTargetInfo2.targetTime = time;
            newList.add(newTargetInfo2);
            for (int i = 0; i < newList.size(); i++) {
                newList.get(i).isSelect = "0";
            }
            // The adapter is built only after the rows and their isSelect flags are set.
            seeting();
        }
    }

    @OnClick({R.id.title_back, R.id.title_complete, R.id.btn_subment, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete:
                // "修改" turns editing on: it shows add and submit, resets every row's isSelect from
                // "1" to "0", refreshes the list and hides itself.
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
            case R.id.tv_add:
                // The new row gets isSelect "0" and the date like the seeded rows. seeting then
                // rebuilds the adapter instead of notifying the old one.
                TeamListInfo.ResponseInfoBean newTargetInfo = new TeamListInfo.ResponseInfoBean();
                newTargetInfo.isSelect = "0";
                newTargetInfo.targetTime = time;
                newList.add(newTargetInfo);
                seeting();
                break;
            case R.id.btn_subment:
                // When saved rows were removed, submit only issues the deletions here. The save
                // runs from deleteInfo once the last pending id is gone.
                if (stringList != null && stringList.size() > 0) {
                    for (int i = 0; i < stringList.size(); i++) {
                        deleteInfo(stringList.get(i), i);
                    }
                } else {
                    // A row counts toward index only when both targetName and targetNum are
                    // filled. A row with exactly one of them filled clears isOk, and fully empty
                    // rows are ignored. Example: rows (A,5), (empty, empty) and (B, empty) give
                    // index 1 and isOk false, so a toast is shown.
                    int index = 0;
                    boolean isOk = true;
                    for (int i = 0; i < newList.size(); i++) {
                        if (!TextUtils.isEmpty(newList.get(i).targetName) || !TextUtils.isEmpty(newList.get(i).targetNum)) {
                            if (TextUtils.isEmpty(newList.get(i).targetName) || TextUtils.isEmpty(newList.get(i).targetNum)) {
                                isOk = false;
                            } else {
                                index++;
                            }
                        }
                    }
                    // Saving needs at least one complete row and no half-filled row.
                    if (newList == null || newList.size() <= 0 || index <= 0 || !isOk) {
                        ToastUtil.showCompletedToast(context, "请填写内容");
                    } else {

                        // derive the user type from the stored identity where it is missing
                        for (int i = 0; i < newList.size(); i++) {
                            if (TextUtils.isEmpty(newList.get(i).userType)) {
                                if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
                                    // Mapping: identity TL gives "2", TSR gives "1", and UM in
                                    // identity or studyTime gives "3". Any other identity, or none
                                    // stored, gives "1". Rows that already carry a userType keep
                                    // it.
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
                        // putInfo sends all of newList, including any fully empty rows.
                        putInfo();
                    }
                }
                break;
        }
    }

    /**
     * Opens the screen for the signed-in user with request code 1. The context is cast, so it must
     * be an Activity.
     */
    public static void startIntent(Context context, String targetTime, String type) {
        Intent intent = new Intent(context, TheNewTargetActivity.class);
        intent.putExtra("time", targetTime);
        intent.putExtra("type", type);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    /**
     * Variant that also passes userId and userType, so getWeek queries that user instead of the
     * stored account.
     */
    public static void startIntent(Context context, String targetTime, String type, String userId, String userType) {
        Intent intent = new Intent(context, TheNewTargetActivity.class);
        intent.putExtra("time", targetTime);
        intent.putExtra("type", type);
        intent.putExtra("userId", userId);
        intent.putExtra("userType", userType);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    /**
     * Queries the targets for targetTime. userId and userType come from the extras or, when those
     * are empty, from stored preferences, using the same identity mapping as submit with "1" as
     * the default.
     */
    public void getWeek(String targetTime) {
        Map<String, Object> mapParams = new HashMap<>();
        if (!TextUtils.isEmpty(userId)) {
            mapParams.put("userId", userId);
        } else {
            mapParams.put("userId", MyApplication.spUtil.get("account"));
        }
        mapParams.put("targetTime", targetTime);
        if (!TextUtils.isEmpty(userType)) {
            mapParams.put("userType", userType);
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
            mapParams.put("userType", type);
        }
        // The map is turned into JSON text with Gson and then into the shared myJsonObject field
        // that Volley posts. Each request method overwrites that field.
        String postjsons = new Gson().toJson(mapParams);
        try {
            myJsonObject = new JSONObject(postjsons);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:9001/jt/jtTarget/queryUserTarget", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result.toString());
                Gson gson = new Gson();
                TeamListInfo teamListInfo = gson.fromJson(result.toString(), TeamListInfo.class);
                // Only response code "0" updates the screen. Any other code leaves the list as it
                // was, with no message.
                if (teamListInfo.code.equals("0")) {
                    newList = teamListInfo.response;
                    for (int i = 0; i < newList.size(); i++) {
                        // Rows loaded from the server are marked isSelect "1", the state that the
                        // "修改" action resets to "0".
                        newList.get(i).isSelect = "1";
                    }
                    seeting();
                }
            }
        });
    }


    /**
     * A new adapter is created around the current newList reference, so a list that getWeek has
     * replaced is picked up. The row listener is registered again on each new adapter.
     */
    private void seeting() {
        newTargetListAdapter = new NewTargetListAdapter(context, newList);
        recyclerView.setAdapter(newTargetListAdapter);
        newTargetListAdapter.notifyDataSetChanged();
        newTargetListAdapter.setOnItemViewClickListener(this);
    }

    /**
     * Saves the whole list for time under the stored account. On code "0" it broadcasts
     * refush_performancetracking, shows a toast, sets result 1 and closes. Any other code leaves
     * the screen open without a message.
     */
    public void putInfo() {
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("userId", MyApplication.spUtil.get("account"));
        mapParams.put("targetTime", time);
        mapParams.put("targetList", newList);
        String postjsons = new Gson().toJson(mapParams);
        try {
            myJsonObject = new JSONObject(postjsons);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:9001/jt/jtTarget/updateUserTargets", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result.toString());
                Gson gson = new Gson();
                TeamListInfo teamListInfo = gson.fromJson(result.toString(), TeamListInfo.class);
                if (teamListInfo.code.equals("0")) {
                    Intent intent = new Intent();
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
     * Deletes one saved target by id. Each id in stringList gets its own request, so the responses
     * can arrive in any order.
     */
    public void deleteInfo(String targetId, int pdistion) {
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("userId", MyApplication.spUtil.get("account"));
        mapParams.put("targetId", targetId);
        String postjsons = new Gson().toJson(mapParams);
        try {
            myJsonObject = new JSONObject(postjsons);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:9001/jt/jtTarget/deleteUserTarget", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result.toString());
                Gson gson = new Gson();
                TeamListInfo teamListInfo = gson.fromJson(result.toString(), TeamListInfo.class);
                if (teamListInfo.code.equals("0")) {
                    // Only the response whose removal empties stringList goes on to the save.
                    // Example: with ids [a, b], b's reply leaves [a] and stops here, and a's reply
                    // empties the list and continues. A failed deletion leaves its id in the list,
                    // so no save follows.
                    if (stringList != null && stringList.remove(targetId) && stringList.isEmpty()) {
                        int index = 0;
                        boolean isOk = true;
                        for (int i = 0; i < newList.size(); i++) {
                            if (!TextUtils.isEmpty(newList.get(i).targetName) || !TextUtils.isEmpty(newList.get(i).targetNum)) {
                                if (TextUtils.isEmpty(newList.get(i).targetName) || TextUtils.isEmpty(newList.get(i).targetNum)) {
                                    isOk = false;
                                } else {
                                    index++;
                                }
                            }
                        }
                        // A half filled row blocks saving. When no complete row is left, the
                        // deletion itself is reported as a successful submission and the screen closes.
                        if (!isOk) {
                            ToastUtil.showCompletedToast(context, "请填写内容");
                        } else if (newList == null || newList.size() <= 0 || index <= 0) {
                            Intent intent = new Intent();
                            intent.setAction("refush_performancetracking");
                            sendBroadcast(intent);
                            ToastUtil.showCompletedToast(context, "提交成功");
                            setResult(1);
                            finish();
                        } else {
                            // The same userType fill as in submit, applied just before the save.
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
     * pdistion indexes newList and type is ignored. A row without an id exists only locally, so it
     * is just dropped.
     */
    @Override
    public void onViewClick(int pdistion, int type) {
        // saved targets are remembered so they get deleted on submit
        if (!TextUtils.isEmpty(newList.get(pdistion).id)) {
            stringList.add(newList.get(pdistion).id);
        }
        // The row is removed first and then the adapter is rebuilt, so positions match the
        // shortened list.
        newList.remove(pdistion);
        seeting();
    }

}
