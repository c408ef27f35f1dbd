/*
 * Lets the user add a remark for one customer. The customer id arrives in the "userId" extra, and
 * the remark is posted as JSON together with the logged-in account. On a "0" code the screen sends
 * a "refush_followup" broadcast and closes. Saving is refused with a toast when the trimmed remark
 * is empty.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.util.ToastUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新增关系管理记录：给客户记一条备注，保存后通知关系管理列表刷新（refush_followup）。
 */
public class NewRelationshipMangerActivity extends BaseActivity {
    private Context context = this;
    private String userId;
    private EditText etRemark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_new_relationship_manger);
        // Despite the extra's name, this value is sent as customerId in postHead; the sender is
        // taken from the stored account.
        userId = getIntent().getStringExtra("userId");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.title_title)).setText("新增关系管理");
        etRemark = findViewById(R.id.et_remark);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed before the check, so a remark of only spaces counts as empty
                // and is not posted.
                if (TextUtils.isEmpty(etRemark.getText().toString().trim())) {
                    ToastUtil.showCompletedToast(context, "请输入内容");
                } else {
                    postHead();
                }
            }
        });
    }

    /**
     * Builds the body as a map, turns it into a JSON string with Gson, and parses that into the
     * inherited myJsonObject. If parsing fails, the exception is only printed.
     */
    public void postHead() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("customerId", userId);
        map.put("remark", etRemark.getText().toString().trim());
        try {
            myJsonObject = new JSONObject(new Gson().toJson(map));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only a success callback is supplied, so this method reacts to nothing but a completed
        // response.
        VolleyUtil.postJsonLis(context, "https://api.example:9001/jt/customer/addCustomerRemark", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamInfo info = new Gson().fromJson(response, TeamInfo.class);
                // On any code other than "0" the screen stays open with no message and nothing is
                // broadcast.
                if (info.code.equals("0")) {
                    Intent intent = new Intent();
                    // Receivers filtering on this action are told the remark was saved; the
                    // broadcast is sent before finish.
                    intent.setAction("refush_followup");
                    sendBroadcast(intent);
                    finish();
                }
            }
        });
    }

    /**
     * The context is cast to Activity, so passing any other Context throws ClassCastException.
     */
    public static void startIntent(Context context, String userId) {
        Intent intent = new Intent(context, NewRelationshipMangerActivity.class);
        intent.putExtra("userId", userId);
        ((Activity) context).startActivity(intent);
    }
}
