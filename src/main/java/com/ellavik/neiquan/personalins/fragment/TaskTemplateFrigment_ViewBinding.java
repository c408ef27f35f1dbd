/*
 * Wires a TaskTemplateFrigment to its layout. The constructor looks up nine required views under
 * the source view, stores them in the fragment's fields, and makes the tv_new and tv_hot text
 * views call the fragment's onClick. unbind is the matching teardown and must be called only once:
 * it nulls those fields and detaches both listeners.
 */
package com.ellavik.neiquan.personalins.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.personalins.R;

public class TaskTemplateFrigment_ViewBinding implements Unbinder {
  private TaskTemplateFrigment target;

  /**
   * Held apart from target.tvNew so unbind can still detach the listener after the fragment's
   * fields are nulled.
   */
  private View tvNewView;

  private View tvHotView;

  @UiThread
  public TaskTemplateFrigment_ViewBinding(final TaskTemplateFrigment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class throws during construction, so every view listed
    // here must exist in the layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // tv_new and tv_hot share one onClick, so the handler must branch on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'onClick'");
    target.tvNew = Utils.castView(view, R.id.tv_new, "field 'tvNew'", TextView.class);
    tvNewView = view;
    // The debouncing listener ignores repeat taps that arrive before it re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot, "field 'tvHot' and method 'onClick'");
    target.tvHot = Utils.castView(view, R.id.tv_hot, "field 'tvHot'", TextView.class);
    tvHotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.typeRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview_type, "field 'typeRecycleview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskTemplateFrigment target = this.target;
    // A second unbind throws here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.xrecyclerview = null;
    target.tvContent = null;
    target.llBg = null;
    target.popLinear = null;
    target.llTop = null;
    target.tvNew = null;
    target.tvHot = null;
    target.typeRecycleview = null;

    // The listeners are cleared after the fields are nulled, which works because these references
    // are kept apart from the target.
    tvNewView.setOnClickListener(null);
    tvNewView = null;
    tvHotView.setOnClickListener(null);
    tvHotView = null;
  }
}
