/*
 * Binds a TSRPerformanceTrackingFragment's view fields to views found under a root view, and sends
 * taps on two layouts to the fragment's onClick. The constructor fills the target's fields and
 * installs the listeners, keeping the two clicked views in its own fields. unbind must run once
 * afterwards: it clears the target's fields and detaches those listeners, so the fragment no
 * longer holds the old views.
 */
package com.ellavik.neiquan.personalins.fragment;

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

public class TSRPerformanceTrackingFragment_ViewBinding implements Unbinder {
  private TSRPerformanceTrackingFragment target;

  /**
   * Kept so unbind can still reach this view to detach its listener after it has nulled
   * target.rlQiehuan.
   */
  private View rlQiehuanView;

  /**
   * This clickable view has no matching field on the target, so this reference is the only way
   * unbind can reach it.
   */
  private View jiqsuanqiView;

  @UiThread
  public TSRPerformanceTrackingFragment_ViewBinding(final TSRPerformanceTrackingFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup requires the id to exist under source; the quoted text names the field in the
    // error raised when the view is missing or is of another class.
    target.back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.title_complete, "field 'tvComplete'", TextView.class);
    target.xrecycle = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xrecycle'", RecyclerView.class);
    // Looked up as a plain View first because the same view serves as both the rlQiehuan field and
    // the click source.
    view = Utils.findRequiredView(source, R.id.rl_qiehuan, "field 'rlQiehuan' and method 'onClick'");
    target.rlQiehuan = Utils.castView(view, R.id.rl_qiehuan, "field 'rlQiehuan'", RelativeLayout.class);
    rlQiehuanView = view;
    // Both listeners forward to the same onClick, so the fragment must tell them apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvProFormance = Utils.findRequiredViewAsType(source, R.id.tv_proformance, "field 'tvProFormance'", TextView.class);
    target.tvJianShu = Utils.findRequiredViewAsType(source, R.id.tv_jianshu, "field 'tvJianShu'", TextView.class);
    target.linTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'linTop'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.linTopPerson = Utils.findRequiredViewAsType(source, R.id.ll_top_1, "field 'linTopPerson'", LinearLayout.class);
    target.linTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'linTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_jiqsuanqi, "method 'onClick'");
    jiqsuanqiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TSRPerformanceTrackingFragment target = this.target;
    // Clearing target right after this check makes a second unbind fail here instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.tvComplete = null;
    target.xrecycle = null;
    target.rlQiehuan = null;
    target.tvProFormance = null;
    target.tvJianShu = null;
    target.linTop = null;
    target.tvTime = null;
    target.linTopPerson = null;
    target.linTitle = null;

    // Removing the listeners drops the anonymous listeners that still reference the fragment.
    rlQiehuanView.setOnClickListener(null);
    rlQiehuanView = null;
    jiqsuanqiView.setOnClickListener(null);
    jiqsuanqiView = null;
  }
}
