/*
 * Hosts a ViewPager of child fragments whose set and order depend on the "identity" value read
 * from MyApplication.spUtil, and keeps three pill-style TextViews (tvShequ, tvJiaoliu, tvReport)
 * highlighted to match the current page. initView first builds the pager in initFragment, then
 * registers two receivers for "home_changed_task" (one through LocalBroadcastManager, one on the
 * activity), each of which jumps to page 0, and finally wires the pill click listeners. A pill is
 * highlighted by giving it the blue background with white text and giving the other two the layout
 * background with text_color_02. Because page indices differ per identity, every click handler and
 * the page-change listener branches on the same identity string. onDestroyView unregisters both
 * receivers.
 */
package com.ellavik.neiquan.personalins.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.FragmentAdapter;
import com.ellavik.neiquan.personalins.base.BaseFragment;
import com.ellavik.neiquan.personalins.widget.tablayout.SlidingTabLayout;

/**
 * Which pages exist depends on the stored identity: "TL" gets four, "TSR" five, "NEW" two, any
 * other non-empty value two, and an empty identity two.
 */
public class TasksFrigment extends BaseFragment {
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tv_shequ)
    TextView tvShequ;
    @BindView(R.id.tv_jiaoliu)
    TextView tvJiaoliu;
    @BindView(R.id.tv_report)
    TextView tvReport;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    /**
     * These child fragments are recreated on every initFragment call, but only those added to the
     * adapter for the current identity become pages; the TL, TSR and DailyTraining ones are only
     * created in their matching identity branches and stay null otherwise.
     */
    private GroupTaskFragment groupTaskFragment;
    private AcquisitionHomeFragment acquisitionHomeFragment;
    private TeamTaskFragment taskFragment;
    private StatisticalReportFragment statisticalReportFragment;
    private TeamDataAndStudyReportFragment teamDataAndStudyReportFragment;
    private TLPerformanceTrackingFragment tlPerformanceTrackingFragment;
    private DailyTrainingFragment dailyTrainingFragment;
    private TSRPerformanceTrackingFragment tsrPerformanceTrackingFragment;
    private CounsellorFragment counsellorFragment;
    private HomeFragment homeFragment;

    @Override
    protected int getLayoutResource() {
        return R.layout.me_frg_task;
    }

    /**
     * Filled from the "type" fragment argument at the end of initView; it stays null when no
     * arguments were supplied.
     */
    private String type;

    @Override
    protected void initView() {
        // initFragment runs before the listeners are attached, so the pager already has its
        // adapter and initial page when the pills become clickable.
        initFragment();
        registerBroadcastReceiver();
        registerBoradcastReceiver();
        tvShequ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selects the first page and highlights tvShequ; for the other identity this pill
                // is hidden (GONE) in initFragment, so it cannot be clicked there.
                tvShequ.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
                tvShequ.setTextColor(getActivity().getResources().getColor(R.color.white));
                tvJiaoliu.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvJiaoliu.setTextColor(getActivity().getResources().getColor(R.color.text_color_02));
                tvReport.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvReport.setTextColor(getActivity().getResources().getColor(R.color.text_color_02));
                viewPager.setCurrentItem(0);
            }
        });
        tvJiaoliu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvJiaoliu.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
                tvJiaoliu.setTextColor(getActivity().getResources().getColor(R.color.white));
                tvShequ.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvShequ.setTextColor(getActivity().getResources().getColor(R.color.text_color_02));
                tvReport.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvReport.setTextColor(getActivity().getResources().getColor(R.color.text_color_02));
                // Page 1 is counsellorFragment for "TL" and dailyTrainingFragment for "TSR"; every
                // other identity, including an empty one, shows its tvJiaoliu page at index 0
                // (taskFragment, NEW's dailyTrainingFragment, or groupTaskFragment).
                if (MyApplication.spUtil.get("identity").equals("TL") || MyApplication.spUtil.get("identity").equals("TSR")) {
                    viewPager.setCurrentItem(1);


                } else {

                    viewPager.setCurrentItem(0);

                }
            }

        });
        tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvJiaoliu.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvJiaoliu.setTextColor(getActivity().getResources().getColor(R.color.text_color_02));
                tvShequ.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvShequ.setTextColor(getActivity().getResources().getColor(R.color.text_color_02));
                tvReport.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
                tvReport.setTextColor(getActivity().getResources().getColor(R.color.white));

                // For "TSR" this goes to page 1 (dailyTrainingFragment), the same page as
                // tvJiaoliu; otherwise page 2. With only two pages, ViewPager clamps index 2 to
                // the last page, so for example NEW lands on page 1
                // (tsrPerformanceTrackingFragment).
                if (MyApplication.spUtil.get("identity").equals("TSR")) {
                    viewPager.setCurrentItem(1);
                } else {
                    viewPager.setCurrentItem(2);
                }
            }
        });


        // Read after the listeners are wired; a null argument bundle simply leaves type unset.
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }


    }

    public void initFragment() {
        // A limit of 4 keeps up to four pages on each side alive, so even TSR's five pages all
        // stay created; the "else" identity branch lowers it to 2.
        viewPager.setOffscreenPageLimit(4);
        // Uses the child fragment manager so the page fragments belong to this fragment's
        // lifecycle rather than the activity's.
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager());
        groupTaskFragment = new GroupTaskFragment();
        acquisitionHomeFragment = new AcquisitionHomeFragment();
        taskFragment = new TeamTaskFragment();
        statisticalReportFragment = new StatisticalReportFragment();
        teamDataAndStudyReportFragment = new TeamDataAndStudyReportFragment();
        homeFragment = new HomeFragment();
        counsellorFragment = new CounsellorFragment();
        // TextUtils.isEmpty treats both null and "" as empty, so a missing identity falls through
        // to the final else with two pages.
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
            // TL layout: page 0 groupTask, 1 counsellor, 2 teamDataAndStudyReport, 3
            // tlPerformanceTracking; the page is selected again at the bottom of this method once
            // the adapter is attached.
            if (MyApplication.spUtil.get("identity").equals("TL")) {
                tvShequ.setText("任务清单");
                tvJiaoliu.setText("组员管理");
                tlPerformanceTrackingFragment = new TLPerformanceTrackingFragment();
                Bundle bundle = new Bundle();
                bundle.putString("number", MyApplication.spUtil.get("number"));
                tlPerformanceTrackingFragment.setArguments(bundle);
                // The same Bundle instance, holding the stored "number", is handed to both
                // fragments.
                counsellorFragment.setArguments(bundle);
                fragmentAdapter.addFragment(groupTaskFragment, "任务清单");
                fragmentAdapter.addFragment(counsellorFragment, "训练详情");

                fragmentAdapter.addFragment(teamDataAndStudyReportFragment, "进度报告");
                fragmentAdapter.addFragment(tlPerformanceTrackingFragment, "查看复盘");
                viewPager.setCurrentItem(2);


            } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                tvShequ.setText("任务清单");
                tvJiaoliu.setText("训练详情");
                dailyTrainingFragment = new DailyTrainingFragment();
                tsrPerformanceTrackingFragment = new TSRPerformanceTrackingFragment();
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                tsrPerformanceTrackingFragment.setArguments(bundle);
                fragmentAdapter.addFragment(groupTaskFragment, "任务清单");
                fragmentAdapter.addFragment(dailyTrainingFragment, "训练详情");
                fragmentAdapter.addFragment(statisticalReportFragment, "进度详情");
                fragmentAdapter.addFragment(tsrPerformanceTrackingFragment, "查看复盘");
                fragmentAdapter.addFragment(homeFragment, "销售进程");
                viewPager.setOffscreenPageLimit(4);
            } else if (MyApplication.spUtil.get("identity").equals("NEW")) {
                tvShequ.setText("任务清单");
                tvJiaoliu.setText("训练详情");
                dailyTrainingFragment = new DailyTrainingFragment();
                tsrPerformanceTrackingFragment = new TSRPerformanceTrackingFragment();
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                tsrPerformanceTrackingFragment.setArguments(bundle);
                fragmentAdapter.addFragment(dailyTrainingFragment, "训练详情");
                fragmentAdapter.addFragment(tsrPerformanceTrackingFragment, "查看复盘");
                viewPager.setOffscreenPageLimit(4);
            } else {

                viewPager.setOffscreenPageLimit(2);
                viewPager.setCurrentItem(0);
                tvJiaoliu.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
                tvJiaoliu.setTextColor(getActivity().getResources().getColor(R.color.white));
                tvShequ.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvShequ.setTextColor(getActivity().getResources().getColor(R.color.text_color_02));
                tvReport.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvReport.setTextColor(getActivity().getResources().getColor(R.color.text_color_02));
                tvShequ.setText("任务清单");
                tvJiaoliu.setText("团队管理");
                tvShequ.setVisibility(View.GONE);
                fragmentAdapter.addFragment(taskFragment, "团队管理");
                fragmentAdapter.addFragment(teamDataAndStudyReportFragment, "进度报告");


            }
        } else {


            tvShequ.setText("任务清单");
            tvJiaoliu.setText("预约客户");
            fragmentAdapter.addFragment(groupTaskFragment, "任务清单");
            fragmentAdapter.addFragment(statisticalReportFragment, "进度报告");

        }


        // The adapter is set before tabLayout is attached to the pager.
        if (viewPager != null) {
            viewPager.setAdapter(fragmentAdapter);
            tabLayout.setViewPager(viewPager);

            if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {


                // TL opens on page 2 (teamDataAndStudyReportFragment) with tvReport highlighted,
                // and the third tab title is recolored to color3b97fb.
                if (MyApplication.spUtil.get("identity").equals("TL")) {

                    tvJiaoliu.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                    tvJiaoliu.setTextColor(getActivity().getResources().getColor(R.color.text_color_02));
                    tvShequ.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                    tvShequ.setTextColor(getActivity().getResources().getColor(R.color.text_color_02));
                    tvReport.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
                    tvReport.setTextColor(getActivity().getResources().getColor(R.color.white));
                    viewPager.setCurrentItem(2);
                    tabLayout.getTitleView(2).setTextColor(getActivity().getResources().getColor(R.color.color3b97fb));

                }

            }
        }
        // Keeps the pills in step with swipes. TL is excluded, so its highlight only changes on
        // pill clicks. Only pages 0 and 1 change the highlight; reaching page 2 or later leaves
        // the previous pill lit.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (!MyApplication.spUtil.get("identity").equals("TL")) {
                    // For TSR, page 0 lights tvShequ and page 1 lights tvReport, matching
                    // tvReport's click target.
                    if (MyApplication.spUtil.get("identity").equals("TSR")) {
                        {
                            if (i == 0) {

                                tvShequ.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
                                tvShequ.setTextColor(getActivity().getResources().getColor(R.color.white));
                                tvJiaoliu.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                                tvJiaoliu.setTextColor(getActivity().getResources().getColor(R.color.text_color_02));
                                tvReport.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                                tvReport.setTextColor(getActivity().getResources().getColor(R.color.text_color_02));
                            } else if (i == 1) {

                                tvReport.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
                                tvReport.setTextColor(getActivity().getResources().getColor(R.color.white));
                                tvShequ.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                                tvShequ.setTextColor(getActivity().getResources().getColor(R.color.text_color_02));
                                tvJiaoliu.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                                tvJiaoliu.setTextColor(getActivity().getResources().getColor(R.color.text_color_02));

                            }
                        }
                    } else {
                        // For every other identity, page 0 lights tvJiaoliu and page 1 lights
                        // tvReport.
                        if (i == 0) {
                            tvJiaoliu.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
                            tvJiaoliu.setTextColor(getActivity().getResources().getColor(R.color.white));
                            tvShequ.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                            tvShequ.setTextColor(getActivity().getResources().getColor(R.color.text_color_02));
                            tvReport.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                            tvReport.setTextColor(getActivity().getResources().getColor(R.color.text_color_02));
                        } else if (i == 1) {
                            tvJiaoliu.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                            tvJiaoliu.setTextColor(getActivity().getResources().getColor(R.color.text_color_02));
                            tvShequ.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                            tvShequ.setTextColor(getActivity().getResources().getColor(R.color.text_color_02));
                            tvReport.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
                            tvReport.setTextColor(getActivity().getResources().getColor(R.color.white));

                        }

                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Both receivers registered in initView are removed here.
        unregisterBroadcastReceiver();
    }

    private LocalBroadcastManager broadcastManager;
    private BroadcastReceiver broadcastReceiver;
    /**
     * Registered on the activity context by registerBoradcastReceiver. Like broadcastReceiver, it
     * moves the pager to page 0 on "home_changed_task", so a local broadcast and a context
     * broadcast of that action have the same effect.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals("home_changed_task")) {
                viewPager.setCurrentItem(0);
            }

        }
    };

    /**
     * Must be matched with both registrations in initView. Context.unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered.
     */
    private void unregisterBroadcastReceiver() {
        broadcastManager.unregisterReceiver(broadcastReceiver);
        getActivity().unregisterReceiver(mBroadcastReceiver);
    }

    private void registerBroadcastReceiver() {
        // LocalBroadcastManager delivers only to receivers inside this app process. The instance
        // is kept so onDestroyView can unregister through it.
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("home_changed_task");
        broadcastReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("home_changed_task")) {
                    viewPager.setCurrentItem(0);
                }


            }
        };
        broadcastManager.registerReceiver(broadcastReceiver, intentFilter);
    }

    public void registerBoradcastReceiver() {
        IntentFilter mUpdateIntentFilter = new IntentFilter();
        mUpdateIntentFilter.addAction("home_changed_task");
        getActivity().registerReceiver(mBroadcastReceiver, mUpdateIntentFilter);
    }

}
