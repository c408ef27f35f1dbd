/*
 * Butter Knife binding for CustomeInfoFragment. It stores the container layout and both tab
 * TextViews in the fragment. Clicks on either tab go to target.onClick, which tells them apart by
 * view id. unbind clears the fields and both listeners and may run only once.
 */
package com.ellavik.neiquan.personalins.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;

public class CustomeInfoFragment_ViewBinding implements Unbinder {
  private CustomeInfoFragment target;

  /**
   * Both tab views are kept only so unbind can detach their listeners.
   */
  private View view7f0909d5;

  private View view7f0908ec;

  @UiThread
  public CustomeInfoFragment_ViewBinding(final CustomeInfoFragment target, View source) {
    this.target = target;

    View view;
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearIdfrgment, "field 'linearLayout'", LinearLayout.class);
    // One lookup serves both the field and the click handler. castView then checks that the view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_person_info, "field 'tvPersonInfo' and method 'onClick'");
    target.tvPersonInfo = Utils.castView(view, R.id.tv_person_info, "field 'tvPersonInfo'", TextView.class);
    view7f0909d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_family_info, "field 'tvFamilyInfo' and method 'onClick'");
    target.tvFamilyInfo = Utils.castView(view, R.id.tv_family_info, "field 'tvFamilyInfo'", TextView.class);
    view7f0908ec = view;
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
    CustomeInfoFragment target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;
    target.tvPersonInfo = null;
    target.tvFamilyInfo = null;

    // Detaching listeners stops the tab views from calling back into the released fragment.
    view7f0909d5.setOnClickListener(null);
    view7f0909d5 = null;
    view7f0908ec.setOnClickListener(null);
    view7f0908ec = null;
  }
}
