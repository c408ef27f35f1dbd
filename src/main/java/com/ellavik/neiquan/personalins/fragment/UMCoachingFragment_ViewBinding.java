/*
 * Binds the only field of UMCoachingFragment, the XRecyclerView under R.id.recyclerView, and nulls
 * it in unbind(), which throws if it is called twice; no click handlers are wired here.
 */
package com.ellavik.neiquan.personalins.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.personalins.R;

public class UMCoachingFragment_ViewBinding implements Unbinder {
  private UMCoachingFragment target;

  @UiThread
  public UMCoachingFragment_ViewBinding(UMCoachingFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or if the view found there is not an XRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UMCoachingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
