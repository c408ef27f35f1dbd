/*
 * Shows one course package. onCreate reads mealId and name from the extras that startIntent sets,
 * puts the name on screen at once, and then postHead asks the server for the package's details. On
 * a reply with code "0" and a response, the title is replaced and the description is filled in.
 * The start button hands mealId and the current name to NewTrainingActivity, so it passes the
 * server's name once the reply has arrived and the intent's name before that.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.MealDetailsInfo;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 套餐（课程包）详情：名称与介绍，“开始学习”进入该套餐的课程学习。
 */
public class MealDetailsActivity extends BaseActivity {
    /**
     * The activity itself, kept as a field so the anonymous listeners and the request callback can
     * pass it wherever a Context is needed.
     */
    private Context context = this;
    private String mealId, name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_mealdetails);
        mealId = getIntent().getStringExtra("mealId");
        name = getIntent().getStringExtra("name");
        ((TextView) findViewById(R.id.title_title)).setText("课程详情");
        ((TextView) findViewById(R.id.tv_title)).setText(name);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // name is read when the button is tapped, not when the listener is made, so an
                // update from postHead's reply is picked up.
                NewTrainingActivity.startIntent(context, mealId, name);
            }
        });
        postHead();
    }

    public void postHead() {
        Map<String, String> map = new HashMap<>();
        map.put("mealId", mealId);
        map.put("userId", MyApplication.spUtil.get("account"));
        try {
            // The map goes through Gson to JSON text and back into a JSONObject for the request
            // body. If that parse fails, the stack trace is printed and the request goes out with
            // whatever myJsonObject already held.
            myJsonObject = new JSONObject(new Gson().toJson(map));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:9001/jt/bigLecture/queryMealInfo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                MealDetailsInfo info = new Gson().fromJson(json, MealDetailsInfo.class);
                // Any other code, or a missing response, leaves both text views as they were.
                if (info.code.equals("0") && info.response != null) {
                    // Stored back into the field so the start button sends the server's name
                    // rather than the one from the intent.
                    name = info.response.name;
                    ((TextView) findViewById(R.id.tv_title)).setText(info.response.name);
                    ((TextView) findViewById(R.id.tv_content)).setText(info.response.content);
                }
            }
        });
    }

    /**
     * The context is cast to Activity to start the screen, so callers must pass an Activity.
     */
    public static void startIntent(Context context, String mealId, String name) {
        Intent intent = new Intent(context, MealDetailsActivity.class);
        intent.putExtra("mealId", mealId);
        intent.putExtra("name", name);
        ((Activity) context).startActivity(intent);
    }
}
