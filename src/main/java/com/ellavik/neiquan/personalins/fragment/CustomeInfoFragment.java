/*
 * Hosts a tab strip above a container. initView creates a CustomeInfoDetailsFragment that receives
 * the same "userId" argument. It adds that fragment as the only entry in fragments and shows it in
 * the container through the child fragment manager. changeTab swaps the given fragment into the
 * container, then colours the tab at the chosen index as selected and unclickable and the other
 * tabs as clickable.
 */
package com.ellavik.neiquan.personalins.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class CustomeInfoFragment extends BaseFragment {
    @BindView(R.id.linearIdfrgment)
    LinearLayout linearLayout;
    @BindView(R.id.tv_person_info)
    TextView tvPersonInfo;
    @BindView(R.id.tv_family_info)
    TextView tvFamilyInfo;
    /**
     * Its size bounds the indexes changeTab accepts. Each entry needs a matching slot in tabs.
     */
    private List<Fragment> fragments = new ArrayList<>();//tab目前对应的Fragment
    private FragmentManager fm;
    private FragmentTransaction ft;
    private CustomeInfoDetailsFragment customeInfoDetailsFragment;
    private String userId;
    /**
     * Holds two slots, but initTabs fills only index 0, matching the single fragment.
     */
    private TextView[] tabs = new TextView[2];
    private int linearId = R.id.linearIdfrgment;
    @OnClick({R.id.tv_person_info, R.id.tv_family_info})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_person_info://个人信息
                changeTab(0,customeInfoDetailsFragment);
                break;
            // The family tab has no fragment, so clicking it changes nothing.
            case R.id.tv_family_info:
                break;

        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.me_frg_customelinfo;
    }

    @Override
    protected void initView() {
        customeInfoDetailsFragment = new CustomeInfoDetailsFragment();
        userId = getArguments().getString("userId");
        Bundle bundle = new Bundle();
        bundle.putString("userId",userId);
        customeInfoDetailsFragment.setArguments(bundle);
        fragments = new ArrayList<>();
        fragments.add(customeInfoDetailsFragment);
        fm = getChildFragmentManager();
        // initTabs must run before changeTab, which reads tabs[i] for every fragment.
        initTabs();
        changeTab(0,customeInfoDetailsFragment);
    }

    private void initTabs() {
        tabs[0] = tvPersonInfo;
    }
    /**
     * Indexes at or past fragments.size() are ignored. For example, changeTab(0, f) with one
     * fragment shows f and colours tabs[0] as selected and unclickable.
     */
    public void changeTab(int index, Fragment toFragment) {
        if (index < fragments.size()) {
            settingTab(toFragment);
            for (int i = 0; i < fragments.size(); i++) {
                if (index == i) {
                    tabs[i].setTextColor(getActivity().getResources().getColor(R.color.color5788ff));
                    tabs[i].setClickable(false);
                } else {
                    tabs[i].setTextColor(getActivity().getResources().getColor(R.color.colorbdbdbd));
                    tabs[i].setClickable(true);
                }
            }
        }
    }
    private void settingTab(Fragment toFragment) {
        ft = fm.beginTransaction();
        // replace removes whatever fragment the container held. commitAllowingStateLoss lets the
        // commit proceed after state is saved, though the change may then be lost on restore.
        ft.replace(linearId, toFragment);
        ft.commitAllowingStateLoss();
    }
}
