/*
 * Binds MeetingMangerActivity's back arrow, title, tab strip and pager to its fields by resource
 * id, and routes back-arrow clicks to the activity's onClick through a debouncing listener. unbind
 * clears those fields, detaches the listener and throws if it is called a second time.
 */
package com.ellavik.neiquan.personalins.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.widget.tablayout.SlidingTabLayout;

public class MeetingMangerActivity_ViewBinding implements Unbinder {
    private MeetingMangerActivity target;
    /**
     * Only the back arrow gets a listener, so this is the one view that unbind has to detach.
     */
    private View titleBackView;

    @UiThread
    public MeetingMangerActivity_ViewBinding(MeetingMangerActivity target) {
        // Searches the whole window content, starting from the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MeetingMangerActivity_ViewBinding(final MeetingMangerActivity target, View source) {
        this.target = target;

        View view;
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
        // The view found under this id must be a SlidingTabLayout, or binding fails when the types
        // are checked.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MeetingMangerActivity target = this.target;
        // Guards against a repeated unbind once target has been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.tabLayout = null;
        target.viewPager = null;

        // The listener captures the activity, so removing it keeps the view from retaining the
        // activity.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
    }
}
