/*
 * Loads the signed-in user's nickname and signature from the server into two text fields when the
 * screen opens, and posts edited values back when the save view is tapped. Both requests go
 * through body(), which adds the stored account as userId and converts the Gson tree to the
 * org.json form that VolleyUtil.postJsonLis takes. A successful save also writes the trimmed
 * nickname to the shared preferences store and closes the screen.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.ellavik.neiquan.personalins.Constant.NetURL;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.util.ToastUtil;
import com.ellavik.neiquan.personalins.util.ValidatorUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人信息：查看并修改昵称与个性签名。
 */
public class PersonInfoActivity extends BaseActivity implements View.OnClickListener {
    private EditText nickname;
    private EditText sign;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.me_act_personinfo);
        initTitle("个人信息");
        nickname = (EditText) findViewById(R.id.et_nickname);
        sign = (EditText) findViewById(R.id.et_sign);
        // The save view is the only view given this listener, so onClick does not check the view
        // id.
        findViewById(R.id.tv_save).setOnClickListener(this);
        load();
    }

    /**
     * Mutates the passed tree by adding userId, then re-parses its text as a JSONObject; on a
     * parse failure it logs the error and returns null.
     */
    private JSONObject body(JsonObject values) {
        values.addProperty("userId", MyApplication.spUtil.get("account"));
        try {
            return new JSONObject(values.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    private void load() {
        VolleyUtil.postJsonLis(context, NetURL.SELECTUSERINFO, body(new JsonObject()), new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                try {
                    JsonObject answer = new Gson().fromJson(json, JsonObject.class);
                    // The fields are filled only when the response code is "0"; a missing nickname
                    // or mysign key sets that field to empty text rather than keeping what it
                    // showed before.
                    if ("0".equals(answer.get("code").getAsString())) {
                        JsonObject user = answer.getAsJsonObject("response");
                        nickname.setText(user.has("nickname") ? user.get("nickname").getAsString() : "");
                        sign.setText(user.has("mysign") ? user.get("mysign").getAsString() : "");
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the nickname is required; a blank signature is still sent, as an empty string after
        // trimming.
        if (ValidatorUtil.isEmpty(nickname.getText().toString().trim())) {
            ToastUtil.showMust(context, "请完善输入信息");
            return;
        }
        JsonObject values = new JsonObject();
        values.addProperty("nickname", nickname.getText().toString().trim());
        values.addProperty("mysign", sign.getText().toString().trim());
        VolleyUtil.postJsonLis(context, NetURL.UPDATEUSERINFO, body(values), new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                TeamInfo info = new Gson().fromJson(json, TeamInfo.class);
                // The reply is parsed into TeamInfo only to read its code; on any code but "0" the
                // screen stays open and shows nothing.
                if ("0".equals(info.code)) {
                    MyApplication.spUtil.put("nickname", nickname.getText().toString().trim());
                    ToastUtil.showMust(context, "保存成功");
                    finish();
                }
            }
        });
    }

    /**
     * The context must be an Activity, because it is cast before the activity is started.
     */
    public static void startIntent(Context context) {
        ((Activity) context).startActivity(new Intent(context, PersonInfoActivity.class));
    }
}
