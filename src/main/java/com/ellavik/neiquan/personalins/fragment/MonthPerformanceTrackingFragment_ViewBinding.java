/*
 * Binds the views of MonthPerformanceTrackingFragment. The id recyclerView goes to xrecycle and
 * recycleviewType goes to recyclerViewType, and the header layout and title texts go to their own
 * fields. Clicks on the rl_qiehuan layout and on the save button both go to the fragment's
 * onClick(View). unbind() nulls all ten fields, clears both listeners and throws if it is called a
 * second time.
 */
package com.ellavik.neiquan.personalins.fragment;

import android.view.View;
import android.widget.Button;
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

public class MonthPerformanceTrackingFragment_ViewBinding implements Unbinder {
  private MonthPerformanceTrackingFragment target;

  /**
   * Views that carry a click listener are also kept here, so unbind can still detach them after
   * the fragment's fields have been nulled.
   */
  private View rlQiehuanView;

  private View btnSaveView;

  @UiThread
  public MonthPerformanceTrackingFragment_ViewBinding(final MonthPerformanceTrackingFragment target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of the wrong class, throws during construction, so the layout must
    // contain every id bound here.
    target.xrecycle = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xrecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_qiehuan, "field 'rlQiehuan' and method 'onClick'");
    target.rlQiehuan = Utils.castView(view, R.id.rl_qiehuan, "field 'rlQiehuan'", RelativeLayout.class);
    rlQiehuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
    // The id tv_title4 is stored in the field spelt tvTitlte4.
    target.tvTitlte4 = Utils.findRequiredViewAsType(source, R.id.tv_title4, "field 'tvTitlte4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clicks share this one handler, which receives the clicked view.
        target.onClick(p0);
      }
    });
    target.recyclerViewType = Utils.findRequiredViewAsType(source, R.id.recycleviewType, "field 'recyclerViewType'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthPerformanceTrackingFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecycle = null;
    target.rlQiehuan = null;
    target.tvTime = null;
    target.llTop = null;
    target.tvNameTitle = null;
    target.tvTitle2 = null;
    target.tvTitle3 = null;
    target.tvTitlte4 = null;
    target.btnSave = null;
    target.recyclerViewType = null;

    rlQiehuanView.setOnClickListener(null);
    rlQiehuanView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
