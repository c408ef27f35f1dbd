/*
 * Shows a screen titled 关于我们 whose only bound action is the back arrow, which finishes it. Each
 * time initView runs (onCreate calls it once, after binding views), it builds and shows a
 * two-button confirmation dialog. The dialog's click handlers have empty bodies, so confirming or
 * cancelling does no work of its own.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.widget.AlertDialog;

public class AboutUsActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    private Context context = this;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_aboutus);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("关于我们");
        // The dialog is created and shown directly from initView, so it appears as soon as the
        // screen opens, and it appears again whenever the activity is recreated.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("解散群")//设置对话框的标题
                .setMessage("您确定要解散该工作小组吗？")//设置对话框的内容
                //设置对话框的按钮
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).create();
        dialog.show();
    }

    /**
     * Only the back arrow is bound, so this switch has a single case.
     */
    @OnClick({R.id.title_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }
    /**
     * The context is cast to Activity, so callers must pass an Activity; no extras are sent.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, AboutUsActivity.class);
        ((Activity) context).startActivity(intent);
    }
}
