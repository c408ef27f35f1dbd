/*
 * Binds the eight text views of a team report row holder to views found by id in the row layout,
 * and clears those references again on unbind. The constructor must run first and fills every
 * field. unbind then nulls them and may run only once per binding.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;

public class TeamDataReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private TeamDataReportAdapter.ViewHolder target;

  @UiThread
  public TeamDataReportAdapter$ViewHolder_ViewBinding(TeamDataReportAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup fails at once if the id is absent from the row or is not a TextView, and the
    // quoted field name labels that failure. So the layout must contain all eight ids.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'mContent1'", TextView.class);
    target.mContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'mContent2'", TextView.class);
    target.mContent3 = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field 'mContent3'", TextView.class);
    target.mContent4 = Utils.findRequiredViewAsType(source, R.id.tv_content4, "field 'mContent4'", TextView.class);
    target.mContent5 = Utils.findRequiredViewAsType(source, R.id.tv_content5, "field 'mContent5'", TextView.class);
    target.mContent6 = Utils.findRequiredViewAsType(source, R.id.tv_content6, "field 'mContent6'", TextView.class);
    target.mContent7 = Utils.findRequiredViewAsType(source, R.id.tv_content7, "field 'mContent7'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamDataReportAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of clearing fields that no longer belong to this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled, so the binding keeps no reference to the
    // holder afterwards.
    this.target = null;

    target.mTvName = null;
    target.mContent1 = null;
    target.mContent2 = null;
    target.mContent3 = null;
    target.mContent4 = null;
    target.mContent5 = null;
    target.mContent6 = null;
    target.mContent7 = null;
  }
}
