/*
 * Binds InformationActivity's title bar, tab strip, pager, horizontal item list, top bar and add
 * button from a view tree. It wires the back, search and add views to the activity's single
 * onClick, which tells them apart by view id. Each clickable view is remembered so unbind can
 * detach its listener, and unbind also nulls every bound field and refuses a second call.
 */
package com.ellavik.neiquan.personalins.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.widget.tablayout.SlidingTabLayout;

public class InformationActivity_ViewBinding implements Unbinder {
    private InformationActivity target;

    /**
     * One reference per clickable view, each holding the listener set in the constructor until
     * unbind.
     */
    private View backClickView;
    private View titleCompleteClickView;
    private View ivAddClickView;

    @UiThread
    public InformationActivity_ViewBinding(InformationActivity target) {
        // Searches from the window decor view; the activity calls setContentView before binding,
        // so the ids resolve.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InformationActivity_ViewBinding(final InformationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the given description when an id is missing, so a layout
        // without any of these ids fails at bind time rather than on first use.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
        backClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        // The view variable is reused: each click target is found, cast to its field type, stored
        // and given its own debounced listener before the next lookup.
        view = Utils.findRequiredView(source, R.id.title_complete, "field 'tvComplete' and method 'onClick'");
        target.tvComplete = Utils.castView(view, R.id.title_complete, "field 'tvComplete'", TextView.class);
        titleCompleteClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.recyclerViewItem = Utils.findRequiredViewAsType(source, R.id.recycleview_item, "field 'recyclerViewItem'", RecyclerView.class);
        target.relativeLayoutTop = Utils.findRequiredViewAsType(source, R.id.relativity_top, "field 'relativeLayoutTop'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
        target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        ivAddClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InformationActivity target = this.target;
        // target is read into a local and then nulled, so a repeat call trips this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.tvComplete = null;
        target.recyclerViewItem = null;
        target.relativeLayoutTop = null;
        target.ivAdd = null;

        // Listeners are removed so the views no longer hold the anonymous listeners, which
        // reference the activity.
        backClickView.setOnClickListener(null);
        backClickView = null;
        titleCompleteClickView.setOnClickListener(null);
        titleCompleteClickView = null;
        ivAddClickView.setOnClickListener(null);
        ivAddClickView = null;
    }
}
