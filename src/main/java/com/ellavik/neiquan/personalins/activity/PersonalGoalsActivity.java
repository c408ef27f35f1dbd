/*
 * Shows a member's week of goals. onCreate copies the intent extras into fields, then initView
 * sets the titles and calls getInfo, which posts the member, the target id, the account, and the
 * week's start and stop dates. Each non-null day object in the reply becomes one row in llDays
 * that sums up that day's counts. Tapping a row opens TheNewTargetActivity for that day with
 * "noEdit".
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.Constant.NetURL;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.PersonalGoalsInfo;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 组员一周的每日达成：周一至周日各天的触客、有效沟通、邀约成功、面谈与成交件数；点某天查看当天目标。
 * week 为“yyyy-MM-dd至yyyy-MM-dd”结尾的周文字。
 */
public class PersonalGoalsActivity extends BaseActivity {
    private Context context = this;
    private String userId, userTargetId, week;
    private LinearLayout llDays;

    public static void startIntent(Context context, String userId, String userTargetId, String week, String number) {
        Intent intent = new Intent(context, PersonalGoalsActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("userTargetId", userTargetId);
        intent.putExtra("week", week);
        intent.putExtra("number", number);
        ((Activity) context).startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_personal_goals);
        // The extras must be read before initView, because initView ends by calling getInfo, which
        // cuts the dates out of week.
        userId = getIntent().getStringExtra("userId");
        userTargetId = getIntent().getStringExtra("userTargetId");
        week = getIntent().getStringExtra("week");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.title_title)).setText("个人目标");
        ((TextView) findViewById(R.id.tv_week)).setText(week);
        llDays = findViewById(R.id.ll_days);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getInfo();
    }

    public void getInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("userTargetId", userTargetId);
        // Dates are cut from the end of week, so any prefix is ignored. With a length of 30,
        // startTime is characters 9 to 18 and stopTime is characters 20 to 29, skipping the
        // one-character separator at 19. week needs at least 21 characters or substring throws.
        map.put("startTime", week.substring(week.length() - 21, week.length() - 11));
        map.put("stopTime", week.substring(week.length() - 10));
        map.put("account", MyApplication.spUtil.get("account"));
        try {
            myJsonObject = new JSONObject(new Gson().toJson(map));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, NetURL.QURYTSRDAYDATA, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                PersonalGoalsInfo info = new Gson().fromJson(s, PersonalGoalsInfo.class);
                if (info.code.equals("0") && info.response != null) {
                    PersonalGoalsInfo.ResponseInfoBean r = info.response;
                    // days and names are index-aligned, starting with Monday. A null day is
                    // skipped, so fewer than seven rows can appear, but each row keeps its own
                    // label.
                    PersonalGoalsInfo.Info[] days = {r.mon, r.tue, r.wed, r.thu, r.fri, r.sat, r.sun};
                    String[] names = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
                    // The rows are cleared first so that a repeated load replaces them instead of
                    // appending to them.
                    llDays.removeAllViews();
                    for (int i = 0; i < days.length; i++) {
                        if (days[i] != null) {
                            addDay(names[i], days[i]);
                        }
                    }
                }
            }
        });
    }

    private void addDay(String name, final PersonalGoalsInfo.Info day) {
        // Inflated with attachToRoot false so the layout params come from llDays; the row is then
        // added explicitly at the end of addDay.
        View row = LayoutInflater.from(context).inflate(R.layout.item_caculation, llDays, false);
        ((TextView) row.findViewById(R.id.tv_time)).setText(name + " " + day.dayTime);
        ((TextView) row.findViewById(R.id.tv_content)).setText("触客" + num(day.client) + " 有效沟通" + num(day.teleNum)
                + " 邀约" + num(day.introduce) + " 面谈" + num(day.visit) + " 成交" + num(day.demand) + "件");
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TheNewTargetActivity.startIntent(context, day.dayTime, "noEdit", userId, "1");
            }
        });
        llDays.addView(row);
    }

    /**
     * Shows 0 for a null or empty count, so a missing field reads as zero in the summary line
     * instead of as "null".
     */
    private static String num(String s) {
        return TextUtils.isEmpty(s) ? "0" : s;
    }
}
