/*
 * Opens a server page chosen by type in an X5WebView, with the title extra as its heading. For
 * example, type "2" loads NetURL.USER_AGREEMENT followed by "?type=2".
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ellavik.neiquan.personalins.Constant.NetURL;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.util.utils.X5WebView;

/**
 * 服务器提供的说明页（如"关于我们"、协议），按 type 取页面，用 X5 内核的 WebView 显示。
 */
public class HtmlActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_html);
        initTitle(getIntent().getStringExtra("title"));
        X5WebView webView = (X5WebView) findViewById(R.id.webview);
        webView.loadUrl(NetURL.USER_AGREEMENT + "?type=" + getIntent().getStringExtra("type"));
    }

    /**
     * context must be an Activity, since it is cast before startActivity.
     */
    public static void startIntent(Context context, String type, String title) {
        Intent intent = new Intent(context, HtmlActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        ((Activity) context).startActivity(intent);
    }
}
