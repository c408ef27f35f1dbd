/*
 * Binds the eight widget fields of StydyMapFlowListAdapter.ViewHolder to views inside one row and
 * clears them again. The constructor finds each field's view by resource id under source, cast to
 * the field's widget class, and unbind sets every field back to null. ButterKnife.bind(this, view)
 * in the ViewHolder constructor reaches this class by its name. unbind works once per instance.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;

public class StydyMapFlowListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind sets this to null, and the null check there is how a
   * second unbind is detected and rejected.
   */
  private StydyMapFlowListAdapter.ViewHolder target;

  @UiThread
  public StydyMapFlowListAdapter$ViewHolder_ViewBinding(StydyMapFlowListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is absent under source or
    // the view is not of the given class. So each id bound below must exist in the row layout with
    // a matching widget type.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvContent'", TextView.class);
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'mIvSelect'", ImageView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'tvSelect'", TextView.class);
    target.linBtm = Utils.findRequiredViewAsType(source, R.id.ll_btm, "field 'linBtm'", LinearLayout.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.btnStrategy = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btnStrategy'", Button.class);
    target.btnTopic = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btnTopic'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StydyMapFlowListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.tvContent = null;
    target.mIvSelect = null;
    target.tvSelect = null;
    target.linBtm = null;
    target.tvInfo = null;
    target.btnStrategy = null;
    target.btnTopic = null;
  }
}
