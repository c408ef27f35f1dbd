/*
 * Registers a new account on the same form as password recovery: phone, verification code,
 * password and confirmation. The parent activity builds and binds the views and requests the code.
 * This subclass relabels the screen and handles only the submit button. It validates the input
 * locally, then posts it to the register endpoint and reports success with a toast.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ellavik.neiquan.personalins.Constant.NetURL;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.BaseInfo;
import com.ellavik.neiquan.personalins.util.ProjectUtil;
import com.ellavik.neiquan.personalins.util.ToastUtil;
import com.ellavik.neiquan.personalins.util.ValidatorUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.util.Map;

/**
 * 注册新账号：与找回密码同一个页面（手机号、验证码、两次密码），提交到注册接口。
 * 页面、绑定和获取验证码都沿用 ForgetPswActivity。
 */
public class RegisterActivity extends ForgetPswActivity {

    @Override
    protected void initView() {
        // Calls super first because the parent creates and binds the views, including title and
        // register, before they are relabelled.
        super.initView();
        title.setText("注册");
        register.setText("注册");
    }

    @Override
    public void onClick(View view) {
        // Only the register button is handled here; every other click, such as requesting a code,
        // goes to the parent's handler.
        if (view.getId() != R.id.register_register) {
            super.onClick(view);
        } else if (ValidatorUtil.isEmptyMore(phone.getText().toString().trim(), code.getText().toString().trim(),
                psw.getText().toString().trim(), confirmpsw.getText().toString().trim())) {
            // The checks run in order: any empty field, then a password mismatch, then length; the
            // first one that fails shows its toast and stops submission.
            ToastUtil.showMust(this, "请完善输入信息");
        } else if (!psw.getText().toString().trim().equals(confirmpsw.getText().toString().trim())) {
            ToastUtil.showMust(this, "两次密码输入不一致");
        } else if (!ValidatorUtil.isPswLength(psw.getText().toString().trim(), confirmpsw.getText().toString().trim())) {
            ToastUtil.showMust(this, "密码长度为6-20位字符");
        } else {
            // The request is sent only after all three checks pass.
            netRegister();
        }
    }

    private void netRegister() {
        final Context context = this;
        VolleyUtil.post(context, NetURL.REGISTER, new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo json) {
                // On success, removes the entry kept in MyApplication under this class's name,
                // then tells the user to log in.
                MyApplication.delete(ProjectUtil.getClassName(context));
                ToastUtil.showMust(context, "注册成功，请登录");
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                // Parameters go into the shared static VolleyUtil.PostValues map; the map returned
                // by the final put is what getPostParams hands back for the request.
                VolleyUtil.PostValues.put("verCode", code.getText().toString().trim());
                VolleyUtil.PostValues.put("password", psw.getText().toString().trim());
                VolleyUtil.PostValues.put("password2", confirmpsw.getText().toString().trim());
                return VolleyUtil.PostValues.put("phone", phone.getText().toString().trim());
            }
        });
    }

    /**
     * Casts the context to Activity, so callers must pass an Activity.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        ((Activity) context).startActivity(intent);
    }
}
