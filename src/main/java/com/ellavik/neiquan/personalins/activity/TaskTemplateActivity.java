/*
 * Shows task templates in three swipeable tabs, each a separate TaskTemplateFrigment that receives
 * a "type" argument. initView builds the fragments in tab order: index 0 gets type "1", index 1
 * gets "2" and index 2 gets "3". It adds them with their titles to a FragmentAdapter, attaches the
 * adapter to the ViewPager, links the SlidingTabLayout to the pager and opens on the first tab.
 * The back icon closes the activity.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.FragmentAdapter;
import com.ellavik.neiquan.personalins.fragment.TaskTemplateFrigment;
import com.ellavik.neiquan.personalins.widget.tablayout.SlidingTabLayout;
import com.ellavik.neiquan.personalins.widget.tablayout.listener.OnTabSelectListener;

public class TaskTemplateActivity extends BaseActivity implements OnTabSelectListener {

    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    private TaskTemplateFrigment systemTaskTemplateFrigment;//系统模板
    private TaskTemplateFrigment taskTemplateFrigment;//用户模板
    private TaskTemplateFrigment myTaskTemplateFrigment;//我的模板

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_task_template);
        // Must come after setContentView and before initView, which uses the bound title,
        // tabLayout and viewPager.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("任务模板");
        // With three pages, a limit of 3 keeps every page created. From page 0, both pages 1 and 2
        // lie within three steps, so all three fragments stay alive whichever tab is shown.
        viewPager.setOffscreenPageLimit(3);
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager());
        systemTaskTemplateFrigment = new TaskTemplateFrigment();
        Bundle bundle = new Bundle();
        bundle.putString("type", "1");
        // Arguments are set before the fragment goes to the adapter, so they are in place before
        // it is attached.
        systemTaskTemplateFrigment.setArguments(bundle);
        fragmentAdapter.addFragment(systemTaskTemplateFrigment, "系统模板");
        taskTemplateFrigment = new TaskTemplateFrigment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "2");
        taskTemplateFrigment.setArguments(bundle2);
        fragmentAdapter.addFragment(taskTemplateFrigment, "用户模板");
        myTaskTemplateFrigment = new TaskTemplateFrigment();
        Bundle bundle3 = new Bundle();
        bundle3.putString("type", "3");
        myTaskTemplateFrigment.setArguments(bundle3);
        fragmentAdapter.addFragment(myTaskTemplateFrigment, "我的模板");
        viewPager.setAdapter(fragmentAdapter);
        // The tab strip is linked only after the pager has its adapter holding all three pages.
        tabLayout.setViewPager(viewPager);
        tabLayout.setOnTabSelectListener(this);
        viewPager.setCurrentItem(0);
    }

    @OnClick({R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }


    /**
     * The context is cast to Activity, so it must be one.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, TaskTemplateActivity.class);
        ((Activity) context).startActivity(intent);
    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }

}
