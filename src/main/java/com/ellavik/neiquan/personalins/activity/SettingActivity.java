/*
 * Settings screen for changing the password and logging out. Both actions post to the server
 * through VolleyUtil and act only in the success callback. Logout then clears the stored account,
 * token and identity and restarts at the login screen.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.ellavik.neiquan.personalins.Constant.NetURL;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.BaseInfo;
import com.ellavik.neiquan.personalins.util.ToastUtil;
import com.ellavik.neiquan.personalins.util.ValidatorUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.util.Map;

/**
 * 设置：修改密码、退出登录。
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {
    private EditText oldPsw;
    private EditText newPsw;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is kept as a context because the anonymous callbacks below need it for
        // toasts and intents.
        context = this;
        setContentView(R.layout.me_act_setting);
        initTitle("设置");
        oldPsw = (EditText) findViewById(R.id.et_old_psw);
        newPsw = (EditText) findViewById(R.id.et_new_psw);
        findViewById(R.id.tv_change_psw).setOnClickListener(this);
        findViewById(R.id.tv_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_change_psw:
                // Values are trimmed and captured as final locals so the request listener sends
                // exactly what was validated.
                final String oldText = oldPsw.getText().toString().trim();
                final String newText = newPsw.getText().toString().trim();
                if (ValidatorUtil.isEmptyMore(oldText, newText)) {
                    ToastUtil.showMust(context, "请完善输入信息");
                } else if (!ValidatorUtil.isPswLength(newText)) {
                    ToastUtil.showMust(context, "密码长度为6-20位字符");
                } else {
                    VolleyUtil.post(context, NetURL.CHANGE_PSW, new VolleyUtil.OnSuccessListener() {
                        @Override
                        public void OnSuccess(BaseInfo info) {
                            ToastUtil.showMust(context, "密码修改成功");
                            finish();
                        }
                    }, new VolleyUtil.OnPostListener() {
                        @Override
                        public Map<String, String> getPostParams() {
                            // The account comes from stored preferences, not from user input.
                            VolleyUtil.PostValues.put("account", MyApplication.spUtil.get("account"));
                            VolleyUtil.PostValues.put("oldPassword", oldText);
                            return VolleyUtil.PostValues.put("password", newText);
                        }
                    });
                }
                break;
            case R.id.tv_logout:
                // The account is read before the request so the success callback can still unbind
                // it after the stored value is cleared.
                final String account = MyApplication.spUtil.get("account");
                VolleyUtil.post(context, NetURL.LOGOUT, new VolleyUtil.OnSuccessListener() {
                    @Override
                    public void OnSuccess(BaseInfo info) {
                        if (!TextUtils.isEmpty(account)) {
                            // Unbinding is skipped when no account is stored.
                            MyApplication.getIntance().unBindUserID(account);
                        }
                        MyApplication.spUtil.put("account", "");
                        MyApplication.spUtil.put("token", "");
                        MyApplication.spUtil.put("identity", "");
                        Intent intent = new Intent(context, LoginActivity.class);
                        // NEW_TASK together with CLEAR_TASK removes the existing back stack, so
                        // login becomes the only screen and Back cannot return to the logged-in
                        // pages.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                }, new VolleyUtil.OnPostListener() {
                    @Override
                    public Map<String, String> getPostParams() {
                        return VolleyUtil.PostValues.put("account", account);
                    }
                });
                break;
        }
    }

    public static void startIntent(Context context) {
        ((Activity) context).startActivity(new Intent(context, SettingActivity.class));
    }
}
