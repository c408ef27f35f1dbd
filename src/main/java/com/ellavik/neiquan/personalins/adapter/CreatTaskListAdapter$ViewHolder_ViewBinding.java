/*
 * Connects the fields of CreatTaskListAdapter.ViewHolder to views in a row layout by id, and
 * clears them again. The constructor does every lookup at once when the holder is built. unbind is
 * allowed once; a second call throws.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;

public class CreatTaskListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CreatTaskListAdapter.ViewHolder target;

  /**
   * Each lookup throws if the id is missing or the view has another type; the quoted field name is
   * used in that error message.
   */
  @UiThread
  public CreatTaskListAdapter$ViewHolder_ViewBinding(CreatTaskListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mtvAddItem = Utils.findRequiredViewAsType(source, R.id.tv_addItem, "field 'mtvAddItem'", TextView.class);
    target.mtvAddStudy = Utils.findRequiredViewAsType(source, R.id.tv_addStudy, "field 'mtvAddStudy'", TextView.class);
    target.mAddTrace = Utils.findRequiredViewAsType(source, R.id.tv_addTrace, "field 'mAddTrace'", TextView.class);
    target.recyclerViewItem = Utils.findRequiredViewAsType(source, R.id.recyclerview_item, "field 'recyclerViewItem'", RecyclerView.class);
    target.recyclerViewStudy = Utils.findRequiredViewAsType(source, R.id.recyclerview_study, "field 'recyclerViewStudy'", RecyclerView.class);
    target.recyclerViewTrace = Utils.findRequiredViewAsType(source, R.id.recyclerView_trace, "field 'recyclerViewTrace'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The iv_type view is used as the day's delete button.
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivDelete'", ImageView.class);
    target.tvTrainTitle = Utils.findRequiredViewAsType(source, R.id.tv_train_title, "field 'tvTrainTitle'", TextView.class);
    target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'tvItemTitle'", TextView.class);
    target.tvStudyTitle = Utils.findRequiredViewAsType(source, R.id.tv_study_title, "field 'tvStudyTitle'", TextView.class);
    target.tvDayTask = Utils.findRequiredViewAsType(source, R.id.add_daytask, "field 'tvDayTask'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatTaskListAdapter.ViewHolder target = this.target;
    // The target is cleared before its fields, so a repeated unbind fails fast instead of touching
    // a holder that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the views.
    target.mtvAddItem = null;
    target.mtvAddStudy = null;
    target.mAddTrace = null;
    target.recyclerViewItem = null;
    target.recyclerViewStudy = null;
    target.recyclerViewTrace = null;
    target.tvTitle = null;
    target.ivDelete = null;
    target.tvTrainTitle = null;
    target.tvItemTitle = null;
    target.tvStudyTitle = null;
    target.tvDayTask = null;
  }
}
