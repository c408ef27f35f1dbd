/*
 * Binds ImproveFrigment's xRecyclerView and llNothing fields to views found under the source root,
 * and clears them again in unbind. Both lookups throw if the id is missing or the view has another
 * type. unbind may run only once; a second call throws IllegalStateException because target is
 * already null.
 */
package com.ellavik.neiquan.personalins.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.personalins.R;

public class ImproveFrigment_ViewBinding implements Unbinder {
  private ImproveFrigment target;

  @UiThread
  public ImproveFrigment_ViewBinding(ImproveFrigment target, View source) {
    this.target = target;

    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xRecyclerView'", XRecyclerView.class);
    target.llNothing = Utils.findRequiredViewAsType(source, R.id.ll_nothing, "field 'llNothing'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImproveFrigment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;
    target.llNothing = null;
  }
}
