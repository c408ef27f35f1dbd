/*
 * Loads the url extra in the platform WebView under the title extra's heading; startIntent packs
 * type, title and url into the intent.
 */
package com.ellavik.neiquan.personalins.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ellavik.neiquan.personalins.R;

/**
 * 用系统 WebView（不用 X5 内核）显示一个网页，如首次启动时的隐私政策与用户协议。
 * type 说明来源（"3"：协议页），title 为标题，url 为要打开的地址。
 */
public class HtmlNoXActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_html_nox);
        initTitle(getIntent().getStringExtra("title"));
        WebView webView = (WebView) findViewById(R.id.webview);
        // A plain WebViewClient keeps links tapped on the page loading inside this WebView instead
        // of handing them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    public static void startIntent(Context context, String type, String title, String url) {
        Intent intent = new Intent(context, HtmlNoXActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        // Unlike HtmlActivity.startIntent, this does not cast context to Activity.
        context.startActivity(intent);
    }
}
