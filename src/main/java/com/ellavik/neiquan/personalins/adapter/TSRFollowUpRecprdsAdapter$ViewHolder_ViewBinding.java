/*
 * Wires the eight views of a follow-up record row into the fields of
 * TSRFollowUpRecprdsAdapter.ViewHolder and clears them again. The constructor looks up each view
 * by id under the row's root view and stores it in the holder. unbind drops the holder reference
 * and nulls each field, and it can succeed once per binding.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;

public class TSRFollowUpRecprdsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TSRFollowUpRecprdsAdapter.ViewHolder target;

  /**
   * Each lookup throws, naming the field, if source has no view with that id or the view is of
   * another class, so the row layout must contain all eight ids.
   */
  @UiThread
  public TSRFollowUpRecprdsAdapter$ViewHolder_ViewBinding(TSRFollowUpRecprdsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTc = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvTc'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_typ, "field 'tvType'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvYiyuan = Utils.findRequiredViewAsType(source, R.id.tv_yiyuan, "field 'tvYiyuan'", TextView.class);
    target.ivYes = Utils.findRequiredViewAsType(source, R.id.iv_yes, "field 'ivYes'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TSRFollowUpRecprdsAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, which is how a repeated unbind is
    // caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvTc = null;
    target.tvType = null;
    target.tvDelete = null;
    target.tvName = null;
    target.tvYiyuan = null;
    target.ivYes = null;
    target.tvMoney = null;
  }
}
