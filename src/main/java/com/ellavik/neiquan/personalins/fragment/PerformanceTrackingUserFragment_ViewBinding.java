/*
 * Connects the fragment's view fields to views found under the source root and sends clicks on the
 * search button, the clear icon and iv_addImage to the fragment's onClick. Any required view
 * missing from the layout fails binding at once. unbind clears every field, removes the three
 * click listeners and throws if it is called a second time.
 */
package com.ellavik.neiquan.personalins.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

public class PerformanceTrackingUserFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is the signal that the bindings were already cleared.
   */
  private PerformanceTrackingUserFragment target;

  /**
   * Kept so unbind can remove this view's click listener.
   */
  private View view7f090706;

  private View view7f090374;

  private View view7f090356;

  @UiThread
  public PerformanceTrackingUserFragment_ViewBinding(final PerformanceTrackingUserFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given type, so
    // the layout must contain every bound view.
    target.xrecycle = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xrecycle'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvTitle'", TextView.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    // The same view is both stored in tvSearchButton and given the click handler.
    view = Utils.findRequiredView(source, R.id.search_button, "field 'tvSearchButton' and method 'onClick'");
    target.tvSearchButton = Utils.castView(view, R.id.search_button, "field 'tvSearchButton'", TextView.class);
    view7f090706 = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editText = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view7f090374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scrollView'", NestedScrollView.class);
    // iv_addImage has no field in the fragment; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.iv_addImage, "method 'onClick'");
    view7f090356 = view;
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
    PerformanceTrackingUserFragment target = this.target;
    // A second unbind fails fast rather than clearing fields that may belong to a newer binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecycle = null;
    target.tvTitle = null;
    target.rlSearch = null;
    target.tvSearchButton = null;
    target.editText = null;
    target.ivClose = null;
    target.scrollView = null;

    // Removing the listeners drops the views' references to the fragment after its view is
    // destroyed.
    view7f090706.setOnClickListener(null);
    view7f090706 = null;
    view7f090374.setOnClickListener(null);
    view7f090374 = null;
    view7f090356.setOnClickListener(null);
    view7f090356 = null;
  }
}
