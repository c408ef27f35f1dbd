/*
 * Connects the eight views of one StudyListAdapter row to its ViewHolder fields and later
 * disconnects them. The constructor looks up each field's view by resource id in the row's view,
 * and unbind clears every field again.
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

public class StudyListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StudyListAdapter.ViewHolder target;

  /**
   * Each lookup throws if the id is missing from the source view or the view has a different type,
   * so the row layout must contain all eight ids with matching widget types.
   */
  @UiThread
  public StudyListAdapter$ViewHolder_ViewBinding(StudyListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvLearningTime = Utils.findRequiredViewAsType(source, R.id.learning_time, "field 'mTvLearningTime'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'imageView'", ImageView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.learning_now_label, "field 'tvLabel'", TextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", RelativeLayout.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.learning_now_content, "field 'tvContent'", TextView.class);
  }

  /**
   * Clears the stored target before nulling the fields, so a second call finds it null and throws
   * instead of clearing the bindings twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    StudyListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvLearningTime = null;
    target.imageView = null;
    target.tvLabel = null;
    target.ivCheck = null;
    target.layout_content = null;
    target.delete = null;
    target.tvContent = null;
  }
}
