/*
 * Hosts a titled tab screen with a search button and a ViewPager holding two
 * InformationDetailsFragment pages, created with "isTenCent" set to "4" and "3". initView sets up
 * the title bar, builds the pages and then registers a local broadcast receiver for
 * "home_changed_shequ" that calls onRefresh on both pages. onDestroyView unregisters the receiver,
 * so it only listens while the view exists.
 */
package com.ellavik.neiquan.personalins.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.SotTopicSearchActivity;
import com.ellavik.neiquan.personalins.adapter.FragmentAdapter;
import com.ellavik.neiquan.personalins.adapter.InformationItemAdapter;
import com.ellavik.neiquan.personalins.base.BaseFragment;
import com.ellavik.neiquan.personalins.info.TeamListInfo;
import com.ellavik.neiquan.personalins.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class InformationFragment extends BaseFragment {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_iv)
    ImageView ivTitle;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    private InformationDetailsFragment informationDetailsFragment;
    private BroadcastReceiver broadcastReceiver;
    private LocalBroadcastManager broadcastManager;
    private InformationItemAdapter informationItemAdapter;
    /**
     * These two pages are the ones the adapter shows and the broadcast refreshes.
     */
    private InformationDetailsFragment tenCentFragement;
    private InformationDetailsFragment CompanyFragement;
    private String id;
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();


    @Override
    protected int getLayoutResource() {
        return R.layout.me_frg_information;

    }


    @Override
    protected void initView() {

        if (getArguments() != null) {
            id = getArguments().getString("id");
        }
        back.setVisibility(View.GONE);
        title.setText("共享社区");
        ivTitle.setImageDrawable(getResources().getDrawable(R.mipmap.icon_search));
        ivTitle.setVisibility(View.VISIBLE);
        ivTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The search screen is opened with an empty "list" extra.
                startActivity(new Intent(getActivity(), SotTopicSearchActivity.class).putExtra("list", ""));
            }
        });

        // Pages are built before the receiver is registered, so onReceive always finds both page
        // fields set.
        initFragment();
        // A post shared from AddSheardActivity or ShareActivity reloads the feed.
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Each page's onRefresh does nothing while its list view is not bound.
                tenCentFragement.onRefresh();
                CompanyFragement.onRefresh();
            }
        };
        broadcastManager.registerReceiver(broadcastReceiver, new IntentFilter("home_changed_shequ"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initView; a new receiver is registered each time the view
        // is recreated.
        broadcastManager.unregisterReceiver(broadcastReceiver);
    }


    public void initFragment() {
        // A limit of 2 keeps both page views alive while switching tabs, so each page keeps its
        // rows and page cursor.
        viewPager.setOffscreenPageLimit(2);
        // The child fragment manager ties the page fragments to this fragment's lifecycle.
        FragmentAdapter fapAdapter = new FragmentAdapter(getChildFragmentManager());
        informationDetailsFragment = new InformationDetailsFragment();
        Bundle arg = new Bundle();
        arg.putString("isTenCent", "3");
        informationDetailsFragment.setArguments(arg);

        tenCentFragement = new InformationDetailsFragment();
        Bundle arg2 = new Bundle();
        arg2.putString("isTenCent", "4");
        tenCentFragement.setArguments(arg2);

        CompanyFragement = new InformationDetailsFragment();
        Bundle arg3 = new Bundle();
        arg3.putString("isTenCent", "3");
        CompanyFragement.setArguments(arg3);

        // Tab order is the "4" page first, then the "3" page; setCurrentItem(0) below opens the
        // first.
        fapAdapter.addFragment(tenCentFragement, getString(R.string.tencent_vipcn));
        fapAdapter.addFragment(CompanyFragement, "远媒动态");
        if (viewPager != null) {
            viewPager.setAdapter(fapAdapter);
            // The tab strip takes its tabs from the adapter's page titles.
            tabLayout.setViewPager(viewPager);
        }
        viewPager.setCurrentItem(0);
    }

}
