/*
 * Shows the signed-in account's saved profile values on a read-only screen; nothing is fetched
 * from the network, so the values are whatever was last stored under these keys.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.util.GlideUtil;

/**
 * 账号信息：头像、昵称、手机号、签名、所属机构与到期时间（登录和"我的"页存下的信息）。
 */
public class UserInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_userinfo);
        ((TextView) findViewById(R.id.title_title)).setText("账号信息");
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each view reads one stored key: headimg for the round avatar, then nickname, phone,
        // usersign, corporateName and limit_time.
        GlideUtil.glideImgRound(this, MyApplication.spUtil.get("headimg"), (ImageView) findViewById(R.id.iv_head));
        ((TextView) findViewById(R.id.tv_nickname)).setText(MyApplication.spUtil.get("nickname"));
        ((TextView) findViewById(R.id.tv_phone)).setText(MyApplication.spUtil.get("phone"));
        ((TextView) findViewById(R.id.tv_sign)).setText(MyApplication.spUtil.get("usersign"));
        ((TextView) findViewById(R.id.tv_company)).setText(MyApplication.spUtil.get("corporateName"));
        ((TextView) findViewById(R.id.tv_limit_time)).setText(MyApplication.spUtil.get("limit_time"));
    }

    /**
     * The context must be an Activity, as it is cast before starting.
     */
    public static void startIntent(Context context) {
        ((Activity) context).startActivity(new Intent(context, UserInfoActivity.class));
    }
}
