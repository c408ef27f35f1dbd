/*
 * Looks up the five views of a ClassRightAdapter.ViewHolder in its row view by id, and nulls them
 * again on unbind.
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

public class ClassRightAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassRightAdapter.ViewHolder target;

  @UiThread
  public ClassRightAdapter$ViewHolder_ViewBinding(ClassRightAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the row or the view is not of the given class,
    // and the message names the quoted field.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'imageView'", ImageView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.learning_now_label, "field 'tvLabel'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.learning_now_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassRightAdapter.ViewHolder target = this.target;
    // A second call throws, because the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are, so this binding cannot be used again
    // afterwards.
    this.target = null;

    target.mTvName = null;
    target.imageView = null;
    target.tvLabel = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}
