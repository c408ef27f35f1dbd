/*
 * Connects StudyMapActivity's view fields to the views with matching ids under a root view, and
 * routes clicks on title_back, rl_class and rl_check to the activity's onClick through debouncing
 * listeners. unbind nulls those fields and removes the listeners, and it can run only once.
 */
package com.ellavik.neiquan.personalins.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;

public class StudyMapActivity_ViewBinding implements Unbinder {
  private StudyMapActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener.
   */
  private View view7f0907fc;

  private View view7f09067d;

  private View view7f09067c;

  /**
   * Uses the window's decor view as the root, so it works only after setContentView has inflated
   * the layout.
   */
  @UiThread
  public StudyMapActivity_ViewBinding(StudyMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyMapActivity_ViewBinding(final StudyMapActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; castView then checks that the
    // view is an ImageView.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view7f0907fc = view;
    // DebouncingOnClickListener swallows taps that arrive while a previous tap is still being
    // dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.tvProduicTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvProduicTitle'", TextView.class);
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_class, "field 'rlClass' and method 'onClick'");
    target.rlClass = Utils.castView(view, R.id.rl_class, "field 'rlClass'", RelativeLayout.class);
    view7f09067d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_check only gets a click listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.rl_check, "method 'onClick'");
    view7f09067c = view;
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
    StudyMapActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.tvProduicTitle = null;
    target.popLinear = null;
    target.recyclerView = null;
    target.ivMore = null;
    target.rlClass = null;

    // Listeners are removed as well, so the views no longer reference the activity.
    view7f0907fc.setOnClickListener(null);
    view7f0907fc = null;
    view7f09067d.setOnClickListener(null);
    view7f09067d = null;
    view7f09067c.setOnClickListener(null);
    view7f09067c = null;
  }
}
