/*
 * Shows a task report screen with two TeamDataFragment tabs, process indicators and study
 * training, in a ViewPager linked to a SlidingTabLayout. onCreate reads the launch extras into
 * fields. initView then sets the title, and initTabs builds the pages, passing id, type and userId
 * to both fragments. startIntent is the launcher; it puts those values into the intent under keys
 * that onCreate reads.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.FragmentAdapter;
import com.ellavik.neiquan.personalins.fragment.TeamDataFragment;
import com.ellavik.neiquan.personalins.fragment.TeamDataReportFrigment;
import com.ellavik.neiquan.personalins.info.ClassInfo;
import com.ellavik.neiquan.personalins.widget.tablayout.SlidingTabLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class TeamDataandStudyReportNewActivity extends BaseActivity implements  View.OnClickListener{
    @BindView(R.id.tabLayout)
    SlidingTabLayout mTabLayout ;

    @BindView(R.id.viewpager)
    ViewPager mViewpager ;

    @BindView(R.id.pop_linear)
    LinearLayout popLinear;

    @BindView(R.id.title_back)
    ImageView back;

    @BindView(R.id.title_title)
    TextView title;

    @BindView(R.id.title_iv)
    ImageView TitleRightIv;

    private TeamDataFragment teamDataFragment;
    private TeamDataFragment teamStudyFragment ;
    private TeamDataReportGroupAdapter teamDataReportAdapter ;


    private TeamDataReportFrigment teamDataReportFrigment ;

    private String time ;
    private String teamName ;
    private String userId ;
    private String type = "";
    private String taskType ;
    private String selectType ;
    private String taskChildId ;

    private Context context = this;

    private ClassInfo kpiGroupList;
    private ClassInfo studyGroupList;

    List<TextView> textViewList = new ArrayList<>();
    private List<String> stringList = new ArrayList<>();
    private DecimalFormat df2 = new DecimalFormat("######0");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_teacher_practiceaudit);
        ButterKnife.bind(TeamDataandStudyReportNewActivity.this);
        // The extras are read before initView because initTabs copies selectType, type and userId
        // into the fragment arguments.
        time = getIntent().getStringExtra("time");
        teamName = getIntent().getStringExtra("title");
        userId = getIntent().getStringExtra("userId");
        type = getIntent().getStringExtra("type");
        selectType = getIntent().getStringExtra("selectType");
        // startIntent stores the selection under "id" and never under "selectType", so on that
        // path the value always comes from this fallback. It is null only when neither key is
        // present.
        if (selectType == null) {
            selectType = getIntent().getStringExtra("id");
        }
        taskType = getIntent().getStringExtra("taskType");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("任务报告");
        initViewParge();
    }

    /**
     * Clicks on both title_back and title_iv arrive here, but only title_back has an action, which
     * closes the screen.
     */
    @Override
    @OnClick({R.id.title_back,R.id.title_iv})
    public void onClick(View view) {
        if (view.getId() == R.id.title_back) {
            finish();
        }
    }

    private void initViewParge() {
        initTabs();
    }

    private void initTabs(){
        // With two tabs, a limit of 1 keeps the other page alive while either one is shown.
        mViewpager.setOffscreenPageLimit(1);
        mViewpager.setCurrentItem(0);
        FragmentAdapter mAdapter = new FragmentAdapter(getSupportFragmentManager());
        teamDataFragment = new TeamDataFragment();
        teamStudyFragment = new TeamDataFragment();

        // Both fragments get identical arguments. They differ only by their position and title in
        // the adapter.
        Bundle bundle = new Bundle();
        bundle.putString("id", selectType);
        bundle.putString("type", type);
        bundle.putString("userId",userId);
        teamDataFragment.setArguments(bundle);

        Bundle bundle2 = new Bundle();
        bundle2.putString("id", selectType);
        bundle2.putString("type", type);
        bundle2.putString("userId",userId);
        teamStudyFragment.setArguments(bundle2);

        mAdapter.addFragment(teamDataFragment, "过程指标报告");
        mAdapter.addFragment(teamStudyFragment, "学习训练报告");

        mViewpager.setAdapter(mAdapter);
        mTabLayout.setViewPager(mViewpager);
    }

    /**
     * context must be an Activity because it is cast before startActivity. selectType is sent
     * under the "id" key.
     */
    public static void startIntent(Context context , String type,String selectType,String title,String userId){
        Intent intent = new Intent(context, TeamDataandStudyReportNewActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", selectType);
        intent.putExtra("title", title);
        intent.putExtra("userId", userId);
        ((Activity) context).startActivity(intent);
    }

}
