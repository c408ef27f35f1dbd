/*
 * Shows one user's performance data as three swipeable fragment pages and logs how long the screen
 * stayed open. A startIntent overload puts the user's details into the Intent. onCreate copies
 * them into fields, and initView hands them to each fragment through an arguments Bundle and picks
 * the first tab from selectType. onDestroy adds a timing record to a JSON string kept in
 * MyApplication.spUtil when the visit lasted more than ten seconds.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.ellavik.neiquan.personalins.fragment.PerformanceTrackingFragment;
import com.ellavik.neiquan.personalins.fragment.PerformanceTrackingUserFragment;
import com.ellavik.neiquan.personalins.info.BuriedPointInfo;
import com.ellavik.neiquan.personalins.widget.tablayout.SlidingTabLayout;
import com.ellavik.neiquan.personalins.widget.tablayout.listener.OnTabSelectListener;

public class TLPerformanceTrackingActivity extends BaseActivity implements OnTabSelectListener, View.OnClickListener {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    private Context context = this;

    /**
     * The two PerformanceTrackingFragment pages differ only in their "type" argument, "1" or "2".
     * The third page is a PerformanceTrackingUserFragment with type "3".
     */
    private PerformanceTrackingFragment performanceTrackingFragmentMin;
    private PerformanceTrackingFragment performanceTrackingFragment;
    private PerformanceTrackingUserFragment performanceTrackingUserFragment;

    /**
     * Intent extras copied in onCreate. Any extra that the chosen startIntent overload did not set
     * stays null and is passed to the fragments as null.
     */
    private String name;
    private String userId;
    private String number;
    private String userType;
    private String selectType;
    /**
     * Wall-clock start of the visit in milliseconds, set in onCreate and subtracted from the end
     * time in onDestroy.
     */
    private long bStartTime =0;

 
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_meetingmanger);
        // Binding must happen before initView, which writes to title, viewPager and tabLayout.
        ButterKnife.bind(this);
        bStartTime =System.currentTimeMillis();
        userId = getIntent().getStringExtra("userId");
        userType = getIntent().getStringExtra("userType");
        name = getIntent().getStringExtra("name");
        number = getIntent().getStringExtra("number");
        selectType = getIntent().getStringExtra("selectType");
        // Runs after the extras are read because it copies them into the fragment arguments.
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("每日复盘");
        // With a limit of 3 and only three pages, ViewPager keeps every fragment alive while
        // swiping instead of recreating it.
        viewPager.setOffscreenPageLimit(3);
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager());
        performanceTrackingFragmentMin = new PerformanceTrackingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", "1");
        bundle.putString("userId", userId);
        bundle.putString("userType", userType);
        bundle.putString("name", name);
        bundle.putString("number", number);
        performanceTrackingFragmentMin.setArguments(bundle);
        fragmentAdapter.addFragment(performanceTrackingFragmentMin, "管理职");

        performanceTrackingFragment = new PerformanceTrackingFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "2");
        bundle2.putString("userId", userId);
        bundle2.putString("userType", userType);
        bundle2.putString("number", number);
        performanceTrackingFragment.setArguments(bundle2);
        fragmentAdapter.addFragment(performanceTrackingFragment, "销售职");

        performanceTrackingUserFragment = new PerformanceTrackingUserFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putString("type", "3");
        bundle3.putString("userId", userId);
        bundle3.putString("userType", userType);
        bundle3.putString("number", number);
        performanceTrackingUserFragment.setArguments(bundle3);
        fragmentAdapter.addFragment(performanceTrackingUserFragment, "销售进程");

        // The tab strip takes its titles and page count from the pager's adapter, so the adapter
        // is set before setViewPager.
        viewPager.setAdapter(fragmentAdapter);
        tabLayout.setViewPager(viewPager);
        tabLayout.setOnTabSelectListener(this);
        // TextUtils.isEmpty also covers a null extra. Only the exact string "TSR" selects index 1,
        // the second tab; everything else opens the first.
        if (!TextUtils.isEmpty(selectType) && selectType.equals("TSR")) {
            viewPager.setCurrentItem(1);
        } else {
            viewPager.setCurrentItem(0);
        }
    }

    /**
     * The only id handled is the back button, which finishes the activity.
     */
    @OnClick(R.id.title_back)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            default:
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
     * Sets only number, so userId, userType, name and selectType reach onCreate as null. The
     * context is cast to Activity, so it must be one.
     */
    public static void startIntent(Context context, String number) {
        Intent intent = new Intent(context, TLPerformanceTrackingActivity.class);
        intent.putExtra("number", number);
        ((Activity) context).startActivity(intent);
    }

    public static void startIntent(Context context, String selectType, String number) {
        Intent intent = new Intent(context, TLPerformanceTrackingActivity.class);
        intent.putExtra("number", number);
        intent.putExtra("selectType", selectType);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Sets every user field but no selectType, so the pager opens on the first tab.
     */
    public static void startIntent(Context context, String userId, String userType, String name, String number) {
        Intent intent = new Intent(context, TLPerformanceTrackingActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("userType", userType);
        intent.putExtra("name", name);
        intent.putExtra("number", number);
        ((Activity) context).startActivity(intent);
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        long bEndTime =System.currentTimeMillis();
        // Only visits longer than 10 * 1000 ms are recorded. For example, a start of 1000 and an
        // end of 16000 gives 15000, which is logged as useTime "15000".
        if((bEndTime -bStartTime)>10*1000){
            BuriedPointInfo buriedPointInfo;
            // Reuses the record already saved under "buriedpointinfo" so that entries accumulate
            // across visits. When nothing is stored, a new record takes this visit's start time as
            // its startTime.
            if(!TextUtils.isEmpty( MyApplication.spUtil.get("buriedpointinfo"))){
                String info =MyApplication.spUtil.get("buriedpointinfo");
                buriedPointInfo = new Gson().fromJson(info,BuriedPointInfo.class);
            }
            else {
                buriedPointInfo = new BuriedPointInfo();
                buriedPointInfo.startTime = bStartTime+"";
            }

            // Each qualifying visit adds one entry tagged with clickType "20". Its userId comes
            // from the stored "account" value.
            BuriedPointInfo.ResponseInfoBean responseInfoBean = new BuriedPointInfo.ResponseInfoBean();
            responseInfoBean.userId = MyApplication.spUtil.get("account");
            responseInfoBean.startTime = bStartTime+"";
            responseInfoBean.endTime = bEndTime+"";
            responseInfoBean.useTime = (bEndTime -bStartTime)+"";
            responseInfoBean.clickType = "20";
            buriedPointInfo.modularJson.add(responseInfoBean);

            // The whole record, older entries included, is written back under the same key and
            // replaces the previous string.
            String info = new Gson().toJson(buriedPointInfo);
            MyApplication.spUtil.put("buriedpointinfo",info);
        }
    }
}
