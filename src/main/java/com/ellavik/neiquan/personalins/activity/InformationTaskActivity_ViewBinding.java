/*
 * Connects an InformationTaskActivity to its layout. The constructor finds each required view by
 * id and casts it into the activity's fields, and gives title_back, title_complete and iv_add
 * debouncing click listeners that all forward to target.onClick. Those three views are also held
 * here so unbind() can remove their listeners; unbind() then clears the activity's fields and may
 * be called only once.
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

public class InformationTaskActivity_ViewBinding implements Unbinder {
    private InformationTaskActivity target;

    private View titleBackView;
    private View completeView;
    private View addView;

    /**
     * Searches the whole window through its decor view, so setContentView must already have run.
     */
    @UiThread
    public InformationTaskActivity_ViewBinding(InformationTaskActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InformationTaskActivity_ViewBinding(final InformationTaskActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException if the layout has no view with this id; castView then
        // throws if it is not an ImageView.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
        titleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
        // title_iv is bound without a listener here, because InformationTaskActivity.initView sets
        // its click listener directly.
        target.ivTitle = Utils.findRequiredViewAsType(source, R.id.title_iv, "field 'ivTitle'", ImageView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.title_complete, "field 'tvComplete' and method 'onClick'");
        target.tvComplete = Utils.castView(view, R.id.title_complete, "field 'tvComplete'", TextView.class);
        completeView = view;
        // The debouncing listener ignores repeat clicks until the main thread re-enables it, so a
        // double tap reaches onClick once.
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
        addView = view;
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
        InformationTaskActivity target = this.target;
        // target is null only after an earlier unbind(), so a repeated call throws instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's bound fields are null, and code that touches them later will
        // hit NullPointerException.
        target.back = null;
        target.title = null;
        target.ivTitle = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.tvComplete = null;
        target.recyclerViewItem = null;
        target.relativeLayoutTop = null;
        target.ivAdd = null;

        // Detaching each listener releases the captured target from the view, and nulling the
        // field releases the view from this binding.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        completeView.setOnClickListener(null);
        completeView = null;
        addView.setOnClickListener(null);
        addView = null;
    }
}
