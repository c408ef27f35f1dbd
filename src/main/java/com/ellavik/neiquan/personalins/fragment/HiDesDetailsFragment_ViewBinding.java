/*
 * Binds tv_new and tv_hot into HiDesDetailsFragment and sends debounced clicks on both to its
 * onClick, which branches on the view id. unbind clears both fields and listeners and throws if
 * called a second time.
 */
package com.ellavik.neiquan.personalins.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;

public class HiDesDetailsFragment_ViewBinding implements Unbinder {
  private HiDesDetailsFragment target;

  private View tvNewView;

  private View tvHotView;

  @UiThread
  public HiDesDetailsFragment_ViewBinding(final HiDesDetailsFragment target, View source) {
    this.target = target;

    View view;
    // The view is looked up, cast into the field and kept in tvNewView, so unbind can later remove
    // the listener from the same object.
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'onClick'");
    target.tvNew = Utils.castView(view, R.id.tv_new, "field 'tvNew'", TextView.class);
    tvNewView = view;
    // Clicks pass through ButterKnife's debouncing listener before reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot, "field 'tvHot' and method 'onClick'");
    target.tvHot = Utils.castView(view, R.id.tv_hot, "field 'tvHot'", TextView.class);
    tvHotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling this.target before the clears makes a second unbind throw instead of touching views
    // that are already released.
    HiDesDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNew = null;
    target.tvHot = null;

    // The anonymous listeners capture target, so clearing them stops these views from keeping the
    // fragment reachable.
    tvNewView.setOnClickListener(null);
    tvNewView = null;
    tvHotView.setOnClickListener(null);
    tvHotView = null;
  }
}
