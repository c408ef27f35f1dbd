/*
 * Runs a password-recovery form on the register layout, with the title and button relabelled.
 * Tapping the code button checks the phone number, disables the button and posts a code request.
 * Success starts CodeUtil's run on that button, failure turns the button back on, and onDestroy
 * stops the run. Submitting checks that all four fields are filled, that the passwords match, and
 * their length, in that order. Only then does it post phone, code and both passwords.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.BaseInfo;
import com.ellavik.neiquan.personalins.util.CodeUtil;
import com.ellavik.neiquan.personalins.util.ProjectUtil;
import com.ellavik.neiquan.personalins.util.ToastUtil;
import com.ellavik.neiquan.personalins.util.Util;
import com.ellavik.neiquan.personalins.util.ValidatorUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.util.Map;

public class ForgetPswActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.register_phone)
    EditText phone;
    @BindView(R.id.register_code)
    EditText code;
    @BindView(R.id.register_getcode)
    TextView getcode;
    @BindView(R.id.register_psw)
    EditText psw;
    @BindView(R.id.register_confirmpsw)
    EditText confirmpsw;
    @BindView(R.id.register_register)
    TextView register;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        setContentView(R.layout.me_act_register);
        // Registers the activity in MyApplication under its class name; the recovery success
        // callback removes the same key.
        MyApplication.add(ProjectUtil.getClassName(context), context);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("找回密码");
        register.setText("提交");
    }

    @OnClick({R.id.title_back, R.id.register_getcode, R.id.register_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.register_getcode:
                // The code request goes out only when Util.isFastClick() returns true; otherwise
                // the tap is ignored with no toast.
                if (Util.isFastClick()) {
                    if (ValidatorUtil.isMobile(phone.getText().toString().trim())) {
                        // Disabled before the request so a second tap can't send another one. Only
                        // the fail callback turns it back on.
                        getcode.setClickable(false);
                        netGetcode(phone.getText().toString().trim());
                    } else {
                        ToastUtil.showMust(context, "手机号输入不正确");
                    }
                }
                break;
            case R.id.register_register:

                // The checks run in order: an empty field, then a mismatch, then length. For
                // example, "abc123" against "abc124" fails the match test and never reaches the
                // length check.
                if (ValidatorUtil.isEmptyMore(phone.getText().toString().trim(), code.getText().toString().trim(),
                        psw.getText().toString().trim(), confirmpsw.getText().toString().trim())) {
                    ToastUtil.showMust(context, "请完善输入信息");
                } else if (psw.getText().toString().trim().equals(confirmpsw.getText().toString().trim())) {
                    // Both values are passed even though they are equal here; the toast below
                    // gives the 6-20 character range.
                    if (ValidatorUtil.isPswLength(psw.getText().toString().trim(), confirmpsw.getText().toString().trim())) {
                        netForgetPsw();
                    } else {
                        ToastUtil.showMust(context, "密码长度为6-20位字符");
                    }
                } else {
                    ToastUtil.showMust(context, "两次密码输入不一致");
                }
                break;
        }
    }

    private void netForgetPsw() {
        VolleyUtil.post(context, "https://api.example:8088/telephone-operator/ulogin/forgotPassword.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo json) {
                // On success the class-name entry added in onCreate is removed, and a toast asks
                // the user to log in.
                MyApplication.delete(ProjectUtil.getClassName(context));
                ToastUtil.showMust(context, "密码找回成功，请登录");
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                // Parameters go into the shared static VolleyUtil.PostValues, and the value
                // returned by the last put is what the helper uses as the body.
                VolleyUtil.PostValues.put("verCode", code.getText().toString().trim());
                VolleyUtil.PostValues.put("password", psw.getText().toString().trim());
                VolleyUtil.PostValues.put("password2", confirmpsw.getText().toString().trim());
                return VolleyUtil.PostValues.put("phone", phone.getText().toString().trim());
            }
        });
    }

    private void netGetcode(final String phoneText) {
        VolleyUtil.post(context, "https://api.example:8088/telephone-operator/ulogin/pushCode.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo json) {
                CodeUtil.getInstance().startCodePlay(getcode, context);
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                // Uses the trimmed phone captured at tap time, not the field's current text.
                return VolleyUtil.PostValues.put("phone", phoneText);
            }
        }, new VolleyUtil.OnFailListener() {
            @Override
            public void OnFail() {
                // Runs only on failure, so after a success the button stays under CodeUtil's
                // control.
                getcode.setClickable(true);
            }
        });
    }


    /**
     * context must be an Activity because of the cast below.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, ForgetPswActivity.class);
        ((Activity) context).startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the shared CodeUtil instance's run so it no longer acts on this screen's code
        // button after destruction.
        CodeUtil.getInstance().stopCodePlay();
    }

}
