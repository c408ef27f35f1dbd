/*
 * Butter Knife binding for CustomeInfoDetailsFragment. The constructor looks up the eleven text
 * views by id and stores them in the fragment's fields. It also forwards clicks on tv_edit to
 * target.onClick through a debouncing listener. unbind reverses every assignment and may run only
 * once.
 */
package com.ellavik.neiquan.personalins.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;

public class CustomeInfoDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; its null state marks the binding as already
   * released.
   */
  private CustomeInfoDetailsFragment target;

  /**
   * Keeps the edit view so unbind can detach its click listener.
   */
  private View view7f0908e4;

  @UiThread
  public CustomeInfoDetailsFragment_ViewBinding(final CustomeInfoDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception if the id is absent from the layout or the view is not a
    // TextView. The description string names the field in that message.
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvBrithday = Utils.findRequiredViewAsType(source, R.id.tv_brithday, "field 'tvBrithday'", TextView.class);
    target.tvNationality = Utils.findRequiredViewAsType(source, R.id.tv_nationality, "field 'tvNationality'", TextView.class);
    target.tvIdType = Utils.findRequiredViewAsType(source, R.id.tv_id_type, "field 'tvIdType'", TextView.class);
    target.tvIdTime = Utils.findRequiredViewAsType(source, R.id.tv_id_time, "field 'tvIdTime'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvMarriage = Utils.findRequiredViewAsType(source, R.id.tv_marriage, "field 'tvMarriage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onClick'");
    view7f0908e4 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling the fragment's onClick.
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
    CustomeInfoDetailsFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAge = null;
    target.tvSex = null;
    target.tvBrithday = null;
    target.tvNationality = null;
    target.tvIdType = null;
    target.tvIdTime = null;
    target.tvEmail = null;
    target.tvId = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvMarriage = null;

    // Removing the listener stops the view from holding a reference back to the fragment.
    view7f0908e4.setOnClickListener(null);
    view7f0908e4 = null;
  }
}
