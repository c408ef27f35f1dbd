/*
 * Connects the GroupTaskAdapter.ViewHolder fields to views in a row. The constructor finds three
 * required views by id and casts each to its field's type. unbind nulls those fields and drops the
 * holder, so the binding no longer refers to the views.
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

public class GroupTaskAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupTaskAdapter.ViewHolder target;

  @UiThread
  public GroupTaskAdapter$ViewHolder_ViewBinding(GroupTaskAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupTaskAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWeek = null;
    target.tvTitle = null;
    target.tvTime = null;
  }
}
