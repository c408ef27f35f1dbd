/*
 * Butter Knife binding that stores the recyclerView id in the fragment's xrecyclerview field. It
 * throws if the view is missing or not an XRecyclerView. unbind clears the field.
 */
package com.ellavik.neiquan.personalins.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.personalins.R;

public class CustomersBookingFragment_ViewBinding implements Unbinder {
  private CustomersBookingFragment target;

  @UiThread
  public CustomersBookingFragment_ViewBinding(CustomersBookingFragment target, View source) {
    this.target = target;

    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xrecyclerview'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomersBookingFragment target = this.target;
    // Only the first unbind succeeds; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerview = null;
  }
}
