/*
 * Binds the views of PerformanceTrackingFragment: its list, the time and count texts, the scroll
 * view and the two header layouts. Clicks on the rl_qiehuan and rl_jiqsuanqi layouts and on the
 * iv_addImage view all go to the fragment's onClick(View). unbind() nulls the nine fragment
 * fields, detaches the three listeners and throws if it is called a second time.
 */
package com.ellavik.neiquan.personalins.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;

public class PerformanceTrackingFragment_ViewBinding implements Unbinder {
  private PerformanceTrackingFragment target;

  private View rlQiehuanView;

  private View rlJiqsuanqiView;

  /**
   * iv_addImage has no fragment field and is bound only for its click, so this is the only
   * reference unbind can use to detach it.
   */
  private View ivAddImageView;

  @UiThread
  public PerformanceTrackingFragment_ViewBinding(final PerformanceTrackingFragment target, View source) {
    this.target = target;

    View view;
    // The id recyclerView is stored in the field xrecycle.
    target.xrecycle = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xrecycle'", RecyclerView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvJianShu = Utils.findRequiredViewAsType(source, R.id.tv_jianshu, "field 'tvJianShu'", TextView.class);
    target.tvProFormance = Utils.findRequiredViewAsType(source, R.id.tv_proformance, "field 'tvProFormance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_qiehuan, "field 'rlQiehuan' and method 'onClick'");
    target.rlQiehuan = Utils.castView(view, R.id.rl_qiehuan, "field 'rlQiehuan'", RelativeLayout.class);
    rlQiehuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // ll_top goes to linTop and ll_top_1 goes to linTopPerson.
    target.linTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'linTop'", LinearLayout.class);
    target.linTopPerson = Utils.findRequiredViewAsType(source, R.id.ll_top_1, "field 'linTopPerson'", LinearLayout.class);
    // The id rl_jiqsuanqi is stored in the field rlJisuanqi and in the listener holder
    // rlJiqsuanqiView.
    view = Utils.findRequiredView(source, R.id.rl_jiqsuanqi, "field 'rlJisuanqi' and method 'onClick'");
    target.rlJisuanqi = Utils.castView(view, R.id.rl_jiqsuanqi, "field 'rlJisuanqi'", RelativeLayout.class);
    rlJiqsuanqiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_addImage, "method 'onClick'");
    ivAddImageView = view;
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
    PerformanceTrackingFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecycle = null;
    target.tvTime = null;
    target.tvJianShu = null;
    target.tvProFormance = null;
    target.rlQiehuan = null;
    target.scrollView = null;
    target.linTop = null;
    target.linTopPerson = null;
    target.rlJisuanqi = null;

    // Removing the listeners breaks the link from the views back to the fragment through the
    // anonymous classes.
    rlQiehuanView.setOnClickListener(null);
    rlQiehuanView = null;
    rlJiqsuanqiView.setOnClickListener(null);
    rlJiqsuanqiView = null;
    ivAddImageView.setOnClickListener(null);
    ivAddImageView = null;
  }
}
