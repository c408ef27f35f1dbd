/*
 * Connects each view field of TeamDataReportPositionAdapter.ViewHolder to its child view by id
 * when built, and sets those fields back to null on unbind so the holder no longer refers to the
 * row's views.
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

public class TeamDataReportPositionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeamDataReportPositionAdapter.ViewHolder target;

  @UiThread
  public TeamDataReportPositionAdapter$ViewHolder_ViewBinding(TeamDataReportPositionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the quoted field name appears in that error.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvName'", TextView.class);
    target.mContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContent1'", TextView.class);
    target.rlSearchTeam = Utils.findRequiredViewAsType(source, R.id.rl_search_team, "field 'rlSearchTeam'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamDataReportPositionAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because the next line clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mContent1 = null;
    target.rlSearchTeam = null;
    target.tvName = null;
  }
}
