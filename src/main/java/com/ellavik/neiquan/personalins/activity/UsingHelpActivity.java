/*
 * Shows a help menu whose three views share one click handler: back closes the screen, search help
 * opens UsingSearchActivity and feedback opens FeedbacksListActivity.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ellavik.neiquan.personalins.R;

/**
 * 使用帮助：搜索帮助内容，或查看、提交意见反馈。
 */
public class UsingHelpActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_usinghelp);
        ((TextView) findViewById(R.id.title_title)).setText("使用帮助");
        findViewById(R.id.title_back).setOnClickListener(this);
        findViewById(R.id.tv_search_help).setOnClickListener(this);
        findViewById(R.id.tv_feedback).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The handler tells clicks apart by view id; a view with any other id does nothing, since
        // the switch has no default.
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_search_help:
                UsingSearchActivity.startIntent(this);
                break;
            case R.id.tv_feedback:
                FeedbacksListActivity.startIntent(this);
                break;
        }
    }

    /**
     * The context must be an Activity, as it is cast before starting.
     */
    public static void startIntent(Context context) {
        ((Activity) context).startActivity(new Intent(context, UsingHelpActivity.class));
    }
}
