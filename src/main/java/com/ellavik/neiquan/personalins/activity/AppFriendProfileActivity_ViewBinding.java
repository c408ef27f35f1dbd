/*
 * Binds AppFriendProfileActivity's popup anchor layout and sends clicks on the report button to
 * its onClick. unbind clears both, and it throws on a second call.
 */
package com.ellavik.neiquan.personalins.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;

public class AppFriendProfileActivity_ViewBinding implements Unbinder {
  private AppFriendProfileActivity target;

  private View viewBtnReport;

  @UiThread
  public AppFriendProfileActivity_ViewBinding(AppFriendProfileActivity target) {
    // Searches the decor view, so both ids must already be in the window when binding runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppFriendProfileActivity_ViewBinding(final AppFriendProfileActivity target, View source) {
    this.target = target;

    View view;
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    // The report button fills no field, only a listener, so its view is kept just to remove that
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.btn_report, "method 'onClick'");
    viewBtnReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppFriendProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popLinear = null;

    viewBtnReport.setOnClickListener(null);
    viewBtnReport = null;
  }
}
