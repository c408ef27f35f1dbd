/*
 * Handles phone-and-password sign-in. onClick checks the input, then netLogin posts the
 * credentials with the JPush registration id. Its success callback copies the returned user fields
 * into MyApplication.spUtil, starts three follow-up requests and opens MainActivity. isShowBig and
 * a page-URL request use the stored account. registerTM asks the server for an IM signature, logs
 * in to TUILogin with it and stores the result on success. The loading dialog opened in netLogin
 * is closed by the success callbacks of isShowBig and registerTM, and imRetried limits automatic
 * re-registration after an IM login error to one attempt.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ellavik.neiquan.personalins.Constant.NetURL;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.BaseInfo;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.info.UserInfo;
import com.ellavik.neiquan.personalins.util.DialogUtil;
import com.ellavik.neiquan.personalins.util.GenerateTestUserSig;
import com.ellavik.neiquan.personalins.util.LogUtil;
import com.ellavik.neiquan.personalins.util.ProjectUtil;
import com.ellavik.neiquan.personalins.util.ToastUtil;
import com.ellavik.neiquan.personalins.util.Util;
import com.ellavik.neiquan.personalins.util.ValidatorUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.qcloud.tuicore.TUILogin;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view fields are filled by LoginActivity_ViewBinding when ButterKnife.bind runs in onCreate,
 * and they are null before that.
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.login_phone)
    EditText phone;
    @BindView(R.id.login_psw)
    EditText psw;
    @BindView(R.id.login_login)
    TextView login;
    @BindView(R.id.login_forgetpsw)
    TextView forgetpsw;
    @BindView(R.id.login_register)
    TextView register;
    @BindView(R.id.login_ip)
    EditText etIp;
    private Context context = this;
    private boolean progressShow;
    private static final String TAG = "LoginActivity";
    /**
     * Set when a TUILogin error inside registerTM triggers one re-registration. It is cleared on a
     * successful IM login, so a later failure may retry again.
     */
    private boolean imRetried;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_login);
        // Registers this screen in MyApplication under its class name; netLogin's success path
        // removes the entry right after starting MainActivity.
        MyApplication.add(ProjectUtil.getClassName(context), context);
        MyApplication.spUtil.put("isfirst2apppppppp", "3");
        MyApplication.spUtil.get("isfirst2apppppppp");
        // Must follow setContentView, because binding looks the views up in the inflated layout,
        // and must precede initView, which uses back and title.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    @Override
    protected void initView() {
        super.initView();
        back.setVisibility(View.GONE);
        title.setText("登录");
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("logo"))) {

        }
    }

    @OnClick({R.id.login_login, R.id.login_forgetpsw, R.id.login_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_login://登录

                // A non-empty address typed into etIp replaces MyApplication's ip before the
                // request; leaving it blank keeps the previous value.
                if (!TextUtils.isEmpty(etIp.getText().toString())) {
                    MyApplication.getIntance().ip = etIp.getText().toString();
                }
                // Checks run in order: both fields filled, then password length (the toast states
                // 6–20 characters), then the fast-click gate. The request is sent only when
                // Util.isFastClick returns true.
                if (ValidatorUtil.isEmptyMore(phone.getText().toString().trim(),
                        psw.getText().toString().trim())) {
                    ToastUtil.showMust(context, "请完善输入信息");
                } else if (ValidatorUtil.isPswLength(psw.getText().toString().trim())) {
                    if (Util.isFastClick()) {
                        // The JPush registration id travels as pushtoken in the login parameters.
                        netLogin(JPushInterface.getRegistrationID(this));
                    }
                } else {
                    ToastUtil.showMust(context, "密码长度为6-20位字符");
                }

                break;
            case R.id.login_forgetpsw://忘记密码
                ForgetPswActivity.startIntent(context);
                break;
            case R.id.login_register://注册新账号
                RegisterActivity.startIntent(context);
                break;
        }
    }

    /**
     * Opens the loading dialog and calls MyApplication's init(0) and initUm before posting. The
     * dialog stays up until isShowBig or registerTM receives a successful reply.
     */
    private void netLogin(String registerId) {
        String url = "https://api.example:8088/telephone-operator/ulogin/userlogin.do";
        LogUtil.i(url);
        DialogUtil.showLoading(context, false);
        MyApplication.instance().init(0);
        MyApplication.instance().initUm();
        VolleyUtil.post(context, url, new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo user) {
                UserInfo userInfo = user.getUser();
                // number and identity come from BaseInfo itself, outside the user object. Each is
                // stored only when non-empty, so a blank reply keeps the older value.
                if (!TextUtils.isEmpty(user.getNumber())) {
                    MyApplication.spUtil.put("number", user.getNumber());
                }
                if (!TextUtils.isEmpty(user.getIdentity())) {
                    MyApplication.spUtil.put("identity", user.getIdentity());
                }
                // With no user object, nothing further happens: no session is stored, no follow-up
                // requests run and no navigation occurs.
                if (userInfo != null) {
                    // Any exception here is printed and swallowed, so a failure partway leaves the
                    // earlier keys written and skips navigation.
                    try {
                        MyApplication.spUtil.put("token", userInfo.getToken());
                        MyApplication.spUtil.put("account", userInfo.getAccount());
                        MyApplication.spUtil.put("userState", userInfo.getUserState());
                        MyApplication.spUtil.put("headimg", userInfo.getHeadpic());
                        MyApplication.spUtil.put("limit_time", userInfo.getExpireTime());
                        MyApplication.spUtil.put("phone", userInfo.getPhone());
                        MyApplication.spUtil.put("nickname", userInfo.getNickname());
                        MyApplication.spUtil.put("companyType", userInfo.getCompanyType());
                        MyApplication.spUtil.put("corporateName", userInfo.getCorporateName());
                        // isShowBig reads account and companyType back from spUtil rather than
                        // from its arguments, so it must stay after the puts above.
                        isShowBig(userInfo.getAccount(), userInfo.getCompanyType());
                        registerTM(userInfo.getAccount());
                        // Posts with account as the added parameter and stores the reply's url
                        // under html5.
                        VolleyUtil.post(context, NetURL.GET_HTML, info -> MyApplication.spUtil.put("html5", info.getUrl()),
                                () -> VolleyUtil.PostValues.put("account", userInfo.getAccount()));
                        // Navigation does not wait for the three requests above; their callbacks
                        // run later against the stored state.
                        MainActivity.startIntent(LoginActivity.this.context);
                        MyApplication.delete(ProjectUtil.getClassName(LoginActivity.this));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                // PostValues is filled inside getPostParams, so the phone and password are read
                // when VolleyUtil asks for params. The last put returns the Map that is sent.
                VolleyUtil.PostValues.put("pushType", "2");
                VolleyUtil.PostValues.put("phone", phone.getText().toString().trim());
                LogUtil.i("regiserId============================" + registerId);
                VolleyUtil.PostValues.put("pushtoken", registerId);
                return VolleyUtil.PostValues.put("password", psw.getText().toString().trim());
            }
        });
    }

    /**
     * cxt must be an Activity; any other Context fails the cast with ClassCastException.
     */
    public static void startIntent(Context cxt) {
        Intent intent = new Intent(cxt, LoginActivity.class);
        ((Activity) cxt).startActivity(intent);
    }

    /**
     * Posts userId and orgCode as JSON, taken from spUtil's account and companyType rather than
     * from the parameters. On code "0" it stores the reply's isShowBigLecture flag.
     */
    public void isShowBig(String account, String code) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("orgCode", MyApplication.spUtil.get("companyType"));
        Gson gson = new Gson();
        // The map goes through a Gson string into a JSONObject for postJsonLis, for example
        // {"userId":"u1","orgCode":"c1"}.
        String jsonStr = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "https://api.example:9001/jt/team_login/isShowBigLecture";
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                // Closes the loading dialog opened in netLogin; registerTM's reply also closes it.
                DialogUtil.dismissLoading();
                try {
                    // A reply that is not valid JSON is printed and ignored, and a code other than
                    // "0" stores nothing.
                    TeamInfo baseBean = new Gson().fromJson(result.toString(), TeamInfo.class);
                    if (baseBean.code.equals("0")) {
                        MyApplication.spUtil.put("isShowBigLecture", baseBean.response.isShowBigLecture);

                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

            }

        });
    }

    /**
     * Logs in to TUILogin with a signature generated on the device from userid. Any error falls
     * back to registerTM without checking imRetried.
     */
    private void login(String userid) {
        String userSig = GenerateTestUserSig.genTestUserSig(userid);
        TUILogin.login(userid, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogUtil.i("login===========================================");
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                //再次请求IM服务器
                registerTM(userid);
            }
        });
    }

    /**
     * 方法描述：注册IM
     */
    public void registerTM(String userid) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userid);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(map);

        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "https://api.example:9001/jt/team_login/registerIm";
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                DialogUtil.dismissLoading();
                try {
                    TeamInfo baseBean = new Gson().fromJson(result.toString(), TeamInfo.class);
                    // On code "0", the returned usersig is cached in the TUi UserInfo singleton,
                    // and TUILogin signs in as response.integral rather than as the userid that
                    // was sent.
                    if (baseBean.code.equals("0")) {
                        com.ellavik.neiquan.personalins.TUi.UserInfo.getInstance().setUserSig(baseBean.response.usersig);

                        TUILogin.login(baseBean.response.integral, baseBean.response.usersig, new V2TIMCallback() {
                            @Override
                            public void onSuccess() {
                                // Success clears imRetried, so a later failure may retry once
                                // more.
                                imRetried = false;
                                com.ellavik.neiquan.personalins.TUi.UserInfo.getInstance().setAutoLogin(true);
                                com.ellavik.neiquan.personalins.TUi.UserInfo.getInstance().setUserId(baseBean.response.integral);
                                // TUIsign and TUIUSERID keep the IM credentials in spUtil beside
                                // the session keys.
                                MyApplication.spUtil.put("TUIsign", baseBean.response.usersig);
                                MyApplication.spUtil.put("TUIUSERID", baseBean.response.integral);
                                LogUtil.i("login===========================================");
                            }

                            @Override
                            public void onError(int errorCode, String errorMsg) {
                                //再次请求IM服务器
                                if (!imRetried) {
                                    // Only the first error re-runs registerTM, which fetches a
                                    // fresh signature. A second consecutive error does nothing, so
                                    // the chain ends after two attempts.
                                    imRetried = true;
                                    registerTM(userid);
                                }
                            }
                        });
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

            }

        });
    }
}
