/*
 * Shows a help screen for bulk importing and offers two actions on one fixed spreadsheet address:
 * copying it to the clipboard as plain text, or handing it to another app through an ACTION_VIEW
 * intent. Layout views are bound with ButterKnife, and a single onClick serves the back button and
 * both actions.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.personalins.R;

public class BulkImportCustomersActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView tvComplete;
    /**
     * Holds the activity itself and is set when the instance is built.
     */
    private Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_bulkimprotcustomers);
        // Binding must follow setContentView, and initView must follow binding, because initView
        // writes to title and tvComplete.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 控件初始化
     */
    @Override
    protected void initView() {
        super.initView();
        title.setText("批量导入业绩帮助");
        tvComplete.setVisibility(View.VISIBLE);

    }


    /**
     * The binding class attaches this method to each listed id, and each branch matches one of
     * them.
     */
    @OnClick({R.id.title_back, R.id.tv_copy, R.id.tv_dowen})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_copy:
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("Label", "http://downloads.example/defaultimage/2022092614493179421837496.xlsx");
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                showToast("复制成功");
                break;
            case R.id.tv_dowen:
                // If no installed app can open the address, startActivity throws
                // ActivityNotFoundException; it is caught and only logged, so the screen stays
                // open.
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse("http://downloads.example/defaultimage/2022092614493179421837496.xlsx"));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    public static void startIntent(Context context) {
        // The cast means context must be an Activity; any other Context throws ClassCastException.
        Intent intent = new Intent(context, BulkImportCustomersActivity.class);
        ((Activity) context).startActivity(intent);
    }
}
