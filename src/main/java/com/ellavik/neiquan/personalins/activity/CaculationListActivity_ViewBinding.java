/*
 * Connects CaculationListActivity to its layout. It fills back, title, tvComplete, recyclerView,
 * popLinear and llTop from the source view, and routes taps on the back and complete buttons to
 * the activity's onClick. The popup's own buttons are not wired here. unbind clears the six fields
 * and both listeners, once per binding.
 */
package com.ellavik.neiquan.personalins.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;

public class CaculationListActivity_ViewBinding implements Unbinder {
  private CaculationListActivity target;

  private View view7f0907fc;

  private View view7f0907fd;

  @UiThread
  public CaculationListActivity_ViewBinding(CaculationListActivity target) {
    // The decor view is the search root, so every bound id must be in the activity's current
    // layout or findRequiredView throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaculationListActivity_ViewBinding(final CaculationListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view7f0907fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    // tvComplete is both a field and a click source, so its view is found once, cast, and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.title_complete, "field 'tvComplete'", TextView.class);
    view7f0907fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // popLinear is found in the activity layout, not in the popup, and is the view passed to
    // PopupWindowUtil when showing and dismissing the popup.
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaculationListActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.tvComplete = null;
    target.recyclerView = null;
    target.popLinear = null;
    target.llTop = null;

    // Each stored view loses its listener before its field is cleared.
    view7f0907fc.setOnClickListener(null);
    view7f0907fc = null;
    view7f0907fd.setOnClickListener(null);
    view7f0907fd = null;
  }
}
