/*
 * Hosts a tabbed team data report screen: a ViewPager of TeamDataReportFrigment pages linked to a
 * SlidingTabLayout, under a title bar whose back button closes the screen. startIntent passes a
 * type string as an extra. initView reads it, and initFragment uses it both as a fragment argument
 * and to decide whether a third tab exists. onCreate must bind the views before initView runs,
 * because initView and initFragment use the bound fields.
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

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.FragmentAdapter;
import com.ellavik.neiquan.personalins.fragment.TeamDataReportFrigment;
import com.ellavik.neiquan.personalins.widget.tablayout.SlidingTabLayout;

public class TeamDataReportActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    private Context context = this;

    private TeamDataReportFrigment teamProcessDataReportFrigment ;
    private TeamDataReportFrigment teamDataStudyReportFrigment ;

    private TeamDataReportFrigment teamDataReportFrigment ;

    private String type ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_teamdata_report);
        ButterKnife.bind(TeamDataReportActivity.this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("团队数据报告");
        // Null when the launching intent has no "type" extra. initFragment treats null and empty
        // the same way.
        type = getIntent().getStringExtra("type");

        initFragment();
    }

    @OnClick({R.id.title_back})
    public void onClick(View view) {
        if (view.getId() == R.id.title_back) {
            finish();
        }
    }

    /**
     * context must be an Activity, since it is cast to Activity to start the screen. Any other
     * Context type throws ClassCastException.
     */
    public static void startIntent(Context context,String type){
        Intent intent = new Intent(context, TeamDataReportActivity.class);
        intent.putExtra("type",type);
        ((Activity)context).startActivity(intent);
    }

    public void  initFragment(){
        // A limit of 2 keeps up to two pages on each side of the current one alive. With at most
        // three tabs, every page stays in memory once created.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
        FragmentAdapter mAdapter = new FragmentAdapter( getSupportFragmentManager());
        teamProcessDataReportFrigment = new TeamDataReportFrigment();
        Bundle bundle = new Bundle();
        // Every page is the same fragment class, and the isTenCent value ("1", "2" or "3") is what
        // tells the pages apart.
        bundle.putString("isTenCent","1");
        bundle.putString("type",this.type);
        teamProcessDataReportFrigment.setArguments(bundle);
        teamDataStudyReportFrigment = new TeamDataReportFrigment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("isTenCent","2");
        bundle2.putString("type",this.type);
        teamDataStudyReportFrigment.setArguments(bundle2);

        mAdapter.addFragment(teamProcessDataReportFrigment, "过程指标报告");
        mAdapter.addFragment(teamDataStudyReportFrigment, "学习数据报告");
        // Worked case: type "tl" gives three tabs, while null, empty or any other value gives only
        // the first two. The third page receives no type argument.
        if(!TextUtils.isEmpty(type)){
            if(type.equals("tl")){
                teamDataReportFrigment = new TeamDataReportFrigment();
                Bundle bundle3 = new Bundle();
                bundle3.putString("isTenCent","3");
                teamDataReportFrigment.setArguments(bundle3);
                mAdapter.addFragment(teamDataReportFrigment,"团队报告");
            }
        }


        if(viewPager!=null){
            viewPager.setAdapter(mAdapter);
            tabLayout.setViewPager(viewPager);
        }
    }


}
