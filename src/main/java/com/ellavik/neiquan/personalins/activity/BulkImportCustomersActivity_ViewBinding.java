/*
 * Connects BulkImportCustomersActivity to its layout. It fills the back, title and tvComplete
 * fields from the source view, and sends taps on the back button, the download text and the copy
 * text to the activity's single onClick. Each tapped view is kept in a field so unbind can detach
 * its listener, and unbind clears everything once.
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

public class BulkImportCustomersActivity_ViewBinding implements Unbinder {
  private BulkImportCustomersActivity target;

  private View view7f0907fc;

  private View view7f0908e0;

  private View view7f0908b5;

  @UiThread
  public BulkImportCustomersActivity_ViewBinding(BulkImportCustomersActivity target) {
    // Uses the window's decor view as the source, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BulkImportCustomersActivity_ViewBinding(final BulkImportCustomersActivity target,
      View source) {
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
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.title_complete, "field 'tvComplete'", TextView.class);
    // tv_dowen and tv_copy have no field in the activity; they are looked up only to receive a
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_dowen, "method 'onClick'");
    view7f0908e0 = view;
    // Each view gets its own debouncing listener, and all three call the same onClick, which tells
    // them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
    view7f0908b5 = view;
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
    BulkImportCustomersActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.tvComplete = null;

    // Listeners are removed before the fields are nulled, because these fields are the only
    // references this class keeps to the views.
    view7f0907fc.setOnClickListener(null);
    view7f0907fc = null;
    view7f0908e0.setOnClickListener(null);
    view7f0908e0 = null;
    view7f0908b5.setOnClickListener(null);
    view7f0908b5 = null;
  }
}
