/*
 * Connects CreatRecordActivity's annotated fields to the views in its layout, and routes clicks on
 * the back arrow, the save text and the visibility row to its onClick. The one-argument
 * constructor searches the window's decor view, while the two-argument one searches any given
 * root. unbind clears every field and listener it set, and a second call throws.
 */
package com.ellavik.neiquan.personalins.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;

public class CreatRecordActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private CreatRecordActivity target;

  /**
   * These three view references exist only so unbind can detach the listeners set on them.
   */
  private View titleBackView;

  private View titleCompleteView;

  private View llCheckView;

  @UiThread
  public CreatRecordActivity_ViewBinding(CreatRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatRecordActivity_ViewBinding(final CreatRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source, so the layout must contain every
    // bound view.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    titleBackView = view;
    // DebouncingOnClickListener ignores a repeat click made before the main thread has handled the
    // first, so a quick double tap on save sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.title_complete, "field 'tvComplete'", TextView.class);
    titleCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivChecek = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivChecek'", ImageView.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
    // ll_check is both a bound field and a click source; its clicks toggle isChecke through
    // onClick.
    view = Utils.findRequiredView(source, R.id.ll_check, "field 'llCheck' and method 'onClick'");
    target.llCheck = Utils.castView(view, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    llCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatRecordActivity target = this.target;
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.etContent = null;
    target.tvComplete = null;
    target.ivChecek = null;
    target.tvCheck = null;
    target.llCheck = null;
    target.tvSize = null;

    // Listeners are removed so the views stop calling back into the finished activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleCompleteView.setOnClickListener(null);
    titleCompleteView = null;
    llCheckView.setOnClickListener(null);
    llCheckView = null;
  }
}
