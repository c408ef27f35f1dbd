/*
 * Connects the tab host fragment's title bar, tab strip and pager fields to layout views by id and
 * clears them on unbind. Every lookup is required and typed, so ButterKnife's helper throws if a
 * view is missing or of another type. unbind can succeed only once for each binding.
 */
package com.ellavik.neiquan.personalins.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.widget.tablayout.SlidingTabLayout;

public class TLPerformanceTrackingFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind to mark the binding as cleared.
     */
    private TLPerformanceTrackingFragment target;

    @UiThread
    public TLPerformanceTrackingFragment_ViewBinding(TLPerformanceTrackingFragment target, View source) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'back'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
        target.linTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'linTitle'", LinearLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TLPerformanceTrackingFragment target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the five fields set in the constructor.
        target.back = null;
        target.title = null;
        target.linTitle = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
