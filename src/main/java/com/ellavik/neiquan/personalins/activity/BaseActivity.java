/*
 * Base for the app's activities; it gives them a shared JSON request body, a helper that posts a
 * map as JSON, a standard title bar setup and a short toast. Subclasses call setContentView and
 * then initView themselves, since nothing here calls it.
 */
package com.ellavik.neiquan.personalins.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;
import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 所有页面的基类：子类在 onCreate 里 setContentView、绑定控件后调用 initView。
 */
public class BaseActivity extends AppCompatActivity {
    /** 子类组装请求参数时共用的 JSON 对象。 */
    protected JSONObject myJsonObject;

    /**
     * Empty hook for subclasses; overrides here call super first.
     */
    protected void initView() {
    }

    /** 以 map 作 JSON 请求体 post 到 url。 */
    protected void postMap(String url, Map<String, Object> map, VolleyUtil.OnSuccessListListenerJson listener) {
        try {
            // The map is turned to JSON text with Gson and then parsed into a JSONObject; if that
            // throws, the error is only printed and whatever myJsonObject held before is posted.
            myJsonObject = new JSONObject(new Gson().toJson(map));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(this, url, myJsonObject, listener);
    }

    /** 设标题栏的标题，返回键关闭本页。 */
    protected void initTitle(CharSequence title) {
        ((TextView) findViewById(R.id.title_title)).setText(title);
        // Needs a layout with title_title and title_back, so it must be called after
        // setContentView.
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    protected void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
