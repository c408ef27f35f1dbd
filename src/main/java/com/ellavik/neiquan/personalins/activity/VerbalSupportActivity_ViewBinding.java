/*
 * Connects VerbalSupportActivity to its layout. The back view is looked up once and used both as
 * the back field and as a click target. The submit view gets only a click listener. Both listeners
 * forward to the activity's onClick, and unbind clears the fields and listeners once.
 */
package com.ellavik.neiquan.personalins.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;

public class VerbalSupportActivity_ViewBinding implements Unbinder {
  private VerbalSupportActivity target;

  /**
   * The two click targets are kept here so unbind can remove their listeners.
   */
  private View view2131298300;

  private View view2131296505;

  @UiThread
  public VerbalSupportActivity_ViewBinding(VerbalSupportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerbalSupportActivity_ViewBinding(final VerbalSupportActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once, and castView then checks it is an ImageView before it is assigned to
    // back; a wrong type throws.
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
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fundlist, "field 'recyclerView'", RecyclerView.class);
    // Only a listener is attached here; no field of the activity holds this view.
    view = Utils.findRequiredView(source, R.id.btn_subment, "method 'onClick'");
    view2131296505 = view;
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
    VerbalSupportActivity target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerView = null;

    view2131298300.setOnClickListener(null);
    view2131298300 = null;
    view2131296505.setOnClickListener(null);
    view2131296505 = null;
  }
}
