/*
 * Binds KongFragment's list and its two sort buttons by id, failing at bind time if any view is
 * missing or has the wrong type. Both buttons send their clicks to the fragment's onClick. The
 * button views are kept here so unbind can remove their listeners and clear the three fields.
 */
package com.ellavik.neiquan.personalins.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;

public class KongFragment_ViewBinding implements Unbinder {
  private KongFragment target;

  private View tvNewClickView;

  private View tvHotClickView;

  @UiThread
  public KongFragment_ViewBinding(final KongFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'onClick'");
    target.tvNew = Utils.castView(view, R.id.tv_new, "field 'tvNew'", TextView.class);
    tvNewClickView = view;
    // DebouncingOnClickListener lets rapid repeated taps through as one call, so a double tap does
    // not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot, "field 'tvHot' and method 'onClick'");
    target.tvHot = Utils.castView(view, R.id.tv_hot, "field 'tvHot'", TextView.class);
    tvHotClickView = view;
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
    KongFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvNew = null;
    target.tvHot = null;

    // Removing the listeners keeps the button views from holding on to the fragment after unbind.
    tvNewClickView.setOnClickListener(null);
    tvNewClickView = null;
    tvHotClickView.setOnClickListener(null);
    tvHotClickView = null;
  }
}
