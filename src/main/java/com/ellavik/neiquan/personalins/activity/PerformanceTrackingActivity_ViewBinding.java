/*
 * Connects a PerformanceTrackingActivity to its layout: the constructor looks up each view by id,
 * stores it in the activity's fields, and sends three clickable views to the activity's single
 * onClick(View). unbind later undoes both steps. The view references kept here exist only so
 * unbind can detach those listeners. After unbind, this object and the activity's bound fields are
 * cleared, and a second call throws.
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

public class PerformanceTrackingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private PerformanceTrackingActivity target;

  private View backClickView;

  private View rlQiehuanClickView;

  /**
   * This is the only click view with no matching field on the activity, so it is kept solely to
   * remove its listener later.
   */
  private View rlJiqsuanqiClickView;

  @UiThread
  public PerformanceTrackingActivity_ViewBinding(PerformanceTrackingActivity target) {
    // Uses the window's decor view as the search root, so every id below must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerformanceTrackingActivity_ViewBinding(final PerformanceTrackingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    backClickView = view;
    // The debouncing wrapper drops a repeat click that arrives before the first is handled, then
    // forwards to onClick, which tells the three sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.xrecycle = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xrecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_qiehuan, "field 'rlQiehuan' and method 'onClick'");
    target.rlQiehuan = Utils.castView(view, R.id.rl_qiehuan, "field 'rlQiehuan'", RelativeLayout.class);
    rlQiehuanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvProFormance = Utils.findRequiredViewAsType(source, R.id.tv_proformance, "field 'tvProFormance'", TextView.class);
    target.tvJianShu = Utils.findRequiredViewAsType(source, R.id.tv_jianshu, "field 'tvJianShu'", TextView.class);
    target.linTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'linTop'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.linTopPerson = Utils.findRequiredViewAsType(source, R.id.ll_top_1, "field 'linTopPerson'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_jiqsuanqi, "method 'onClick'");
    rlJiqsuanqiClickView = view;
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
    PerformanceTrackingActivity target = this.target;
    // Reading and nulling target first makes a repeat call fail here instead of touching views
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.xrecycle = null;
    target.rlQiehuan = null;
    target.tvProFormance = null;
    target.tvJianShu = null;
    target.linTop = null;
    target.tvTime = null;
    target.linTopPerson = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer keep it reachable.
    backClickView.setOnClickListener(null);
    backClickView = null;
    rlQiehuanClickView.setOnClickListener(null);
    rlQiehuanClickView = null;
    rlJiqsuanqiClickView.setOnClickListener(null);
    rlJiqsuanqiClickView = null;
  }
}
