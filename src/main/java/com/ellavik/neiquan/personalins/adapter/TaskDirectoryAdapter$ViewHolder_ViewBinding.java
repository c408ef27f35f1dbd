/*
 * Binds the four row views of a TaskDirectoryAdapter.ViewHolder by id and clears them again.
 * unbind nulls every field and can run only once per binding.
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

public class TaskDirectoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskDirectoryAdapter.ViewHolder target;

  @UiThread
  public TaskDirectoryAdapter$ViewHolder_ViewBinding(TaskDirectoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A required lookup throws if the layout lacks the id or holds a different view type, so a
    // layout change fails here and not later on.
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDirectoryAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCheck = null;
    target.tvWeek = null;
    target.tvTitle = null;
    target.tvTime = null;
  }
}
