/*
 * Wires the eight views of a historical-task row into the fields of
 * HistoricalTaskAdapter.ViewHolder, and clears them again. ButterKnife.bind in the holder's
 * constructor finds this class and runs its constructor, which looks up each view by id in the
 * inflated row. unbind reverses that once.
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

public class HistoricalTaskAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets it to null, which marks the binding as
   * cleared.
   */
  private HistoricalTaskAdapter.ViewHolder target;

  /**
   * Must run on the main thread, since it reads views from the inflated row.
   */
  @UiThread
  public HistoricalTaskAdapter$ViewHolder_ViewBinding(HistoricalTaskAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing from source or the view has another type. The
    // quoted string names the field in that error message.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvLearningTime = Utils.findRequiredViewAsType(source, R.id.learning_time, "field 'mTvLearningTime'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'imageView'", ImageView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.learning_now_label, "field 'tvLabel'", TextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", RelativeLayout.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.learning_now_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoricalTaskAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call takes the guard above.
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
