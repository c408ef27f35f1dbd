/*
 * Shows a person's name, role and rounded avatar taken from the launching intent, and hosts a
 * DailyTrainingFragment for that person's training data in fl_content.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.fragment.DailyTrainingFragment;
import com.ellavik.neiquan.personalins.util.GlideUtil;

/**
 * 某人的训练详情：头像、姓名、身份，下面是这个人的训练数据（DailyTrainingFragment，按其 userid）。
 */
public class PersonTrainingDetailsActivity extends BaseActivity {

    /**
     * Packs all five values as string extras; onCreate reads name, role, headPic and userId back
     * under the same keys. The context must be an Activity because of the cast.
     */
    public static void startIntent(Context context, String number, String userId, String name, String headPic, String role) {
        Intent intent = new Intent(context, PersonTrainingDetailsActivity.class);
        intent.putExtra("number", number);
        intent.putExtra("userId", userId);
        intent.putExtra("name", name);
        intent.putExtra("headPic", headPic);
        intent.putExtra("role", role);
        ((Activity) context).startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_person_training);
        ((TextView) findViewById(R.id.title_title)).setText("训练详情");
        ((TextView) findViewById(R.id.tv_name)).setText(getIntent().getStringExtra("name"));
        ((TextView) findViewById(R.id.tv_role)).setText(getIntent().getStringExtra("role"));
        GlideUtil.glideImgRound(this, getIntent().getStringExtra("headPic"), (ImageView) findViewById(R.id.iv_avatar));
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Runs only on a fresh start, because after recreation the fragment manager restores the
        // existing fragment, and adding another one here would stack a second copy.
        if (savedInstanceState == null) {
            DailyTrainingFragment fragment = new DailyTrainingFragment();
            Bundle bundle = new Bundle();
            // The argument key is lowercase userid, unlike the intent extra userId, so the two
            // keys must not be confused.
            bundle.putString("userid", getIntent().getStringExtra("userId"));
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fragment).commit();
        }
    }
}
