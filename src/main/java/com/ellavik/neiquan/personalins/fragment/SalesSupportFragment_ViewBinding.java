/*
 * Binds SalesSupportFragment's annotated fields and click handler to views found in the given root
 * view, and releases them again. The constructor looks up the two lists and the title, then routes
 * clicks on the add and search views through debouncing listeners to the fragment's single
 * onClick, which tells them apart by view id. unbind clears the same fields and detaches the same
 * listeners.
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

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.personalins.R;

public class SalesSupportFragment_ViewBinding implements Unbinder {
  private SalesSupportFragment target;

  /**
   * The clicked views are kept so that unbind can detach their listeners.
   */
  private View view1240;

  private View view14f0;

  @UiThread
  public SalesSupportFragment_ViewBinding(final SalesSupportFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView_courseList, "field 'xrecyclerview'", XRecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onClick'");
    view1240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    view14f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesSupportFragment target = this.target;
    // unbind may run only once; a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.xrecyclerview = null;
    target.tvTitle = null;

    view1240.setOnClickListener(null);
    view1240 = null;
    view14f0.setOnClickListener(null);
    view14f0 = null;
  }
}
