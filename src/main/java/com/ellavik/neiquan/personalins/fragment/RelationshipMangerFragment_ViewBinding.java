/*
 * Binds RelationshipMangerFragment's six annotated view fields and routes clicks on tv_filt,
 * rl_add and tv_mate_olde to its onClick through debouncing listeners. unbind clears the fields
 * and detaches those three listeners, and throws if the bindings were already cleared.
 */
package com.ellavik.neiquan.personalins.fragment;

import android.view.View;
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

public class RelationshipMangerFragment_ViewBinding implements Unbinder {
  private RelationshipMangerFragment target;

  /**
   * The three clickable views are kept here so that unbind can remove their listeners;
   * tv_mate_olde has no field in the fragment, so this is its only reference.
   */
  private View view7f0908ee;

  private View view7f090671;

  private View view7f090985;

  @UiThread
  public RelationshipMangerFragment_ViewBinding(final RelationshipMangerFragment target,
      View source) {
    this.target = target;

    View view;
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", RecyclerView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_filt, "field 'tvFilt' and method 'onClick'");
    target.tvFilt = Utils.castView(view, R.id.tv_filt, "field 'tvFilt'", TextView.class);
    view7f0908ee = view;
    // Butter Knife's debouncing listener drops clicks that follow one another too closely, so a
    // quick double tap cannot fire onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add, "field 'rlAdd' and method 'onClick'");
    target.rlAdd = Utils.castView(view, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
    view7f090671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up only for its click, so the fragment stores no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_mate_olde, "method 'onClick'");
    view7f090985 = view;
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
    RelationshipMangerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerview = null;
    target.tvSize = null;
    target.rlTop = null;
    target.popLinear = null;
    target.tvFilt = null;
    target.rlAdd = null;

    // Removing the listeners stops the views from keeping the fragment alive through the anonymous
    // listeners that capture target.
    view7f0908ee.setOnClickListener(null);
    view7f0908ee = null;
    view7f090671.setOnClickListener(null);
    view7f090671 = null;
    view7f090985.setOnClickListener(null);
    view7f090985 = null;
  }
}
