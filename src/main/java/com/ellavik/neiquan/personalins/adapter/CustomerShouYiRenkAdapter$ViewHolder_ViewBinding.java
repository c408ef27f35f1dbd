/*
 * Finds the nine views of a CustomerShouYiRenkAdapter row by id and stores them on its ViewHolder,
 * then nulls them all in unbind. Each lookup requires the id to exist with the given type, so a
 * layout that drops or retypes one of these views fails as soon as the holder is bound. unbind
 * throws if called twice, because the first call clears target.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;

public class CustomerShouYiRenkAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CustomerShouYiRenkAdapter.ViewHolder target;

  @UiThread
  public CustomerShouYiRenkAdapter$ViewHolder_ViewBinding(CustomerShouYiRenkAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_policyHolder_name, "field 'mTvName'", TextView.class);
    target.mTvIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_policyHolder_idnumber, "field 'mTvIdNumber'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_pokucyHolder_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_policyHolder_phone, "field 'tvPhone'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_policyHolder_email, "field 'tvEmail'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_policyHolder_address, "field 'tvAddress'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    // layout_content and rlBoDa must be RelativeLayouts in the row layout; the adapter resizes
    // layout_content and attaches click handlers to both.
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", RelativeLayout.class);
    target.rlBoDa = Utils.findRequiredViewAsType(source, R.id.boda, "field 'rlBoDa'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerShouYiRenkAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeat call hits the check above instead of
    // clearing again.
    this.target = null;

    target.mTvName = null;
    target.mTvIdNumber = null;
    target.ivAvatar = null;
    target.tvPhone = null;
    target.tvEmail = null;
    target.tvAddress = null;
    target.ivAdd = null;
    target.layout_content = null;
    target.rlBoDa = null;
  }
}
