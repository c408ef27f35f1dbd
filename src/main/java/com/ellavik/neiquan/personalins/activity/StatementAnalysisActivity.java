/*
 * Hosts the report-analysis screen: it sets the title and back button and puts
 * UMPerformanceAnalysisFragment into fl_content.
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
 * 报表分析：机构业绩汇总与 UM、团队业绩排行（UMPerformanceAnalysisFragment）。
 */
public class StatementAnalysisActivity extends BaseActivity {

    /**
     * Passes "number" as an intent extra, but this activity never reads it.
     */
    public static void startIntent(Context context, String number) {
        Intent intent = new Intent(context, StatementAnalysisActivity.class);
        intent.putExtra("number", number);
        ((Activity) context).startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_statement_analysis);
        ((TextView) findViewById(R.id.title_title)).setText("报表分析");
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores it, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, new UMPerformanceAnalysisFragment()).commit();
        }
    }
}
