/*
 * Copies the title bar, phone, code and two password inputs from the layout into
 * ForgetPswActivity's fields through Butterknife, and sends clicks on the back icon, the getcode
 * view and the register view to the activity's single onClick. The constructor fills every field
 * and attaches the listeners. unbind reverses both and may run only once per binding.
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

public class ForgetPswActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; once it is null, the binding counts as cleared.
   */
  private ForgetPswActivity target;

  /**
   * The three clickable views are kept only so that unbind can remove their listeners.
   */
  private View backView;

  private View getcodeView;

  private View registerView;

  @UiThread
  public ForgetPswActivity_ViewBinding(ForgetPswActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPswActivity_ViewBinding(final ForgetPswActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent from the layout, naming
    // the field in the message. castView fails the same way if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before its posted reset runs, then
    // passes the view on. All three sources call the same onClick, which has to tell them apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.register_phone, "field 'phone'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.register_code, "field 'code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_getcode, "field 'getcode' and method 'onClick'");
    target.getcode = Utils.castView(view, R.id.register_getcode, "field 'getcode'", TextView.class);
    getcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.psw = Utils.findRequiredViewAsType(source, R.id.register_psw, "field 'psw'", EditText.class);
    target.confirmpsw = Utils.findRequiredViewAsType(source, R.id.register_confirmpsw, "field 'confirmpsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_register, "field 'register' and method 'onClick'");
    target.register = Utils.castView(view, R.id.register_register, "field 'register'", TextView.class);
    registerView = view;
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
    ForgetPswActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.phone = null;
    target.code = null;
    target.getcode = null;
    target.psw = null;
    target.confirmpsw = null;
    target.register = null;

    // Removing the listeners drops the anonymous classes, which each hold a reference to the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    getcodeView.setOnClickListener(null);
    getcodeView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
