package com.ellavik.neiquan.personalins.activity;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONObject;

/**
 * 所有页面的基类：子类在 onCreate 里 setContentView、绑定控件后调用 initView。
 */
public class BaseActivity extends AppCompatActivity {
    /** 子类组装请求参数时共用的 JSON 对象。 */
    protected JSONObject myJsonObject;

    protected void initView() {
    }

    protected void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
