/*
 * ButterKnife view binding for StydyMapAdapter.ViewHolder: the constructor finds the name text and
 * selection icon by id in the row and assigns them to the holder, and unbind clears them. unbind
 * works once; a second call throws because the target is already null.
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

public class StydyMapAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StydyMapAdapter.ViewHolder target;

  @UiThread
  public StydyMapAdapter$ViewHolder_ViewBinding(StydyMapAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StydyMapAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mIvSelect = null;
  }
}
