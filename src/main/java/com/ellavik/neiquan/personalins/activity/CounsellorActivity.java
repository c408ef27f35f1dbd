/*
 * Hosts the coaching screen. It sets the title and back button, then places one coaching fragment
 * into fl_content. The fragment is chosen from the stored identity, and the number and taskType
 * extras the screen was started with become that fragment's arguments.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.fragment.CounsellorFragment;
import com.ellavik.neiquan.personalins.fragment.UMCoachingFragment;
import com.ellavik.neiquan.personalins.util.ProjectUtil;

/**
 * 辅导：经理（UM）看各组长的练习（UMCoachingFragment），组长看本组组员的练习（CounsellorFragment）。
 */
public class CounsellorActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_counsellor);
        MyApplication.add(ProjectUtil.getClassName(this), this);
        ((TextView) findViewById(R.id.title_title)).setText("辅导");
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // This runs only on a fresh start, because after recreation the fragment manager restores
        // the fragment already in fl_content. Replacing it again would discard that restored
        // fragment.
        if (savedInstanceState == null) {
            // Only an identity exactly equal to "UM" gets UMCoachingFragment. Any other value,
            // including a missing one, gets CounsellorFragment, and the constant-first equals
            // cannot throw on null.
            Fragment fragment = "UM".equals(MyApplication.spUtil.get("identity")) ? new UMCoachingFragment() : new CounsellorFragment();
            Bundle bundle = new Bundle();
            bundle.putString("number", getIntent().getStringExtra("number"));
            bundle.putString("taskType", getIntent().getStringExtra("taskType"));
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commit();
        }
    }

    public static void startIntent(Context context, String number) {
        // Without a task type the extra is sent as an empty string, not null.
        startIntent(context, number, "");
    }

    /**
     * The context must be an Activity, otherwise the cast below throws ClassCastException.
     */
    public static void startIntent(Context context, String number, String taskType) {
        Intent intent = new Intent(context, CounsellorActivity.class);
        intent.putExtra("number", number);
        intent.putExtra("taskType", taskType);
        ((Activity) context).startActivity(intent);
    }
}
