/*
 * Copies TSRPerformanceTrackingActivity's views into its fields and sends clicks on rl_qiehuan,
 * title_back, title_complete and rl_jiqsuanqi to target.onClick. unbind reverses both. A lookup
 * fails with a message naming the field if a required view is missing or has the wrong type. The
 * four clickable views are kept in private fields only so unbind can detach their listeners.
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

public class TSRPerformanceTrackingActivity_ViewBinding implements Unbinder {
  /**
   * This is non-null while bound. It is nulled in unbind to mark the bindings as cleared.
   */
  private TSRPerformanceTrackingActivity target;

  private View rlQiehuanView;

  private View titleBackView;

  private View titleCompleteView;

  private View rlJiqsuanqiView;

  @UiThread
  public TSRPerformanceTrackingActivity_ViewBinding(TSRPerformanceTrackingActivity target) {
    // Uses the window's decor view as the root, so this must run after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TSRPerformanceTrackingActivity_ViewBinding(final TSRPerformanceTrackingActivity target, View source) {
    this.target = target;

    View view;
    // xrecycle is bound to the id recyclerView as a plain RecyclerView.
    target.xrecycle = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xrecycle'", RecyclerView.class);
    target.tvProFormance = Utils.findRequiredViewAsType(source, R.id.tv_proformance, "field 'tvProFormance'", TextView.class);
    target.tvJianShu = Utils.findRequiredViewAsType(source, R.id.tv_jianshu, "field 'tvJianShu'", TextView.class);
    // The view is fetched once, cast into rlQiehuan, and then given the listener.
    view = Utils.findRequiredView(source, R.id.rl_qiehuan, "field 'rlQiehuan' and method 'onClick'");
    target.rlQiehuan = Utils.castView(view, R.id.rl_qiehuan, "field 'rlQiehuan'", RelativeLayout.class);
    rlQiehuanView = view;
    // The debouncing listener filters rapid repeat clicks. All four views share target.onClick,
    // which must switch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.title_complete, "field 'tvComplete'", TextView.class);
    titleCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'linTop'", LinearLayout.class);
    // linTopPerson maps to the id ll_top_1, and linTop above maps to ll_top.
    target.linTopPerson = Utils.findRequiredViewAsType(source, R.id.ll_top_1, "field 'linTopPerson'", LinearLayout.class);
    // rl_jiqsuanqi has no target field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.rl_jiqsuanqi, "method 'onClick'");
    rlJiqsuanqiView = view;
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
    TSRPerformanceTrackingActivity target = this.target;
    // A second unbind throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.xrecycle = null;
    target.tvProFormance = null;
    target.tvJianShu = null;
    target.rlQiehuan = null;
    target.tvTime = null;
    target.back = null;
    target.title = null;
    target.tvComplete = null;
    target.linTop = null;
    target.linTopPerson = null;

    // Detaching the listeners drops the anonymous classes that hold the target, so the views no
    // longer reference the activity.
    rlQiehuanView.setOnClickListener(null);
    rlQiehuanView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleCompleteView.setOnClickListener(null);
    titleCompleteView = null;
    rlJiqsuanqiView.setOnClickListener(null);
    rlJiqsuanqiView = null;
  }
}
