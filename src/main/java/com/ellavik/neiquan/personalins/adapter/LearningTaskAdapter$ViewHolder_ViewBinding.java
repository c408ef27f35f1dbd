/*
 * Connects LearningTaskAdapter.ViewHolder to its item layout by looking up eight views (name,
 * start time, progress bar, percentage, action, current-step text, cover image and state label)
 * and storing them in the holder's fields. unbind nulls those same fields. ButterKnife.bind in the
 * holder's constructor creates this object.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;

public class LearningTaskAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LearningTaskAdapter.ViewHolder target;

  @UiThread
  public LearningTaskAdapter$ViewHolder_ViewBinding(LearningTaskAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup raises an error naming the quoted field if the id is missing or the view has
    // another type.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvLearningTime = Utils.findRequiredViewAsType(source, R.id.learning_time, "field 'mTvLearningTime'", TextView.class);
    target.mPbProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mPbProgressBar'", ProgressBar.class);
    target.mTvJd = Utils.findRequiredViewAsType(source, R.id.tv_jind, "field 'mTvJd'", TextView.class);
    target.mTvGoto = Utils.findRequiredViewAsType(source, R.id.tv_goto, "field 'mTvGoto'", TextView.class);
    target.mTvNow = Utils.findRequiredViewAsType(source, R.id.learning_now, "field 'mTvNow'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'imageView'", ImageView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.learning_now_label, "field 'tvLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearningTaskAdapter.ViewHolder target = this.target;
    // Clearing target first makes any later unbind call fail here instead of touching a released
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvLearningTime = null;
    target.mPbProgressBar = null;
    target.mTvJd = null;
    target.mTvGoto = null;
    target.mTvNow = null;
    target.imageView = null;
    target.tvLabel = null;
  }
}
