/*
 * Connects PerformanceTrackingUserActivity to its layout. It finds the back button, title, list
 * and name-title views by id, stores them in the activity's fields, and sends back-button clicks
 * to onClick. unbind clears those fields and the listener, and throws if called a second time.
 */
package com.ellavik.neiquan.personalins.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;

public class PerformanceTrackingUserActivity_ViewBinding implements Unbinder {
  private PerformanceTrackingUserActivity target;

  /**
   * Held only so unbind can detach the click listener from the back button.
   */
  private View backClickView;

  @UiThread
  public PerformanceTrackingUserActivity_ViewBinding(PerformanceTrackingUserActivity target) {
    // The decor view is the search root, so each id must be present in the activity's inflated
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerformanceTrackingUserActivity_ViewBinding(final PerformanceTrackingUserActivity target,
      View source) {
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
    target.xrecycle = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xrecycle'", RecyclerView.class);
    // tvTitle has no click handler, so backClickView is the only view whose listener needs
    // removing later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerformanceTrackingUserActivity target = this.target;
    // Checking and clearing target first turns a repeated unbind into an exception before any
    // field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.xrecycle = null;
    target.tvTitle = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
