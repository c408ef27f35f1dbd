/*
 * Shows a title bar with a back button and places one UMPerformanceAnalysisFragment in
 * fragment_content.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.fragment.UMPerformanceAnalysisFragment;

/**
 * 个人业绩分析：承载 UMPerformanceAnalysisFragment。
 */
public class UMPerformanceAcalysisActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_fragment_host);
        ((TextView) findViewById(R.id.title_title)).setText("个人业绩分析");
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores the earlier one, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_content, new UMPerformanceAnalysisFragment()).commit();
        }
    }

    /**
     * The context must be an Activity, as it is cast before starting.
     */
    public static void startIntent(Context context) {
        ((Activity) context).startActivity(new Intent(context, UMPerformanceAcalysisActivity.class));
    }
}
