/*
 * Shows one team's details in a mode picked by the "type" and "info" intent extras, and lets the
 * user join, dissolve or edit the team. The team comes from JSON passed in the extras, or it is
 * fetched from the server by team number. onCreate reads the extras, binds views and fills them in
 * initView, then requests the company's team list to show the UM name for umId. Each request is
 * built in the inherited myJsonObject and sends the id field as the team number. QueryTeam's reply
 * overwrites id. Join and dissolve send broadcasts so other screens can refresh. onDestroy stores
 * a usage record when the screen stayed open over ten seconds.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.BuriedPointInfo;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.info.UMListInfo;
import com.ellavik.neiquan.personalins.util.DialogUtil;
import com.ellavik.neiquan.personalins.util.GlideUtil;
import com.ellavik.neiquan.personalins.util.ToastUtil;
import com.ellavik.neiquan.personalins.util.Util;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;
import com.ellavik.neiquan.personalins.widget.AlertDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TeamDetailsActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView tvComplete;
    @BindView(R.id.avatar)
    ImageView ivAvatar;
    @BindView(R.id.teamname)
    TextView tvTeamName;
    @BindView(R.id.companyname)
    TextView tvpersonalinsName;
    @BindView(R.id.et_myname)
    TextView tvTLName;
    @BindView(R.id.et_phonecode)
    TextView tvPhoneCode;
    @BindView(R.id.tv_addshifu)
    TextView tvAddShiFu;
    @BindView(R.id.addshifu)
    TextView tvMyShiFu;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.rl_um)
    RelativeLayout rlUm;
    @BindView(R.id.rl_addshifu)
    RelativeLayout rlAddShiFu;
    @BindView(R.id.et_umname)
    TextView tvUMName;
    @BindView(R.id.time)
    TextView tvTime;

    private Context context = this;
    /**
     * Holds a TeamInfo JSON string, a "@@@"-prefixed team number, or a plain team number,
     * depending on the mode.
     */
    private String info = "";
    /**
     * Team number sent as "number" by every request in this class.
     */
    private String id = "";
    private String type = "";
    private String umId;
    /**
     * Team record id, set only in TL mode and passed on to the edit screen.
     */
    private String numberId;
    private String dtCreat;
    /**
     * Sent through the global sendBroadcast after a join or a dissolve, not through the local
     * broadcastManager.
     */
    private static String BROADCAST_ACTION = "creatTeam";
    private LocalBroadcastManager broadcastManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.me_act_teamdetails);
        broadcastManager = LocalBroadcastManager.getInstance(context);
        info = getIntent().getStringExtra("info");
        type = getIntent().getStringExtra("type");
        // The timer starts here, and onDestroy measures the time spent on screen from this value.
        bStartTime = System.currentTimeMillis();
        // Binding has to come before initView, which writes to the bound views.
        ButterKnife.bind(this);
        initView();
        // Runs after initView so that umId is already set in the TL and TSR modes. In the other
        // modes umId stays null, so no entry matches.
        postGetAllUm();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("团队详情");
        // The length check makes substring(0, 3) safe and leaves at least one character after the
        // prefix, e.g. "@@@12345" gives id "12345".
        if (info != null && info.length() > 3) {
            // "@@@" prefix marks a team number passed in for joining
            if (info.substring(0, 3).equals("@@@")) {
                id = info.substring(3, info.length());
                // Join mode relabels the two bottom buttons, hides the UM row and loads the team
                // from the server instead of from info.
                tvDelete.setText("取消");
                tvAdd.setText("加入");
                rlUm.setVisibility(View.GONE);
                QueryTeam();
                return;
            }
        }
        if (type.equals("TL")) {
            // In this mode info is JSON whose response.info object carries the team fields.
            TeamInfo ti = new Gson().fromJson(info, TeamInfo.class);
            if (!TextUtils.isEmpty(ti.response.info.headPic)) {
                GlideUtil.glideImgRound(context, ti.response.info.headPic, ivAvatar);
            }
            numberId = ti.response.info.id;
            id = ti.response.info.number;
            tvpersonalinsName.setText(ti.response.info.company);
            tvTeamName.setText(ti.response.info.name);
            dtCreat = ti.response.info.dtCreat;
            tvPhoneCode.setText(ti.response.info.telephone);
            tvTLName.setText(ti.response.info.tlName);
            umId = ti.response.info.umId;
            if (!TextUtils.isEmpty(ti.response.info.dtCreat)) {
                tvTime.setText(timedate(ti.response.info.dtCreat));
            }
            tvAddShiFu.setText("我辅导的坐席");
            // Only the TL and CCM modes show the top-right edit button.
            tvComplete.setText("编辑");
            tvComplete.setVisibility(View.VISIBLE);
        } else if (type.equals("TSR")) {
            TeamInfo ti = new Gson().fromJson(info, TeamInfo.class);
            if (!TextUtils.isEmpty(ti.response.info.headPic)) {
                GlideUtil.glideImgRound(context, ti.response.info.headPic, ivAvatar);
            }
            id = ti.response.info.number;
            tvpersonalinsName.setText(ti.response.info.company);
            tvTeamName.setText(ti.response.info.name);
            dtCreat = ti.response.info.dtCreat;
            tvPhoneCode.setText(ti.response.info.telephone);
            tvTLName.setText(ti.response.info.tlName);
            umId = ti.response.info.umId;
            tvAddShiFu.setText("我的师傅");
            if (!TextUtils.isEmpty(ti.response.info.dtCreat)) {
                tvTime.setText(timedate(ti.response.info.dtCreat));
            }
            // TSR mode hides both bottom buttons, so the member cannot join again or dissolve the
            // team.
            tvDelete.setVisibility(View.GONE);
            tvAdd.setVisibility(View.GONE);
        } else if (type.equals("CCM")) {
            tvComplete.setText("编辑");
            // CCM passes the bare team number in info, and the details come from QueryTeam.
            id = info;
            QueryTeam();
            tvComplete.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.title_back, R.id.tv_delete, R.id.tv_add, R.id.title_complete, R.id.rl_addshifu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete:
                // The edit screen receives the raw info plus id, dtCreat and numberId. This screen
                // closes, so it does not show stale data when the user returns.
                CreatTeamActivity.startIntent(context, "update", info, id, dtCreat, numberId);
                finish();
                break;
            case R.id.tv_add:
                // The join button acts only when Util.isFastClick() returns true.
                if (Util.isFastClick()) {
                    // Type "cap" joins straight away. Any other type opens BarCodeActivity with
                    // the team number.
                    if (type.equals("cap")) {
                        addTeam();
                        return;
                    } else {
                        BarCodeActivity.startIntent(context, id);
                        return;
                    }
                }
                break;
            case R.id.tv_delete:
                // In "cap" mode this button only closes the screen. In every other mode it asks
                // for confirmation before DeleteTeam runs, and the negative button does nothing.
                if (type.equals("cap")) {
                    finish();
                    return;
                }
                new AlertDialog.Builder(this).setTitle("解散群")
                        .setMessage("您确定要解散该工作小组吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                DeleteTeam();
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).create().show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * The context is cast to Activity, so passing a non-Activity context throws
     * ClassCastException.
     */
    public static void startIntent(Context context, String mentorInfo, String type) {
        Intent intent = new Intent(context, TeamDetailsActivity.class);
        intent.putExtra("info", mentorInfo);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Sends the stored account as userId together with the team number.
     */
    public void addTeam() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("userId", MyApplication.spUtil.get("account"));
        maps.put("number", id);
        String strEntity = new Gson().toJson(maps);
        try {
            myJsonObject = new JSONObject(strEntity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:8088/telephone-operator/team/saveCrew.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(final String jsonStr) {
                Log.i("aa", "post请求成功" + jsonStr);
                TeamInfo obj = new Gson().fromJson(jsonStr.toString(), TeamInfo.class);
                // Only code "0" counts as success. Any other code leaves the screen open and shows
                // no message.
                if (obj.code.equals("0")) {
                    ToastUtil.showTest(context, "加入成功");
                    Intent intent = new Intent(); // 创建Intent对象
                    intent.setAction(BROADCAST_ACTION); // 设置Action
                    // Both the "creatTeam" and "ref_home" actions are broadcast so their receivers
                    // can reload before this screen closes.
                    sendBroadcast(intent);
                    final Intent intent3 = new Intent();
                    intent3.setAction("ref_home");
                    sendBroadcast(intent3);
                    finish();
                }
            }
        });
    }

    /**
     * Looks the team up by number. Unlike the JSON passed in, this reply holds the team fields
     * directly on response.
     */
    public void QueryTeam() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("number", id);
        String strEntity = new Gson().toJson(maps);
        try {
            myJsonObject = new JSONObject(strEntity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:8088/telephone-operator/team/queryTeamInfo.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(final String jsonStr) {
                Log.i("aa", "post请求成功" + jsonStr);
                TeamInfo ti = new Gson().fromJson(jsonStr.toString(), TeamInfo.class);
                if (ti.code.equals("0")) {
                    if (!TextUtils.isEmpty(ti.response.headPic)) {
                        GlideUtil.glideImgRound(context, ti.response.headPic, ivAvatar);
                    }
                    // id is replaced with the server's number, and later join or dissolve requests
                    // use that value.
                    id = ti.response.number;
                    tvpersonalinsName.setText(ti.response.company);
                    tvTeamName.setText(ti.response.name);
                    tvPhoneCode.setText(ti.response.telephone);
                    tvTime.setText(timedate(ti.response.dtCreat));
                    tvTLName.setText(ti.response.tlName);
                }
            }
        });
    }

    /**
     * Fetches the user's role in the team and fills in the mentor row accordingly.
     */
    public void isMentor() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("number", id);
        maps.put("userId", MyApplication.spUtil.get("account"));
        String strEntity = new Gson().toJson(maps);
        try {
            myJsonObject = new JSONObject(strEntity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:8088/telephone-operator/team/queryTeamInfoIsMentor.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(final String jsonStr) {
                Log.i("aa", "post请求成功" + jsonStr);
                TeamInfo ti = new Gson().fromJson(jsonStr.toString(), TeamInfo.class);
                if (ti.code.equals("0")) {
                    if (!TextUtils.isEmpty(ti.response.mentorIdentity)) {
                        // Identity "1" uses the first label and shows "无" when the list is empty.
                        // Identity "3" hides the row. Any other value lists the mentors'
                        // nicknames.
                        if (ti.response.mentorIdentity.equals("1")) {
                            tvAddShiFu.setText("我辅导的坐席");
                            if (ti.response.identityList == null || ti.response.identityList.size() <= 0) {
                                tvMyShiFu.setText("无");
                            }
                        } else if (ti.response.mentorIdentity.equals("3")) {
                            rlAddShiFu.setVisibility(View.GONE);
                        } else {
                            tvAddShiFu.setText("我的师傅");
                            if (ti.response.identityList != null && ti.response.identityList.size() > 0) {
                                String mentorNames = "";
                                // Joins at most four nicknames with "、" and adds "..." when a
                                // fifth exists, e.g. six names A–F give "A、B、C、D..." and exactly
                                // four give "A、B、C、D".
                                for (int i = 0; i < ti.response.identityList.size(); i++) {
                                    if (i == 0) {
                                        mentorNames = ti.response.identityList.get(i).nickname;
                                    } else {
                                        if (i > 3) {
                                            mentorNames += "...";
                                            break;
                                        } else {
                                            mentorNames += "、" + ti.response.identityList.get(i).nickname;
                                        }
                                    }
                                }
                                tvMyShiFu.setText(mentorNames);
                            } else {
                                tvMyShiFu.setText("无");
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * The loading dialog is shown before the request and dismissed first thing in the success
     * callback, before the reply is parsed.
     */
    public void DeleteTeam() {
        DialogUtil.showLoading(context, false);
        Map<String, Object> maps = new HashMap<>();
        maps.put("number", id);
        maps.put("userId", MyApplication.spUtil.get("account"));
        String strEntity = new Gson().toJson(maps);
        try {
            myJsonObject = new JSONObject(strEntity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:8088/telephone-operator/team/deleteTeam.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(final String jsonStr) {
                DialogUtil.dismissLoading();
                Log.i("aa", "post请求成功" + jsonStr);
                TeamInfo obj = new Gson().fromJson(jsonStr.toString(), TeamInfo.class);
                if (obj.code.equals("0")) {
                    ToastUtil.showTest(context, "解散成功");
                    Intent intent = new Intent(); // 创建Intent对象
                    intent.setAction(BROADCAST_ACTION); // 设置Action
                    sendBroadcast(intent);
                    finish();
                    // After a successful dissolve, when the stored "isidentity" flag is "true",
                    // the stored identity becomes "CCM" and the in-app "qiehuan" broadcast is
                    // sent. This code still runs after finish(), because finish only schedules the
                    // close.
                    if (MyApplication.spUtil.get("isidentity").equals("true")) {
                        MyApplication.spUtil.put("identity", "CCM");
                        broadcastManager.sendBroadcast(new Intent("qiehuan"));
                    }
                }
            }
        });
    }

    /**
     * time must be epoch milliseconds as decimal text. It is formatted in the device's default
     * time zone, e.g. "0" gives "1970-01-01" in UTC. Non-numeric input throws
     * NumberFormatException.
     */
    public static String timedate(String time) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd");
        long millis = Long.valueOf(time);
        return sdr.format(new Date(millis));
    }

    /**
     * Requests every team entry for the stored companyType and shows the name of the entry whose
     * id equals umId. A later match overwrites an earlier one, and no match leaves the view
     * unchanged.
     */
    public void postGetAllUm() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("companyType", MyApplication.spUtil.get("companyType"));
        String strEntity = new Gson().toJson(maps);
        try {
            myJsonObject = new JSONObject(strEntity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:8088/telephone-operator/team/queryALlTeamByNumber.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(final String jsonStr) {
                Log.i("aa", "post请求成功" + jsonStr);
                UMListInfo obj = new Gson().fromJson(jsonStr.toString(), UMListInfo.class);
                if (obj.code.equals("0")) {
                    for (int i = 0; i < obj.response.size(); i++) {
                        if (obj.response.get(i).id.equals(umId)) {
                            tvUMName.setText(obj.response.get(i).name);
                        }
                    }
                }
            }
        });
    }

    /**
     * Set in onCreate. It stays 0 until then.
     */
    private long bStartTime = 0;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        long endTime = System.currentTimeMillis();
        // Only visits longer than 10 000 ms are recorded.
        if (endTime - bStartTime > 10 * 1000) {
            BuriedPointInfo bpi;
            // Records pile up in the stored "buriedpointinfo" JSON. A new container takes this
            // visit's start time as its own startTime.
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo"))) {
                bpi = new Gson().fromJson(MyApplication.spUtil.get("buriedpointinfo"), BuriedPointInfo.class);
            } else {
                bpi = new BuriedPointInfo();
                bpi.startTime = bStartTime + "";
            }
            BuriedPointInfo.ResponseInfoBean rib = new BuriedPointInfo.ResponseInfoBean();
            rib.userId = MyApplication.spUtil.get("account");
            rib.startTime = bStartTime + "";
            rib.endTime = endTime + "";
            // All times are milliseconds stored as strings, e.g. opened at 1000000 and closed at
            // 1015000 gives useTime "15000".
            rib.useTime = (endTime - bStartTime) + "";
            rib.clickType = "1";
            bpi.modularJson.add(rib);
            String strEntity = new Gson().toJson(bpi);
            // The updated container is written back under the same key, so later screens append to
            // the same list.
            MyApplication.spUtil.put("buriedpointinfo", strEntity);
        }
    }
}
