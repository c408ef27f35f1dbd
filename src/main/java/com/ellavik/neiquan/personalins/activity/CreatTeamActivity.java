/*
 * Lets the user create a team or edit one. A trimmed team name and the chosen UM id are posted to
 * saveTeam.do, or to updateTeamInfo.do together with the team's number and id, and a response code
 * of "0" sends the creatTeam broadcast and closes the screen. onCreate reads the mode and ids from
 * the intent, initView prefills the form in update mode, and postGetAllUm then loads the company's
 * UM list in the background. umId is the shared state: initView seeds it, the UM dialog overwrites
 * it, postGetAllUm matches it to show a name, and postSave sends it.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.info.TeamListInfo;
import com.ellavik.neiquan.personalins.info.UMListInfo;
import com.ellavik.neiquan.personalins.util.ToastUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建团队（type "creat"）或编辑团队（type "update"，info 为 team/index 的返回，id 为团队编号，
 * numberId 为团队 id）：填团队名称、选所属 UM，保存后发 creatTeam 广播刷新团队页。
 */
public class CreatTeamActivity extends BaseActivity implements View.OnClickListener {
    private Context context = this;
    private EditText etTeamName;
    private TextView tvUm;
    private String type;
    private String id;
    private String numberId;
    /**
     * Starts empty, so a team saved without picking a UM is posted with an empty umId. The same
     * happens for a team edited when the stored team has no umId.
     */
    private String umId = "";
    /**
     * Stays null until postGetAllUm gets a successful answer, and until then tapping the UM row
     * does nothing.
     */
    private UMListInfo umList;

    /**
     * The context must be an Activity or the cast throws ClassCastException. info is read only in
     * update mode, and id and numberId become the number and id fields of the update request.
     */
    public static void startIntent(Context context, String type, String info, String id, String dtCreat, String numberId) {
        Intent intent = new Intent(context, CreatTeamActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("info", info);
        intent.putExtra("id", id);
        intent.putExtra("dtCreat", dtCreat);
        intent.putExtra("numberId", numberId);
        ((Activity) context).startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_creatteam);
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        numberId = getIntent().getStringExtra("numberId");
        etTeamName = (EditText) findViewById(R.id.et_teamname);
        tvUm = (TextView) findViewById(R.id.tv_um);
        findViewById(R.id.title_back).setOnClickListener(this);
        findViewById(R.id.title_complete).setOnClickListener(this);
        findViewById(R.id.rl_um).setOnClickListener(this);
        // initView runs before postGetAllUm so that, in update mode, umId already holds the team's
        // UM when the list answer is matched against it.
        initView();
        postGetAllUm();
    }

    @Override
    protected void initView() {
        super.initView();
        if ("update".equals(type)) {
            ((TextView) findViewById(R.id.title_title)).setText("编辑团队");
            String info = getIntent().getStringExtra("info");
            TeamInfo ti = null;
            try {
                ti = new Gson().fromJson(info, TeamInfo.class);
            } catch (JsonSyntaxException e) {
                // a CCM's team/index answer lists its teams: no one team fills the form
            }
            // If any level is missing, the form stays blank and umId stays empty, the same as a
            // create.
            if (ti != null && ti.response != null && ti.response.info != null) {
                etTeamName.setText(ti.response.info.name);
                if (ti.response.info.umId != null) {
                    umId = ti.response.info.umId;
                }
            }
        } else {
            ((TextView) findViewById(R.id.title_title)).setText("创建团队");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.rl_um:
                if (umList != null && umList.response != null && umList.response.size() > 0) {
                    // names is index-aligned with umList.response, so the dialog's which position
                    // picks the matching entry; for example, tapping the second name selects
                    // response.get(1).id.
                    String[] names = new String[umList.response.size()];
                    for (int i = 0; i < names.length; i++) {
                        names[i] = umList.response.get(i).name;
                    }
                    new AlertDialog.Builder(context).setTitle("所属UM").setItems(names, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            umId = umList.response.get(which).id;
                            tvUm.setText(umList.response.get(which).name);
                        }
                    }).show();
                }
                break;
            case R.id.title_complete:
                // Whitespace-only input counts as empty, and the same trimmed text is what
                // postSave sends.
                if (TextUtils.isEmpty(etTeamName.getText().toString().trim())) {
                    ToastUtil.showCompletedToast(context, "请输入团队名称");
                } else {
                    postSave();
                }
                break;
        }
    }

    public void postSave() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("name", etTeamName.getText().toString().trim());
        map.put("umId", umId);
        map.put("companyType", MyApplication.spUtil.get("companyType"));
        String url;
        if ("update".equals(type)) {
            // The names cross here: the server's number takes the intent's id extra, and the
            // server's id takes numberId.
            map.put("number", id);
            map.put("id", numberId);
            url = "https://api.example:8088/telephone-operator/team/updateTeamInfo.do";
        } else {
            url = "https://api.example:8088/telephone-operator/team/saveTeam.do";
        }
        // The request body goes through the inherited myJsonObject field, which postGetAllUm also
        // writes. Each method therefore builds it immediately before its own post.
        try {
            myJsonObject = new JSONObject(new Gson().toJson(map));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                TeamListInfo info = new Gson().fromJson(json, TeamListInfo.class);
                // Only code "0" counts as success. On any other code the activity stays open and
                // shows the server's errorMessage, so the user can try again.
                if (info.code.equals("0")) {
                    ToastUtil.showCompletedToast(context, "update".equals(type) ? "修改成功" : "创建成功");
                    sendBroadcast(new Intent("creatTeam"));
                    finish();
                } else {
                    ToastUtil.showCompletedToast(context, info.errorMessage);
                }
            }
        });
    }

    /** 本公司的 UM 列表，供选择所属 UM，并显示已选的名称。 */
    public void postGetAllUm() {
        Map<String, String> map = new HashMap<>();
        map.put("companyType", MyApplication.spUtil.get("companyType"));
        try {
            myJsonObject = new JSONObject(new Gson().toJson(map));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:8088/telephone-operator/team/queryALlTeamByNumber.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                UMListInfo info = new Gson().fromJson(json, UMListInfo.class);
                // The list is kept only when the code is "0" and a response is present, so a
                // failed load leaves umList null and the UM picker inert.
                if (info.code.equals("0") && info.response != null) {
                    umList = info;
                    for (UMListInfo.ResponseInfoBean um : info.response) {
                        // Every entry is compared, so if several share umId the last one's name is
                        // shown. With no match, tvUm keeps its layout text.
                        if (um.id.equals(umId)) {
                            tvUm.setText(um.name);
                        }
                    }
                }
            }
        });
    }
}
