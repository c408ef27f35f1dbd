/*
 * Looks up the three views of a ClassLeftAdapter.ViewHolder in its row view by id, and nulls them
 * again on unbind.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;

public class ClassLeftAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassLeftAdapter.ViewHolder target;

  @UiThread
  public ClassLeftAdapter$ViewHolder_ViewBinding(ClassLeftAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the row, naming the quoted field in the message;
    // the typed lookups also check the view's class.
    target.viewSel = Utils.findRequiredView(source, R.id.view_sel, "field 'viewSel'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_tltle, "field 'mTvTitle'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassLeftAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewSel = null;
    target.mTvTitle = null;
    target.relativeLayout = null;
  }
}
