/*
 * Shows the group meeting screen as a ViewPager with a single MeetingPreviewFragment, passing it
 * the "number" and "userid" extras from the launching intent. The tab strip is hidden, so only the
 * preview page is shown. A broadcast receiver for the "ref_meeting" action is registered in
 * onCreate and unregistered in onDestroy; it returns the pager to its first page. On destroy,
 * visits longer than ten seconds are appended as an entry with click type "21" to a JSON record
 * kept in MyApplication.spUtil under "buriedpointinfo".
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.FragmentAdapter;
import com.ellavik.neiquan.personalins.fragment.EveryDayFragment;
import com.ellavik.neiquan.personalins.fragment.MeetingPreviewFragment;
import com.ellavik.neiquan.personalins.info.BuriedPointInfo;
import com.ellavik.neiquan.personalins.widget.tablayout.SlidingTabLayout;
import com.ellavik.neiquan.personalins.widget.tablayout.listener.OnTabSelectListener;

public class MeetingMangerActivity extends BaseActivity implements OnTabSelectListener, View.OnClickListener {


    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    private MeetingPreviewFragment meetingPreviewFragment;
    private EveryDayFragment weekFragment;
    /**
     * Copied from the intent extras in initView and handed on to the fragment; either may be null
     * if the caller did not supply it.
     */
    private String number;
    private String userid;
    /**
     * Set in onCreate and read in onDestroy to compute how long the screen stayed open.
     */
    private long bStartTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregisterReceiver in onDestroy, so the receiver lives exactly as long as
        // the activity.
        registerBoradcastReceiver();
        bStartTime = System.currentTimeMillis();
        setContentView(R.layout.me_act_meetingmanger);
        // Binding has to come before initView, which dereferences the bound title, tabLayout and
        // viewPager fields.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("小组会议");
        number = getIntent().getStringExtra("number");
        userid = getIntent().getStringExtra("userid");
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(0);

        //创建adapter
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());


        meetingPreviewFragment = new MeetingPreviewFragment();
        // The arguments bundle carries a fixed "day" type plus the two intent extras, which may be
        // null.
        Bundle daybundle = new Bundle();
        daybundle.putString("type", "day");
        daybundle.putString("number", number);
        daybundle.putString("userid", userid);
        meetingPreviewFragment.setArguments(daybundle);


        //将fragment添加到集合中
        adapter.addFragment(meetingPreviewFragment, "会议预览");
        if (!TextUtils.isEmpty(userid)) {
            tabLayout.setVisibility(View.GONE);
        }
        // The tab strip is hidden in every case, so the check on userid above has no visible
        // effect of its own.
        tabLayout.setVisibility(View.GONE);
        //最后viewpager适配adapter（注意顺序）
        viewPager.setAdapter(adapter);

        //viewpager把指针交给tablayout（注意顺序）
        tabLayout.setViewPager(viewPager);
        // Both tab callbacks below are empty, so selecting a tab only changes the page.
        tabLayout.setOnTabSelectListener(this);


    }


    /**
     * Only the back arrow is routed here, and it closes the screen.
     */
    @OnClick({R.id.title_back})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * The context is cast to Activity, so the caller must pass an Activity; any other Context
     * fails the cast.
     */
    public static void startIntent(Context context, String number, String userid) {
        Intent intent = new Intent(context, MeetingMangerActivity.class);
        intent.putExtra("number", number);
        intent.putExtra("userid", userid);
        ((Activity) context).startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 在页面停留小于10秒的或不添加进埋点
        long bEndTime = System.currentTimeMillis();
        // Strictly greater than: opened at 1,000,000 ms and destroyed at 1,012,500 ms gives 12,500
        // and is recorded, while exactly 10,000 ms is not.
        if ((bEndTime - bStartTime) > 10000) {
            BuriedPointInfo request = new BuriedPointInfo();
            // An existing stored record is parsed so the new entry is appended to it; startTime is
            // set only when a fresh record is started, so it keeps the earliest recorded visit.
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo"))) {
                Gson gson = new Gson();
                request = gson.fromJson(MyApplication.spUtil.get("buriedpointinfo"), BuriedPointInfo.class);
            } else {
                request.startTime = bStartTime + "";
            }

            BuriedPointInfo.ResponseInfoBean bInfo = new BuriedPointInfo.ResponseInfoBean();
            bInfo.userId = MyApplication.spUtil.get("account");
            bInfo.startTime = bStartTime + "";
            bInfo.endTime = bEndTime + "";
            // Subtraction binds before string concatenation here, so 12,500 ms becomes "12500"
            // rather than two joined numbers.
            bInfo.useTime = bEndTime - bStartTime + "";
            bInfo.clickType = "21";
            request.modularJson.add(bInfo);

            Gson gson = new Gson();
            String json = gson.toJson(request);
            // The whole record, old entries included, is serialized again and overwrites the
            // stored value.
            MyApplication.spUtil.put("buriedpointinfo", json);
        }
        unregisterReceiver(mBroadcastReceiver);
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter admits only this action, so the check guards against nothing else
            // reaching the receiver.
            if (intent.getAction().equals("ref_meeting")) {
                viewPager.setCurrentItem(0);
            }
        }
    };

    public void registerBoradcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ref_meeting");
        registerReceiver(mBroadcastReceiver, intentFilter);
    }
}
