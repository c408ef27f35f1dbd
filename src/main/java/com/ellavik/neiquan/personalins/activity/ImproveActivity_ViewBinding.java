/*
 * Binds an ImproveActivity's back button, title text, XRecyclerView and empty-state layout from a
 * view tree, and sends back clicks to the activity's onClick through a debounced listener. The
 * constructor fills the activity's fields, and unbind clears them and detaches the listener;
 * unbind may run only once.
 */
package com.ellavik.neiquan.personalins.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.personalins.R;

public class ImproveActivity_ViewBinding implements Unbinder {
    private ImproveActivity target;

    /**
     * Kept only so unbind can remove the click listener set on the back view.
     */
    private View backClickView;

    @UiThread
    public ImproveActivity_ViewBinding(ImproveActivity target) {
        // Uses the window's decor view as the search root, so the content layout must already be
        // set or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImproveActivity_ViewBinding(final ImproveActivity target, View source) {
        this.target = target;

        View view;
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
        target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xRecyclerView'", XRecyclerView.class);
        target.llNothing = Utils.findRequiredViewAsType(source, R.id.ll_nothing, "field 'llNothing'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImproveActivity target = this.target;
        // A second unbind call fails here instead of clearing fields that are already null; target
        // is nulled just below so that this check holds next time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.xRecyclerView = null;
        target.llNothing = null;

        backClickView.setOnClickListener(null);
        backClickView = null;
    }
}
