/*
 * Shows a two-page pager holding an information page and a conversation page, with two text views
 * acting as toggle buttons above it. initView builds the pages through initFragment and then wires
 * the buttons to switch pages. Both button clicks and page changes restyle the pair so that the
 * selected one has a blue background and white text. An "id" argument given to this fragment is
 * forwarded to the information page.
 */
package com.ellavik.neiquan.personalins.fragment;

import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.FragmentAdapter;
import com.ellavik.neiquan.personalins.base.BaseFragment;
import com.ellavik.neiquan.personalins.widget.tablayout.SlidingTabLayout;

/**
 * 交流界面
 */
public class ExchangeFragment extends BaseFragment {
    private LocalBroadcastManager broadcastManager;
    private BroadcastReceiver broadcastReceiver;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tv_shequ)
    TextView tvShequ;
    @BindView(R.id.tv_jiaoliu)
    TextView tvJiaoliu;
    /**
     * Kept as a field so the same instance gets the forwarded "id" bundle before it is added to
     * the adapter.
     */
    private InformationFragment informationFragment;

    @Override
    protected int getLayoutResource() {
        // This layout must contain all four ids that the binding class looks up, or binding fails.
        return R.layout.me_frg_exchange;
    }

    @Override
    protected void initView() {
        // Pages are set up first so the click handlers below have an adapter to switch between.
        initFragment();
        tvShequ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected button gets the blue background and white text, and the other gets
                // the plain background and secondary text colour; this matches the position 0
                // branch of onPageSelected.
                tvShequ.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
                tvShequ.setTextColor(getActivity().getResources().getColor(R.color.white));
                tvJiaoliu.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvJiaoliu.setTextColor(getActivity().getResources().getColor(R.color.text_color_02));
                // Index 0 is the information page because it is the first one added to the
                // adapter.
                viewPager.setCurrentItem(0);
            }
        });
        tvJiaoliu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvJiaoliu.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
                tvJiaoliu.setTextColor(getActivity().getResources().getColor(R.color.white));
                tvShequ.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvShequ.setTextColor(getActivity().getResources().getColor(R.color.text_color_02));
                viewPager.setCurrentItem(1);
            }
        });
    }


    public void initFragment() {
        // With only two pages, a limit of 2 keeps both page fragments alive while switching.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager());
        informationFragment = new InformationFragment();
        Bundle bundle = new Bundle();
        // Without arguments, the information page still receives a bundle, but it is empty and has
        // no "id" entry.
        if(getArguments()!=null){
            bundle.putString("id",getArguments().getString("id"));
        }
        informationFragment.setArguments(bundle);
        // The order of addFragment calls fixes the page indices, 0 for information and 1 for
        // conversation; the click handlers and onPageSelected rely on these numbers.
        adapter.addFragment(informationFragment,"阶T社区");
        adapter.addFragment(new ConversationFragment(),"交流");
        if (viewPager != null) {
            viewPager.setAdapter(adapter);
            // The sliding tab strip follows the same pager, so it stays in step with the two
            // buttons.
            tabLayout.setViewPager(viewPager);
        }
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Styling is repeated here so the buttons also match after a swipe; any position
                // other than 0 or 1 leaves them unchanged.
                if(position == 0){
                    //阶T社区
                    tvShequ.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
                    tvShequ.setTextColor(getActivity().getResources().getColor(R.color.white));
                    tvJiaoliu.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                    tvJiaoliu.setTextColor(getActivity().getResources().getColor(R.color.text_color_02));
                }else if(position == 1){
                    tvJiaoliu.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
                    tvJiaoliu.setTextColor(getActivity().getResources().getColor(R.color.white));
                    tvShequ.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                    tvShequ.setTextColor(getActivity().getResources().getColor(R.color.text_color_02));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
