/*
 * Connects UsingSearchActivity to its layout. The constructor looks up each required view by id
 * and stores it in the activity's fields. It also attaches click listeners to the cancel and
 * clear-history views that forward to the activity's onClick. unbind reverses this and can run
 * only once.
 */
package com.ellavik.neiquan.personalins.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.customview.FlowTagLayout;

public class UsingSearchActivity_ViewBinding implements Unbinder {
  private UsingSearchActivity target;

  /**
   * The two click targets are kept here so unbind can detach their listeners.
   */
  private View view2131298419;

  private View view2131298443;

  @UiThread
  public UsingSearchActivity_ViewBinding(UsingSearchActivity target) {
    // With only the activity given, the window's decor view is used as the root to search for the
    // views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UsingSearchActivity_ViewBinding(final UsingSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type; the field
    // description names the field in that error.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xRecyclerView'", XRecyclerView.class);
    target.mFluidLayoutHistory = Utils.findRequiredViewAsType(source, R.id.fluid_layout_history, "field 'mFluidLayoutHistory'", FlowTagLayout.class);
    target.rlDetete = Utils.findRequiredViewAsType(source, R.id.rl_detele, "field 'rlDetete'", RelativeLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'editText'", EditText.class);
    target.tvNor = Utils.findRequiredViewAsType(source, R.id.tv_nor, "field 'tvNor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view2131298419 = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding the view to
    // onClick, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_search, "method 'onClick'");
    view2131298443 = view;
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
    UsingSearchActivity target = this.target;
    // A second unbind finds target already null and throws, which makes release a one-time step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields is why the activity's response handlers check xRecyclerView for null
    // before using it.
    target.xRecyclerView = null;
    target.mFluidLayoutHistory = null;
    target.rlDetete = null;
    target.editText = null;
    target.tvNor = null;

    view2131298419.setOnClickListener(null);
    view2131298419 = null;
    view2131298443.setOnClickListener(null);
    view2131298443 = null;
  }
}
