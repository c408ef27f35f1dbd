/*
 * Wires SearchPolicyActivity's back arrow, title, four price inputs, name input, two date labels
 * and the reset and search buttons to its layout through ButterKnife, sending every click to the
 * activity's single onClick. Views that are both a field and a click target are found once with
 * findRequiredView, then cast to the field type. Each clickable view is kept in its own field so
 * unbind can detach its listener after clearing the activity's fields. unbind works once, then
 * throws IllegalStateException.
 */
package com.ellavik.neiquan.personalins.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;

public class SearchPolicyActivity_ViewBinding implements Unbinder {
  private SearchPolicyActivity target;

  /**
   * view2131298300 and the four fields after it each hold one clickable view, kept so unbind can
   * remove its listener.
   */
  private View view2131298300;

  private View view2131296801;

  private View view2131296802;

  private View view2131296490;

  private View view2131296494;

  @UiThread
  public SearchPolicyActivity_ViewBinding(SearchPolicyActivity target) {
    // Without an explicit root, views are looked up under the window's decor view, so
    // setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchPolicyActivity_ViewBinding(final SearchPolicyActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method; Utils puts it in the error
    // raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131298300 = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_starttime, "field 'etStartTime' and method 'onClick'");
    target.etStartTime = Utils.castView(view, R.id.et_starttime, "field 'etStartTime'", TextView.class);
    view2131296801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_stoptime, "field 'etStopTIme' and method 'onClick'");
    target.etStopTIme = Utils.castView(view, R.id.et_stoptime, "field 'etStopTIme'", TextView.class);
    view2131296802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etStartPolicyPrice = Utils.findRequiredViewAsType(source, R.id.tv_startPolicyPrice, "field 'etStartPolicyPrice'", EditText.class);
    target.etStopPolicyPrice = Utils.findRequiredViewAsType(source, R.id.tv_stopPolicyPrice, "field 'etStopPolicyPrice'", EditText.class);
    target.etStartPrice = Utils.findRequiredViewAsType(source, R.id.tv_startPrice, "field 'etStartPrice'", EditText.class);
    target.etStopPreice = Utils.findRequiredViewAsType(source, R.id.tv_stopPrice, "field 'etStopPreice'", EditText.class);
    target.etPolicyName = Utils.findRequiredViewAsType(source, R.id.tv_policy_name, "field 'etPolicyName'", EditText.class);
    // The reset and search buttons have no field; only their listener is set.
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onClick'");
    view2131296490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    view2131296494 = view;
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
    SearchPolicyActivity target = this.target;
    // Clearing target first makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.etStartTime = null;
    target.etStopTIme = null;
    target.etStartPolicyPrice = null;
    target.etStopPolicyPrice = null;
    target.etStartPrice = null;
    target.etStopPreice = null;
    target.etPolicyName = null;

    // Listeners are removed so the clickable views stop holding the activity.
    view2131298300.setOnClickListener(null);
    view2131298300 = null;
    view2131296801.setOnClickListener(null);
    view2131296801 = null;
    view2131296802.setOnClickListener(null);
    view2131296802 = null;
    view2131296490.setOnClickListener(null);
    view2131296490 = null;
    view2131296494.setOnClickListener(null);
    view2131296494 = null;
  }
}
