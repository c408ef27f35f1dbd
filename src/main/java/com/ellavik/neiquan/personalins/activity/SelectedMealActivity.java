/*
 * Hosts the learning screen. It reads an optional userid extra, decides whether to show the header
 * row and how many course pages to offer, and routes taps on the header items to other activities
 * with that userid attached. onCreate fixes the order: layout, view binding, registration with
 * MyApplication, then initView, which hides the tab strip, and initViewParge, which may show it
 * again and build the pager. Tab taps and page swipes apply the same background styling, so the
 * two tabs look alike however the page changes. On destroy, a visit longer than ten seconds is
 * appended as a timing record to JSON held in MyApplication.spUtil.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.FragmentAdapter;
import com.ellavik.neiquan.personalins.fragment.AdministrativeOffessFrigment;
import com.ellavik.neiquan.personalins.fragment.SalePositionFrigment;
import com.ellavik.neiquan.personalins.info.BuriedPointInfo;
import com.ellavik.neiquan.personalins.util.ProjectUtil;
import com.ellavik.neiquan.personalins.widget.tablayout.SlidingTabLayout;
import com.ellavik.neiquan.personalins.widget.tablayout.listener.OnTabSelectListener;

public class SelectedMealActivity extends BaseActivity implements View.OnClickListener, OnTabSelectListener {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView title_comlete;
    @BindView(R.id.tabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.ll_head)
    LinearLayout linHead;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    private SalePositionFrigment salePositionFrigment;
    private AdministrativeOffessFrigment administrativeOffessFrigment;
    private String userid;
    /**
     * Held as a Context so the click handlers can launch activities through it; the casts back to
     * Activity hold because it is this activity.
     */
    private Context context = this;
    /**
     * Set to the current page index (0 or 1) by onPageSelected and onTabSelect.
     */
    private int positio = 0;
    private long bStartTime=0;//用户进入页面的时间

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_selectedmeal);
        // Taken before binding, so the measured visit includes setup; onDestroy compares against
        // it.
        bStartTime=System.currentTimeMillis();
        // Must follow setContentView, since binding looks views up in the content just set.
        ButterKnife.bind(this);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        userid = getIntent().getStringExtra("userid");
        // Resets the shared taskId to empty each time this screen is created.
        MyApplication.getIntance().taskId="";
        initView();
        initViewParge();
    }

    @Override
    public void initView() {
        title.setText("学习训练");
        title_comlete.setText("已订阅");
        title_comlete.setVisibility(View.GONE);
        // Any non-empty userid, "um" or not, hides the header row and retitles the screen; only a
        // null or empty userid keeps the header visible.
        if (!TextUtils.isEmpty(userid)&&userid.equals("um")){
            linHead.setVisibility(View.GONE);
            title.setText("课程学习");
        }else if (!TextUtils.isEmpty(userid)) {//判断不为空
            linHead.setVisibility(View.GONE);
            title.setText("课程学习");
        } else {
            linHead.setVisibility(View.VISIBLE);
        }
        // Hidden here in every case; initViewParge makes it visible again only in its two-page
        // branch.
        mTabLayout.setVisibility(View.GONE);
    }


    @Override
    @OnClick({R.id.title_back, R.id.title_complete, R.id.item_home_mytype,
            R.id.item_home_myluyin,
            R.id.item_home_huashulianxi, R.id.item_home_analysis, R.id.item_home_zhineng})
    public void onClick(View view) {
        // Dispatches on the clicked view's id. title_complete is bound to this method but has no
        // case, so its taps fall to default and do nothing.
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.item_home_mytype: {//我的课程
                Intent intent = new Intent(context, MySpeechActivity.class);
                intent.putExtra("userid", userid);
                ((Activity) context).startActivity(intent);
            }

            break;
            case R.id.item_home_myluyin: {//我的录音
                Intent intent = new Intent(context, MyTapeActivity.class);
                intent.putExtra("userid", userid);
                ((Activity) context).startActivity(intent);
            }
            break;
            case R.id.item_home_huashulianxi:  //话术练习跳转
                WordsPracticeActivity.startIntent(context,userid);
                break;
            case R.id.item_home_analysis:
            {
                Intent intent = new Intent(context, AnalysisActivity.class);
                // The analysis screen receives empty type and passListId values alongside the
                // userid.
                intent.putExtra("type", "");
                intent.putExtra("passListId", "");
                intent.putExtra("userid", userid);
                ((Activity) context).startActivity(intent);
            }
            break;
            case R.id.item_home_zhineng:
                // startType is set on the shared application object before the launch, so it is
                // already in place when the report screen starts.
                MyApplication.getIntance().startType="home";
                SpeechPracticeReportActivity.startIntent(context,"2",userid);
                break;
            default:
                break;
        }
    }

    private void initViewParge() {

        mViewpager.setOffscreenPageLimit(1);
        mViewpager.setCurrentItem(0);
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager());
        salePositionFrigment = new SalePositionFrigment();
        administrativeOffessFrigment = new AdministrativeOffessFrigment();
        Bundle bundle = new Bundle();
        // Because && binds tighter than ||, this branch runs when userid is "um" or identity is
        // anything other than "TSR". Example: identity "TSR" with userid "abc" makes all three
        // terms false and takes the single-page branch, while identity "TL" takes this one.
        if (!TextUtils.isEmpty(userid)&&userid.equals("um")||MyApplication.spUtil.get("identity").equals("TL")||
                !MyApplication.spUtil.get("identity").equals("TSR")){
            mTabLayout.setVisibility(View.VISIBLE);
            bundle.putString("userid", userid);
            salePositionFrigment.setArguments(bundle);
            administrativeOffessFrigment.setArguments(bundle);
            fragmentAdapter.addFragment(salePositionFrigment, "销售职");
            fragmentAdapter.addFragment(administrativeOffessFrigment, "管理职");
            mViewpager.setAdapter(fragmentAdapter);
            mTabLayout.setViewPager(mViewpager);
            mTabLayout.setOnTabSelectListener(this);
            // The initial styling marks the first tab as selected so the strip looks right before
            // any selection event fires.
            mTabLayout.getTitView(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_select_gray_nor));
            mTabLayout.getTitView(1).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gray_nor));
            // Swipes restyle the tabs here, while taps go through onTabSelect; both apply
            // identical backgrounds.
            mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    positio = i;
                    if (i == 0) {
                        mTabLayout.getTitView(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_select_gray_nor));
                        mTabLayout.getTitView(1).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gray_nor));
                    } else {
                        // When the second tab is selected it uses the right-edge variant and the
                        // first tab gets the left-edge unselected variant, unlike the plain
                        // drawables used for page 0.
                        mTabLayout.getTitView(1).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_select_gray_nor_right));
                        mTabLayout.getTitView(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gray_nor_left));
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }else{
            // Single-page case: only the management fragment is added, and the tab strip stays
            // hidden from initView with no tab listener attached. The tab callbacks, which index
            // tab 1, are therefore never registered when there is only one tab.
            bundle.putString("userid", userid);
            salePositionFrigment.setArguments(bundle);
            administrativeOffessFrigment.setArguments(bundle);
            fragmentAdapter.addFragment(administrativeOffessFrigment, "管理职");
            mViewpager.setAdapter(fragmentAdapter);
            mTabLayout.setViewPager(mViewpager);
        }

    }

    @Override
    public void onTabSelect(int position) {
        positio = position;

        if (position == 0) {
            mTabLayout.getTitView(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_select_gray_nor));
            mTabLayout.getTitView(1).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gray_nor));
        } else {
            mTabLayout.getTitView(1).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_select_gray_nor_right));
            mTabLayout.getTitView(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gray_nor_left));
        }

    }

    @Override
    public void onTabReselect(int position) {

        // Reapplies the same selection backgrounds when the current tab is tapped again.
        if (position == 0) {
            mTabLayout.getTitView(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_select_gray_nor));
            mTabLayout.getTitView(1).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gray_nor));
        } else {
            mTabLayout.getTitView(1).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_select_gray_nor_right));
            mTabLayout.getTitView(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gray_nor_left));
        }
    }

    /**
     * The cast means callers must pass an Activity; any other Context throws ClassCastException.
     */
    public static void startIntent(Context context, String userId) {
        Intent intent = new Intent(context, SelectedMealActivity.class);
        intent.putExtra("userid", userId);
        ((Activity) context).startActivity(intent);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        long bEndTime=System.currentTimeMillis();
        // The test is strictly greater than 10,000 ms, so a visit of exactly ten seconds is not
        // recorded.
        if (bEndTime-bStartTime>1000*10){//如果事件大于10s则埋点采集
            BuriedPointInfo info;
            //拼接数据
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo"))){
                String data=MyApplication.spUtil.get("buriedpointinfo");
                Gson gson=new Gson();
                info= gson.fromJson(data,BuriedPointInfo.class);
            }else{
                info=new BuriedPointInfo();
                info.startTime=""+bStartTime;
            }
            BuriedPointInfo.ResponseInfoBean bean=new BuriedPointInfo.ResponseInfoBean();
            bean.userId= MyApplication.spUtil.get("account");
            bean.startTime=""+bStartTime;
            bean.endTime=""+bEndTime;
            // All times are milliseconds written as strings; entering at 1,000 and leaving at
            // 13,500 gives useTime "12500".
            bean.useTime=""+(bEndTime-bStartTime);
            bean.clickType="16";
            info.modularJson.add(bean);
            Gson gson2=new Gson();
            String json2=gson2.toJson(info);
            // The whole object is written back under the same key, so each long visit adds one
            // more entry to the stored list.
            MyApplication.spUtil.put("buriedpointinfo",json2);
        }
    }
}
