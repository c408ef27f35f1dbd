/*
 * Shows a title bar with a back button and hosts one StatisticalReportFragment in fl_content.
 * onCreate sets the layout before calling initView, because initView looks up views in that
 * layout.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.fragment.StatisticalReportFragment;

/**
 * 统计报表：标题栏下放一页 StatisticalReportFragment（登录用户自己的任务进度）。
 */
public class StatisticalReportActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_statistical_report);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.title_title)).setText("统计报表");
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The fragment is added only when fl_content is empty. When the activity is recreated, the
        // fragment manager may already have restored the fragment, so this avoids stacking a
        // second copy on top.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, new StatisticalReportFragment())
                    .commitAllowingStateLoss();
        }
    }

    /**
     * The context must be an Activity, because it is cast to one to start this screen.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, StatisticalReportActivity.class);
        ((Activity) context).startActivity(intent);
    }
}
