/*
 * Binds BarCodeActivity's views from a root view into the activity's fields and routes taps on the
 * back and complete views to target.onClick through debouncing listeners. The one-argument
 * constructor uses the window's decor view as the root, so it must run after setContentView. The
 * two clickable views are kept in fields so unbind can detach their listeners. unbind clears the
 * target's view fields, and a second call throws IllegalStateException.
 */
package com.ellavik.neiquan.personalins.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;

public class BarCodeActivity_ViewBinding implements Unbinder {
  private BarCodeActivity target;

  /**
   * Kept only so unbind can remove the back view's click listener.
   */
  private View view2131298300;

  private View view2131298301;

  @UiThread
  public BarCodeActivity_ViewBinding(BarCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BarCodeActivity_ViewBinding(final BarCodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131298300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.ivBarcode = Utils.findRequiredViewAsType(source, R.id.iv_barcode, "field 'ivBarcode'", ImageView.class);
    // One view fills both the tvComplete field and the click hook, so it is looked up once and
    // cast.
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.title_complete, "field 'tvComplete'", TextView.class);
    view2131298301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'llContent'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BarCodeActivity target = this.target;
    // target is set to null below, so a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.ivBarcode = null;
    target.tvComplete = null;
    target.llContent = null;

    view2131298300.setOnClickListener(null);
    view2131298300 = null;
    view2131298301.setOnClickListener(null);
    view2131298301 = null;
  }
}
