/*
 * Fills the five TextView fields of BeginSpeakingListAdapter.ViewHolder from an item view by id,
 * and unbind sets them all back to null. Each lookup throws if its id is missing or the view isn't
 * a TextView, and the quoted field name goes into that error.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;

public class BeginSpeakingListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BeginSpeakingListAdapter.ViewHolder target;

  @UiThread
  public BeginSpeakingListAdapter$ViewHolder_ViewBinding(BeginSpeakingListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType finds the view by id under source, checks its type and casts it; no
    // field is left null after construction.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContent'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mType'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeginSpeakingListAdapter.ViewHolder target = this.target;
    // unbind may run once per binding; a second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // holder once unbind returns.
    this.target = null;

    target.mTvTime = null;
    target.mContent = null;
    target.mTitle = null;
    target.mType = null;
    target.tvCopy = null;
  }
}
