/*
 * Base for fragments: onCreateView inflates the subclass's layout, binds ButterKnife views to it
 * and only then calls initView, so bound fields are ready inside initView. Visibility changes from
 * setUserVisibleHint reach onFragmentVisibleChange only while a view exists, and onDestroyView
 * releases the binding and the view.
 */
package com.ellavik.neiquan.personalins.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import org.json.JSONObject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 所有 Fragment 的基类：加载 getLayoutResource 给出的布局，绑定控件后调用 initView；
 * 在 ViewPager 中切换可见时回调 onFragmentVisibleChange。
 */
public abstract class BaseFragment extends Fragment {
    /** 子类组装请求参数时共用的 JSON 对象。 */
    protected JSONObject myJsonObject;
    private View rootView;
    private Unbinder unbinder;

    protected abstract int getLayoutResource();

    protected abstract void initView();

    /**
     * 视图已创建后，页面变为可见（true）或不可见（false）时调用。
     */
    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutResource(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints arriving before onCreateView or after onDestroyView are dropped, so a visibility
        // state set before the view exists does not reach onFragmentVisibleChange.
        if (rootView != null) {
            onFragmentVisibleChange(isVisibleToUser);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        // Clearing rootView stops later visibility hints from being forwarded to a destroyed view.
        rootView = null;
    }
}
