/*
 * Screen where a code is typed into et_code. Confirming a non-empty value sets it as the RESULT_OK
 * result under "result", opens TeamDetailsActivity with the code and type "cap", then finishes.
 * Going back only finishes, so no OK result is set.
 */
package com.ellavik.neiquan.personalins.zxing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.TeamDetailsActivity;

/**
 * 扫一扫。这里没有摄像头扫码（设备的替身）：输入二维码内容，点“确定”后
 * 以 RESULT_OK 把内容放在 extra "result" 里交回调用的页面，并把内容交给团队详情（type "cap"），
 * 扫到的是团队二维码（"@@@" + 团队编号）时在那里加入团队。
 */
public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_capture);
        final EditText etCode = (EditText) findViewById(R.id.et_code);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text that is only whitespace trims to empty, so the tap does nothing and shows
                // no message.
                String code = etCode.getText().toString().trim();
                if (!TextUtils.isEmpty(code)) {
                    // The result is set before finish() so the calling page receives it when this
                    // screen closes.
                    setResult(RESULT_OK, new Intent().putExtra("result", code));
                    // Started before finish(), so the team details screen is launched from this
                    // activity while it is still running.
                    TeamDetailsActivity.startIntent(CaptureActivity.this, code, "cap");
                    finish();
                }
            }
        });
    }
}
