/*
 * Hosts three pages in a tabbed pager: two PerformanceTrackingFragment instances with type "1" and
 * "2", and a PerformanceTrackingUserFragment with type "3". Each page gets the user details read
 * from this fragment's own arguments. The shared layout's title bar is hidden, and the second page
 * is selected at start. setMenuVisibility tells the type "2" page to reload when this fragment
 * turns visible.
 */
package com.ellavik.neiquan.personalins.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.FragmentAdapter;
import com.ellavik.neiquan.personalins.base.BaseFragment;
import com.ellavik.neiquan.personalins.widget.tablayout.SlidingTabLayout;
import com.ellavik.neiquan.personalins.widget.tablayout.listener.OnTabSelectListener;

//自己tab
public class TLPerformanceTrackingFragment extends BaseFragment implements OnTabSelectListener, View.OnClickListener {
    private static String TAG = "AcquisitionHomeFragment";
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.title)
    LinearLayout linTitle;
    private PerformanceTrackingFragment performanceTrackingFragment;
    private PerformanceTrackingFragment performanceTrackingFragmentMin;
    private PerformanceTrackingUserFragment performanceTrackingUserFragment;
    private String userId;
    private String userType;
    private String selectType;
    private String name;
    private String number;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    /**
     * Time in milliseconds when initView ran.
     */
    private long bStartTime = 0;


    @Override
    protected int getLayoutResource() {
        return R.layout.me_act_meetingmanger;
    }

    @Override
    protected void initView() {
        // Hides the title bar that comes with the shared layout.
        linTitle.setVisibility(View.GONE);
        bStartTime = System.currentTimeMillis();
        // Without arguments all five strings stay null and are passed on to the pages as null.
        if (getArguments() != null) {
            userId = getArguments().getString("userId");
            userType = getArguments().getString("userType");
            name = getArguments().getString("name");
            number = getArguments().getString("number");
            selectType = getArguments().getString("selectType");
        }
        // Keeps up to three pages on each side alive, so all three keep their state while
        // switching tabs.
        viewPager.setOffscreenPageLimit(3);
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager());
        performanceTrackingFragmentMin = new PerformanceTrackingFragment();
        Bundle bundle_min = new Bundle();
        // Only this first page gets "name"; the other two get userId, userType and number.
        bundle_min.putString("type", "1");
        bundle_min.putString("userId", userId);
        bundle_min.putString("userType", userType);
        bundle_min.putString("name", name);
        bundle_min.putString("number", number);
        performanceTrackingFragmentMin.setArguments(bundle_min);
        fragmentAdapter.addFragment(performanceTrackingFragmentMin, "管理职");
        performanceTrackingFragment = new PerformanceTrackingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", "2");
        bundle.putString("userId", userId);
        bundle.putString("userType", userType);
        bundle.putString("number", number);
        performanceTrackingFragment.setArguments(bundle);
        fragmentAdapter.addFragment(performanceTrackingFragment, "销售职");
        performanceTrackingUserFragment = new PerformanceTrackingUserFragment();
        Bundle bundle_user = new Bundle();
        bundle_user.putString("type", "3");
        bundle_user.putString("userId", userId);
        bundle_user.putString("userType", userType);
        bundle_user.putString("number", number);
        performanceTrackingUserFragment.setArguments(bundle_user);
        fragmentAdapter.addFragment(performanceTrackingUserFragment, "销售进程");
        viewPager.setAdapter(fragmentAdapter);
        tabLayout.setViewPager(viewPager);
        tabLayout.setOnTabSelectListener(this);
        // Index 1 is the "销售职" page, so it opens first.
        viewPager.setCurrentItem(1);
    }

    /**
     * Tab callbacks do nothing; the pager handles page switching itself.
     */
    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Whenever this fragment becomes visible after its pages exist, the "销售职" page reloads, whichever tab is selected.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // The null check skips the call until initView has created the pages.
        if (menuVisible && performanceTrackingFragment != null){//可见
            performanceTrackingFragment.reFush();
        }
    }
}
