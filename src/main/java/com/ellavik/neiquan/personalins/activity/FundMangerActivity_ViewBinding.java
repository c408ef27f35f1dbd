/*
 * Connects FundMangerActivity's back, title and recyclerView fields to views found in its layout.
 * The back view's click goes through a debouncing listener to the activity's onClick, which
 * finishes the screen. unbind reverses this once: it nulls the three fields and removes the back
 * listener, and a second call throws.
 */
package com.ellavik.neiquan.personalins.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.personalins.R;

public class FundMangerActivity_ViewBinding implements Unbinder {
  private FundMangerActivity target;

  private View view7f0907fc;

  @UiThread
  public FundMangerActivity_ViewBinding(FundMangerActivity target) {
    // Searches the whole window through its decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FundMangerActivity_ViewBinding(final FundMangerActivity target, View source) {
    this.target = target;

    View view;
    // A missing view makes findRequiredView throw, and the field and method named here appear in
    // the message.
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
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FundMangerActivity target = this.target;
    // target is nulled by the first unbind, so calling it again is reported as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerView = null;

    view7f0907fc.setOnClickListener(null);
    view7f0907fc = null;
  }
}
