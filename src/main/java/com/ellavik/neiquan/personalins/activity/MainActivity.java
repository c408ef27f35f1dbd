/*
 * Hosts five top-level fragments in main_content behind the bottom tabs and shows one at a time.
 * show marks the chosen tab, hides the fragment in current and then shows the target. It creates
 * the target on first use, tagged with its class name, and current always points at the visible
 * fragment. A local broadcast receiver is registered in onCreate after the tabs are set up and
 * removed in onDestroy. It switches tabs, or, for "qiehuan", drops the hidden fragments so that
 * show recreates them.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.fragment.ClassFrigment;
import com.ellavik.neiquan.personalins.fragment.ExchangeFragment;
import com.ellavik.neiquan.personalins.fragment.MineFragment;
import com.ellavik.neiquan.personalins.fragment.TasksFrigment;
import com.ellavik.neiquan.personalins.fragment.TeamMangerFragment;
import com.ellavik.neiquan.personalins.util.ProjectUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 主页面：五个底部标签，各放一个顶层页面（首页任务、大讲堂、交流、团队、我的）。
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.main_tab_home)
    TextView tabHome;
    @BindView(R.id.main_tab_audimax)
    TextView tabClass;
    @BindView(R.id.main_tab_collection)
    TextView tabCollection;
    @BindView(R.id.main_tab_help)
    TextView tabHelp;
    @BindView(R.id.main_tab_mine)
    TextView tabMine;
    @BindView(R.id.rl_tab_collectio)
    RelativeLayout rlTabCollectio;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    private Context context;
    /**
     * The fragment last passed to show; the receiver keeps this one and removes the rest.
     */
    private Fragment current;
    /**
     * 页面里的本地广播：home_class 去大讲堂，home_conver 去交流；qiehuan（切换身份或机构）后，
     * 其余页面在下次显示时按新身份、新机构重建，大讲堂标签按机构显示或隐藏。
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            if ("home_class".equals(intent.getAction())) {
                onClick(tabClass);
            } else if ("home_conver".equals(intent.getAction())) {
                onClick(tabCollection);
            } else {
                // Only fragments other than current are removed. The visible page stays, while the
                // others can no longer be found by tag and are created anew by show when next
                // selected.
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                    if (fragment != current) {
                        transaction.remove(fragment);
                    }
                }
                // commitAllowingStateLoss lets this run even if the activity state was already
                // saved, at the cost of the change being lost on restore.
                transaction.commitAllowingStateLoss();
                showClassTab();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        setContentView(R.layout.me_act_main);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        ButterKnife.bind(this);
        initView();
        // Registered after initView, so the tabs and the first fragment exist before any broadcast
        // arrives.
        IntentFilter filter = new IntentFilter("home_class");
        filter.addAction("home_conver");
        filter.addAction("qiehuan");
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
    }

    @Override
    protected void onDestroy() {
        // Unregistered here to match the registration in onCreate, so LocalBroadcastManager no
        // longer holds this activity's receiver.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    protected void initView() {
        super.initView();
        showClassTab();
        onClick(tabHome);
    }

    /** 不开放大讲堂的机构（isShowBigLecture 为 "0"）不显示该标签。 */
    private void showClassTab() {
        // Only the exact value "0" hides the tab; null or any other value shows it.
        tabClass.setVisibility("0".equals(MyApplication.spUtil.get("isShowBigLecture")) ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.main_tab_home, R.id.main_tab_audimax, R.id.main_tab_collection, R.id.main_tab_help, R.id.main_tab_mine})
    public void onClick(View view) {
        // The broadcast receiver also calls this, passing tab views, so switching by id works for
        // both taps and broadcasts.
        switch (view.getId()) {
            case R.id.main_tab_home:
                show(tabHome, TasksFrigment.class);
                break;
            case R.id.main_tab_audimax:
                show(tabClass, ClassFrigment.class);
                break;
            case R.id.main_tab_collection:
                show(tabCollection, ExchangeFragment.class);
                break;
            case R.id.main_tab_help:
                show(tabHelp, TeamMangerFragment.class);
                break;
            case R.id.main_tab_mine:
                show(tabMine, MineFragment.class);
                break;
        }
    }

    /** 选中标签并显示其页面；页面第一次显示时才创建，之后只隐藏、显示。 */
    private void show(TextView tab, Class<? extends Fragment> page) {
        // Exactly one tab ends up selected.
        for (TextView t : new TextView[]{tabHome, tabClass, tabCollection, tabHelp, tabMine}) {
            t.setSelected(t == tab);
        }
        // The tag is the class's full name, so each fragment class has at most one instance while
        // it remains in the manager.
        String tag = page.getName();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Choosing the tab already shown hides and then shows the same fragment in one
        // transaction, which leaves it visible.
        if (current != null) {
            transaction.hide(current);
        }
        // Fragment.instantiate creates the fragment by reflection, so each page class needs a
        // public no-argument constructor.
        if (fragment == null) {
            fragment = Fragment.instantiate(context, tag);
            transaction.add(R.id.main_content, fragment, tag);
        } else {
            transaction.show(fragment);
        }
        transaction.commitAllowingStateLoss();
        // current is updated right away, although the commit runs later on the main thread.
        current = fragment;
    }

    /**
     * cxt must be an Activity; it is cast before startActivity.
     */
    public static void startIntent(Context cxt) {
        Intent intent = new Intent(cxt, MainActivity.class);
        ((Activity) cxt).startActivity(intent);
    }
}
