/*
 * Binds a SearchTypeActivity's views to its fields and routes clicks on three of them to the
 * activity's onClick, then undoes all of it in unbind. The constructors look up each view by id
 * under a root view and throw if one is missing or of the wrong type. The three clickable views
 * are kept in fields so that unbind can detach their listeners later. unbind may run only once;
 * after it, the activity's bound fields are null.
 */
package com.ellavik.neiquan.personalins.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;

public class SearchTypeActivity_ViewBinding implements Unbinder {
  private SearchTypeActivity target;

  /**
   * Kept only so unbind can remove the listener. The clear view also backs the ivClear field,
   * while the cancel and clear-history views are bound to no field.
   */
  private View clearClickView;
  private View tvCancelClickView;
  private View clearAllHistoryClickView;

  @UiThread
  public SearchTypeActivity_ViewBinding(SearchTypeActivity target) {
    // With no root given, the activity window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchTypeActivity_ViewBinding(final SearchTypeActivity target, View source) {
    this.target = target;

    View view;
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear, "field 'ivClear' and method 'onClick'");
    target.ivClear = Utils.castView(view, R.id.clear, "field 'ivClear'", ImageView.class);
    clearClickView = view;
    // A DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs, so
    // a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.delete_rl, "field 'rlDelete'", RelativeLayout.class);
    target.mFluidLayoutHot = Utils.findRequiredViewAsType(source, R.id.fluid_layout_hot, "field 'mFluidLayoutHot'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_all_history, "method 'onClick'");
    clearAllHistoryClickView = view;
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
    SearchTypeActivity target = this.target;
    // A second call finds target null and throws, so the bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerview = null;
    target.etContent = null;
    target.ivClear = null;
    target.rlDelete = null;
    target.mFluidLayoutHot = null;

    // Removing the listeners drops the anonymous classes' hold on the activity through target.
    clearClickView.setOnClickListener(null);
    clearClickView = null;
    tvCancelClickView.setOnClickListener(null);
    tvCancelClickView = null;
    clearAllHistoryClickView.setOnClickListener(null);
    clearAllHistoryClickView = null;
  }
}
