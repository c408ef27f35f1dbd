/*
 * Binds TeamDataReportFrigment's header, footer, list and tab views to its fields and sends taps
 * on the day and forenoon tabs to its onClick. The constructor resolves every id against the root
 * view and throws if one is missing or of the wrong type, so the layout must contain all fourteen
 * views. unbind nulls those fields and clears both click listeners, and calling it a second time
 * throws.
 */
package com.ellavik.neiquan.personalins.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;

public class TeamDataReportFrigment_ViewBinding implements Unbinder {
  private TeamDataReportFrigment target;

  /**
   * The day tab, kept so that unbind can detach its listener.
   */
  private View view7f0908ce;

  /**
   * The forenoon tab, kept for the same reason.
   */
  private View view7f0908f7;

  @UiThread
  public TeamDataReportFrigment_ViewBinding(final TeamDataReportFrigment target, View source) {
    this.target = target;

    View view;
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
    target.tvTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_title4, "field 'tvTitle4'", TextView.class);
    target.tvTitle5 = Utils.findRequiredViewAsType(source, R.id.tv_title5, "field 'tvTitle5'", TextView.class);
    target.tvTitle6 = Utils.findRequiredViewAsType(source, R.id.tv_title6, "field 'tvTitle6'", TextView.class);
    target.tvBtm1 = Utils.findRequiredViewAsType(source, R.id.tv_btm1, "field 'tvBtm1'", TextView.class);
    target.tvBtm2 = Utils.findRequiredViewAsType(source, R.id.tv_btm2, "field 'tvBtm2'", TextView.class);
    target.tvBtm3 = Utils.findRequiredViewAsType(source, R.id.tv_btm3, "field 'tvBtm3'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'recyclerView'", RecyclerView.class);
    // Looked up as a plain View because it serves both the tvDay field and the click binding.
    view = Utils.findRequiredView(source, R.id.tv_day, "field 'tvDay' and method 'onClick'");
    target.tvDay = Utils.castView(view, R.id.tv_day, "field 'tvDay'", TextView.class);
    view7f0908ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forenoon, "field 'tvForenoon' and method 'onClick'");
    target.tvForenoon = Utils.castView(view, R.id.tv_forenoon, "field 'tvForenoon'", TextView.class);
    view7f0908f7 = view;
    // Both tabs share the fragment's onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamDataReportFrigment target = this.target;
    // A null target means the bindings were already cleared by an earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTop = null;
    target.tvName = null;
    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.tvTitle3 = null;
    target.tvTitle4 = null;
    target.tvTitle5 = null;
    target.tvTitle6 = null;
    target.tvBtm1 = null;
    target.tvBtm2 = null;
    target.tvBtm3 = null;
    target.recyclerView = null;
    target.tvDay = null;
    target.tvForenoon = null;

    // Detaching both listeners ends the tabs' references back to the fragment.
    view7f0908ce.setOnClickListener(null);
    view7f0908ce = null;
    view7f0908f7.setOnClickListener(null);
    view7f0908f7 = null;
  }
}
