/*
 * Wires an EditPersonCalculationActivity to its layout. The constructor looks up each required
 * view under a root view and stores five of them in the activity's fields. Clicks on the back, no
 * and yes views all go to the activity's single onClick. The three clickable views are also kept
 * here so that unbind can detach their listeners. unbind also clears the activity's fields, and it
 * may run only once per binding.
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

public class EditPersonCalculationActivity_ViewBinding implements Unbinder {
  private EditPersonCalculationActivity target;

  private View titleBackView;

  private View tvNoView;

  private View tvYesView;

  @UiThread
  public EditPersonCalculationActivity_ViewBinding(EditPersonCalculationActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPersonCalculationActivity_ViewBinding(final EditPersonCalculationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names what needed
    // it, so a layout without title_back fails here at bind time.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tvStartTime'", TextView.class);
    target.tvStopTime = Utils.findRequiredViewAsType(source, R.id.tv_stopTime, "field 'tvStopTime'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'etPrice'", EditText.class);
    // tv_no and tv_yes are bound only for clicks and have no activity field, so only these local
    // view fields hold them for unbind.
    view = Utils.findRequiredView(source, R.id.tv_no, "method 'onClick'");
    tvNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yes, "method 'onClick'");
    tvYesView = view;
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
    EditPersonCalculationActivity target = this.target;
    // A second unbind call finds target already null and throws instead of touching the cleared
    // listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.tvStartTime = null;
    target.tvStopTime = null;
    target.etPrice = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
    tvNoView.setOnClickListener(null);
    tvNoView = null;
    tvYesView.setOnClickListener(null);
    tvYesView = null;
  }
}
