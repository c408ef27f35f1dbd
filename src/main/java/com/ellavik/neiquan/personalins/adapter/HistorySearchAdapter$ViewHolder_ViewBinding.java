/*
 * Fills the single text field of HistorySearchAdapter.ViewHolder from the row's type view when
 * ButterKnife.bind runs, and nulls it on unbind. A second unbind throws IllegalStateException.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;

public class HistorySearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HistorySearchAdapter.ViewHolder target;

  @UiThread
  public HistorySearchAdapter$ViewHolder_ViewBinding(HistorySearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if source has no such id or the view is not a TextView.
    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistorySearchAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mType = null;
  }
}
