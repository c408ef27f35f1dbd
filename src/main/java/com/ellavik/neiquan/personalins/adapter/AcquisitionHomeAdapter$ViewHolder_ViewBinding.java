/*
 * Connects an AcquisitionHomeAdapter.ViewHolder to its row layout. The constructor looks up five
 * TextViews, one ImageView and two RelativeLayouts by id and type and stores them in the holder,
 * and unbind clears the same eight fields. All lookups happen up front, so a missing id or a view
 * of another type fails when the binding is built rather than when a row is drawn.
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

public class AcquisitionHomeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AcquisitionHomeAdapter.ViewHolder target;

  @UiThread
  public AcquisitionHomeAdapter$ViewHolder_ViewBinding(AcquisitionHomeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTc = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvTc'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", RelativeLayout.class);
    target.rlBoDa = Utils.findRequiredViewAsType(source, R.id.boda, "field 'rlBoDa'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcquisitionHomeAdapter.ViewHolder target = this.target;
    // target doubles as the bound flag. It is nulled before the fields are cleared, so a second
    // unbind throws instead of clearing an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvTc = null;
    target.ivAvatar = null;
    target.tvSex = null;
    target.tvTime = null;
    target.tvType = null;
    target.layout_content = null;
    target.rlBoDa = null;
  }
}
