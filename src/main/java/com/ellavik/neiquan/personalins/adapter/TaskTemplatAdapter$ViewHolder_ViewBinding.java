/*
 * Links the five TextView fields of TaskTemplatAdapter.ViewHolder to views in an item layout, and
 * clears them again on unbind. The constructor finds each id in the source view with ButterKnife's
 * Utils.findRequiredViewAsType, which fails if a view is missing or of another type. unbind sets
 * the same fields to null and can succeed only once.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;

public class TaskTemplatAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskTemplatAdapter.ViewHolder target;

  @UiThread
  public TaskTemplatAdapter$ViewHolder_ViewBinding(TaskTemplatAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_title_selected, "field 'mTvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_meal, "field 'tvContent'", TextView.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tvZan'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUserName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskTemplatAdapter.ViewHolder target = this.target;
    // The first call nulls target, so a second unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.tvContent = null;
    target.tvZan = null;
    target.tvComment = null;
    target.tvUserName = null;
  }
}
