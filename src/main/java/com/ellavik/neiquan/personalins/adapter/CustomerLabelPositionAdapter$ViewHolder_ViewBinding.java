/*
 * Looks up the label TextView in a row of CustomerLabelPositionAdapter and stores it on that
 * adapter's ViewHolder, then clears it again in unbind. Unbind works once only: the first call
 * nulls target, so a second call throws.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;

public class CustomerLabelPositionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CustomerLabelPositionAdapter.ViewHolder target;

  @UiThread
  public CustomerLabelPositionAdapter$ViewHolder_ViewBinding(CustomerLabelPositionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if R.id.tv_name is missing or is not a TextView,
    // naming tvLabel in its message.
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerLabelPositionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
  }
}
