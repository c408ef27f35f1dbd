/*
 * Connects ClassFrigment to its layout. The constructor finds the two lists and assigns them to
 * the fragment's fields. It also attaches debounced click listeners to the study-list button and
 * the search area, and both forward to the fragment's onClick. The clicked views are kept so that
 * unbind can detach their listeners and clear the fragment's fields.
 */
package com.ellavik.neiquan.personalins.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.personalins.R;

public class ClassFrigment_ViewBinding implements Unbinder {
  private ClassFrigment target;

  private View viewStudyList;

  private View viewSearch;

  @UiThread
  public ClassFrigment_ViewBinding(final ClassFrigment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is absent or is not of the requested type.
    target.recyclerViewLeft = Utils.findRequiredViewAsType(source, R.id.recyclerViewLeft, "field 'recyclerViewLeft'", RecyclerView.class);
    target.recyclerViewRight = Utils.findRequiredViewAsType(source, R.id.recyclerViewRight, "field 'recyclerViewRight'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_studylist, "method 'onClick'");
    viewStudyList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    viewSearch = view;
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
    ClassFrigment target = this.target;
    // Clearing target first makes any second unbind call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewLeft = null;
    target.recyclerViewRight = null;

    viewStudyList.setOnClickListener(null);
    viewStudyList = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
