/*
 * Entry screen for a user without a team. One click handler routes the back arrow to finish and
 * the create tile to CreatTeamActivity in "creat" mode with empty fields. The join tile goes to
 * the CaptureActivity scanner. Both tiles finish this screen after starting the next one, so
 * pressing back there skips it.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.zxing.CaptureActivity;

/**
 * 新手入职：还没有团队时，创建一个团队，或扫组长的二维码加入团队。
 */
public class NoteamActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The context is cast to Activity, so it must be one.
     */
    public static void startIntent(Context context) {
        ((Activity) context).startActivity(new Intent(context, NoteamActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_noteam);
        ((TextView) findViewById(R.id.title_title)).setText("新手入职");
        findViewById(R.id.title_back).setOnClickListener(this);
        findViewById(R.id.ll_creatteam).setOnClickListener(this);
        findViewById(R.id.ll_jointeam).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.ll_creatteam:
                // All four remaining arguments are passed as empty strings for a new team.
                CreatTeamActivity.startIntent(this, "creat", "", "", "", "");
                finish();
                break;
            case R.id.ll_jointeam:
                startActivity(new Intent(this, CaptureActivity.class));
                finish();
                break;
        }
    }
}
