/*
 * Connects the label holder's single TextView to the tv_name view and later disconnects it. The
 * constructor fails if that view is missing or is not a TextView. unbind nulls the field and the
 * stored target, and throws if called a second time.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;

public class StringLabelPositionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StringLabelPositionAdapter.ViewHolder target;

  @UiThread
  public StringLabelPositionAdapter$ViewHolder_ViewBinding(StringLabelPositionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The field is named tvLabel, but it is bound to the tv_name id.
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StringLabelPositionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
  }
}
