/*
 * Shows three InformationDetailsFragment tabs in a ViewPager driven by a SlidingTabLayout.
 * onCreate sets the layout, binds views through ButterKnife and calls initView, which sets up the
 * title bar, reads the "id" extra and builds the tabs in initFragment. Each fragment gets an
 * "isTenCent" argument of "3", "4" or "5" matching tab positions 0, 1 and 2, and the "id" extra
 * picks the starting tab. Clicks on the back, complete and add views go through onClick, while the
 * search icon has its own listener.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.FragmentAdapter;
import com.ellavik.neiquan.personalins.fragment.InformationDetailsFragment;
import com.ellavik.neiquan.personalins.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class InformationTaskActivity extends BaseActivity {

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
    @BindView(R.id.title_complete)
    TextView tvComplete;
    @BindView(R.id.recycleview_item)
    RecyclerView recyclerViewItem;
    @BindView(R.id.relativity_top)
    RelativeLayout relativeLayoutTop;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    private InformationDetailsFragment CompanyFragement;
    private InformationDetailsFragment tenCentFragement;
    private InformationDetailsFragment informationDetailsFragment;
    /**
     * Refers to this activity itself and serves as the Context for Intents started from listeners
     * and onClick.
     */
    private Context context = this;

    private List<Fragment> fragments = new ArrayList<>();

    private String num = "0";
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_information);

        // bind must follow setContentView, because it looks the annotated views up in the content
        // just set. It must also precede initView, which uses those views.
        ButterKnife.bind(this);

        initView();
    }

    @Override
    protected void initView() {
        super.initView();

        // id is null when the launching Intent carried no "id" extra; initFragment guards against
        // that with TextUtils.isEmpty.
        id = getIntent().getStringExtra("id");

        title.setText("共享社区");
        ivTitle.setImageDrawable(getResources().getDrawable(R.mipmap.icon_search));
        ivTitle.setVisibility(View.VISIBLE);
        ivAdd.setVisibility(View.GONE);

        // title_iv is not in the @OnClick list, so this listener alone handles its clicks.
        ivTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, SotTopicSearchActivity.class).putExtra("list", ""));
            }
        });

        initFragment();
    }

    /**
     * ButterKnife routes clicks from the three listed ids here; any other id falls through the
     * switch with no effect.
     */
    @OnClick({R.id.title_back, R.id.iv_add, R.id.title_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete:
                startActivity(new Intent(context, SotTopicSearchActivity.class).putExtra("type", "2"));
                break;
            case R.id.iv_add:
                SelectChannelActivity.startIntent(context);
                break;

        }

    }

    /**
     * mContext must be an Activity; any other Context fails the cast with ClassCastException. The
     * same precondition holds for the overload below.
     */
    public static void startIntent(Context mContext) {
        Intent intent = new Intent(mContext, InformationTaskActivity.class);
        ((Activity) mContext).startActivity(intent);
    }

    public static void startIntent(Context mContext, String type) {
        Intent intent = new Intent(mContext, InformationTaskActivity.class);
        intent.putExtra("type", type);
        ((Activity) mContext).startActivity(intent);
    }

    public void initFragment() {
        // With three pages, a limit of 2 keeps every fragment alive whichever tab is shown, so
        // switching tabs does not recreate them.
        viewPager.setOffscreenPageLimit(2);
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager());
        informationDetailsFragment = new InformationDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("isTenCent", "3");
        informationDetailsFragment.setArguments(bundle);

        tenCentFragement = new InformationDetailsFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("isTenCent", "4");
        tenCentFragement.setArguments(bundle2);

        CompanyFragement = new InformationDetailsFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("isTenCent", "5");
        CompanyFragement.setArguments(bundle1);
        // The order of addFragment calls fixes tab positions: index 0 gets "3", index 1 gets "4"
        // and index 2 gets "5".
        fragmentAdapter.addFragment(informationDetailsFragment, getString(R.string.information));
        fragmentAdapter.addFragment(tenCentFragement, (getString(R.string.tencent_vipcn)));
        fragmentAdapter.addFragment(CompanyFragement, "企业文化");

        if (viewPager != null) {
            viewPager.setAdapter(fragmentAdapter);
            tabLayout.setViewPager(viewPager);
        }
        // Worked example: id "5" selects position 2. Id "4", an empty or absent id, or any other
        // value such as "3" all select position 1.
        if (!TextUtils.isEmpty(id) && id.equals("4")) {
            viewPager.setCurrentItem(1);
        } else if (!TextUtils.isEmpty(id) && id.equals("5")) {
            viewPager.setCurrentItem(2);
        } else {
            viewPager.setCurrentItem(1);
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


}
