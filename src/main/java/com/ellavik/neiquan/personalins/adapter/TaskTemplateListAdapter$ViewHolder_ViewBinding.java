/*
 * Links the TextView, RelativeLayout and Button fields of TaskTemplateListAdapter.ViewHolder to
 * views in an item layout, and clears them again on unbind. The constructor finds each id in the
 * source view with ButterKnife's Utils.findRequiredViewAsType, which fails if a view is missing or
 * of another type. unbind sets all five fields to null and can succeed only once.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;

public class TaskTemplateListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskTemplateListAdapter.ViewHolder target;

  @UiThread
  public TaskTemplateListAdapter$ViewHolder_ViewBinding(TaskTemplateListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_title_selected, "field 'mTvName'", TextView.class);
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", RelativeLayout.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_meal, "field 'tvContent'", TextView.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskTemplateListAdapter.ViewHolder target = this.target;
    // target is nulled on the first call, so a second unbind throws here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.layout_content = null;
    target.delete = null;
    target.tvContent = null;
    target.btnShare = null;
  }
}
