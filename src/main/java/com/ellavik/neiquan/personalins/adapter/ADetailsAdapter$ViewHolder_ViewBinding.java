/*
 * Connects an ADetailsAdapter.ViewHolder to its row layout by looking up six TextViews by id and
 * storing them in the holder's fields, and unbind clears those fields again. The constructor does
 * every lookup at once, so a row layout missing any of the ids, or holding another view type under
 * one, fails as soon as the binding is built. unbind may run only once per binding.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;

public class ADetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ADetailsAdapter.ViewHolder target;

  @UiThread
  public ADetailsAdapter$ViewHolder_ViewBinding(ADetailsAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name is passed along so that a failed lookup can name the holder field it
    // was filling.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTs = Utils.findRequiredViewAsType(source, R.id.tv_object_ts, "field 'mTvTs'", TextView.class);
    target.mTvJs = Utils.findRequiredViewAsType(source, R.id.tv_object_js, "field 'mTvJs'", TextView.class);
    target.mTvJj = Utils.findRequiredViewAsType(source, R.id.tv_object_jj, "field 'mTvJj'", TextView.class);
    target.mTvVisit = Utils.findRequiredViewAsType(source, R.id.tv_object_gjhf, "field 'mTvVisit'", TextView.class);
    target.mTvTeleTime = Utils.findRequiredViewAsType(source, R.id.tv_object_jt, "field 'mTvTeleTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ADetailsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvTs = null;
    target.mTvJs = null;
    target.mTvJj = null;
    target.mTvVisit = null;
    target.mTvTeleTime = null;
  }
}
