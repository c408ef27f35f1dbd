/*
 * Binds the eight views of a FollowUpRecprdsAdapter.ViewHolder from its row view and releases them
 * in unbind. The constructor finds each id with findRequiredView or findRequiredViewAsType, and
 * unbind can run only once before it throws.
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

public class FollowUpRecprdsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FollowUpRecprdsAdapter.ViewHolder target;

  @UiThread
  public FollowUpRecprdsAdapter$ViewHolder_ViewBinding(FollowUpRecprdsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTc = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvTc'", TextView.class);
    // Several ids differ from their field names (tv_typ to tvType, tv_remork to tvRemark, tvmoney
    // to tvMontey). A renamed layout id must therefore be matched in these lookups.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_typ, "field 'tvType'", TextView.class);
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
    // ViewBtm is looked up as a plain View with no type check, so any view class may carry
    // view_btm.
    target.ViewBtm = Utils.findRequiredView(source, R.id.view_btm, "field 'ViewBtm'");
    target.tvYiyuan = Utils.findRequiredViewAsType(source, R.id.tv_yiyuan, "field 'tvYiyuan'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remork, "field 'tvRemark'", TextView.class);
    target.tvMontey = Utils.findRequiredViewAsType(source, R.id.tvmoney, "field 'tvMontey'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowUpRecprdsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat call fails the check above.
    this.target = null;

    target.mTvTitle = null;
    target.mTvTc = null;
    target.tvType = null;
    target.ivContent = null;
    target.ViewBtm = null;
    target.tvYiyuan = null;
    target.tvRemark = null;
    target.tvMontey = null;
  }
}
