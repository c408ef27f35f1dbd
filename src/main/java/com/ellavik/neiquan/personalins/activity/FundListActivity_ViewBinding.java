/*
 * Wires the FundListActivity screen's widgets and clicks to the activity. The constructor finds
 * each required view under a root view and casts it into the matching activity field. For the
 * back, close and title_iv views it also installs a click listener that forwards to the activity's
 * onClick. Those three clicked views are kept in fields so that unbind can later detach their
 * listeners. unbind clears the activity's fields and the listeners, and it can succeed only once
 * per binding.
 */
package com.ellavik.neiquan.personalins.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.personalins.R;

public class FundListActivity_ViewBinding implements Unbinder {
  private FundListActivity target;

  private View view7f0907fc;

  private View view7f090800;

  private View view7f090374;

  @UiThread
  public FundListActivity_ViewBinding(FundListActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found; the layout must already be set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FundListActivity_ViewBinding(final FundListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent; the description string
    // only feeds that error message.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view7f0907fc = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so one tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", XRecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view7f090374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title_iv gets a click handler but no activity field, so view7f090800 is the only reference
    // unbind can use to remove its listener.
    view = Utils.findRequiredView(source, R.id.title_iv, "method 'onClick'");
    view7f090800 = view;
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
    FundListActivity target = this.target;
    // The first unbind nulls target, so a second call fails here instead of touching
    // already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerView = null;
    target.etSearch = null;
    target.ivClose = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners, which capture the activity.
    view7f0907fc.setOnClickListener(null);
    view7f0907fc = null;
    view7f090374.setOnClickListener(null);
    view7f090374 = null;
    view7f090800.setOnClickListener(null);
    view7f090800 = null;
  }
}
