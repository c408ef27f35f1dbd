/*
 * Binds TipsDetailsActivity's back arrow and title to their layout views and sends back-arrow
 * clicks to its onClick. unbind nulls both fields, removes the click listener and can run only
 * once, since a cleared target makes later calls throw.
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

import com.ellavik.neiquan.personalins.R;

public class TipsDetailsActivity_ViewBinding implements Unbinder {
  private TipsDetailsActivity target;

  /**
   * Keeps the clickable back view so that unbind can detach its listener after the activity field
   * is cleared.
   */
  private View view7f0907fc;

  @UiThread
  public TipsDetailsActivity_ViewBinding(TipsDetailsActivity target) {
    // Looks the views up in the activity's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TipsDetailsActivity_ViewBinding(final TipsDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if title_back is missing from the layout, using the description text in the error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view7f0907fc = view;
    // Debounced so that quick repeated taps call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TipsDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any second unbind call hits the check above.
    this.target = null;

    target.back = null;
    target.title = null;

    view7f0907fc.setOnClickListener(null);
    view7f0907fc = null;
  }
}
