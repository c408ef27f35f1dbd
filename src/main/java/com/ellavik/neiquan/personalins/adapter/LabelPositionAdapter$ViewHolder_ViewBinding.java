/*
 * Connects LabelPositionAdapter.ViewHolder to its item layout by storing the tv_name TextView in
 * tvLabel, and clears that reference again in unbind. ButterKnife.bind in the holder's constructor
 * creates an instance of this class.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;

public class LabelPositionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LabelPositionAdapter.ViewHolder target;

  @UiThread
  public LabelPositionAdapter$ViewHolder_ViewBinding(LabelPositionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field description names the field in the error raised when the layout has no
    // tv_name view or it is not a TextView.
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LabelPositionAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call sets target to null before clearing the
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
  }
}
