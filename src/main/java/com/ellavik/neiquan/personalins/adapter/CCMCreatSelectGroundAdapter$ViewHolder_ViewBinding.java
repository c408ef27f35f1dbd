/*
 * Fills CCMCreatSelectGroundAdapter.ViewHolder from an item view: tvTitle as a TextView and
 * tvContent as an ImageView, then clears both on unbind. A missing id or a view of another type
 * throws during construction, naming the field.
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

public class CCMCreatSelectGroundAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CCMCreatSelectGroundAdapter.ViewHolder target;

  @UiThread
  public CCMCreatSelectGroundAdapter$ViewHolder_ViewBinding(CCMCreatSelectGroundAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Requires tv_content to be an ImageView; any other view type fails the type check.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CCMCreatSelectGroundAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
  }
}
