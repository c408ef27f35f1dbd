/*
 * Binds the two TextViews of a FlowPathDetialsListAdapter.ViewHolder from its row view and clears
 * them again in unbind. tv_title goes to mTvName and tv_name goes to mTvInfo.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;

public class FlowPathDetialsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FlowPathDetialsListAdapter.ViewHolder target;

  @UiThread
  public FlowPathDetialsListAdapter$ViewHolder_ViewBinding(FlowPathDetialsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing or is not a TextView, and
    // puts the quoted field name in the error message.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvName'", TextView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlowPathDetialsListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind call fails the check above.
    this.target = null;

    target.mTvName = null;
    target.mTvInfo = null;
  }
}
