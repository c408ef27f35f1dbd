/*
 * Shows two MonthPerformanceTrackingFragment pages in a ViewPager under sliding tabs labelled 管理职
 * and 销售职, built with type "1" and "2". onCreate reads the userId, userType, number and taskType
 * extras before initView, because page() copies them into each fragment's arguments. Only the
 * first page receives taskType. Every public startIntent overload sends null for the extras it
 * does not take.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.FragmentAdapter;
import com.ellavik.neiquan.personalins.fragment.MonthPerformanceTrackingFragment;
import com.ellavik.neiquan.personalins.widget.tablayout.SlidingTabLayout;

/**
 * 主管及以上的月度业绩追踪：第一页是本人当月与各周业绩（type "1"），第二页是下属本月业绩列表（type "2"），
 * 在下属列表里可点进某人填报其业绩。
 */
public class TLMonthPerformanceTrackingActivity extends BaseActivity {
    /**
     * Each of these is null when the overload used to launch the screen did not supply it.
     */
    private String userId, userType, number, taskType;

    public static void startIntent(Context context, String number) {
        startIntent(context, null, null, number, null);
    }

    public static void startIntent(Context context, String number, String taskType) {
        startIntent(context, null, null, number, taskType);
    }

    public static void startIntent(Context context, String userId, String userType, String number) {
        startIntent(context, userId, userType, number, null);
    }

    /**
     * Every overload funnels here. Unused extras are put as null, and getStringExtra reads them
     * back as null.
     */
    private static void startIntent(Context context, String userId, String userType, String number, String taskType) {
        Intent intent = new Intent(context, TLMonthPerformanceTrackingActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("userType", userType);
        intent.putExtra("number", number);
        intent.putExtra("taskType", taskType);
        ((Activity) context).startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_meetingmanger);
        userId = getIntent().getStringExtra("userId");
        userType = getIntent().getStringExtra("userType");
        number = getIntent().getStringExtra("number");
        taskType = getIntent().getStringExtra("taskType");
        // This runs after the four fields are set, because initView builds the pages from them.
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.title_title)).setText("月度业绩追踪");
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ViewPager viewPager = findViewById(R.id.viewpager);
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager());
        // Page order fixes the tabs: index 0 gets type "1" and index 1 gets type "2".
        fragmentAdapter.addFragment(page("1"), "管理职");
        fragmentAdapter.addFragment(page("2"), "销售职");
        // With only two pages, a limit of 2 keeps both fragments alive while switching tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(fragmentAdapter);
        ((SlidingTabLayout) findViewById(R.id.tabLayout)).setViewPager(viewPager);
    }

    /**
     * Builds a fragment whose arguments bundle carries the type and the launch extras. The
     * arguments are set before the adapter attaches the fragment.
     */
    private MonthPerformanceTrackingFragment page(String type) {
        MonthPerformanceTrackingFragment fragment = new MonthPerformanceTrackingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("userId", userId);
        bundle.putString("userType", userType);
        bundle.putString("number", number);
        // Only the "1" page gets a taskType key. The "2" page's bundle has no taskType at all.
        if (type.equals("1")) {
            bundle.putString("taskType", taskType);
        }
        fragment.setArguments(bundle);
        return fragment;
    }
}
