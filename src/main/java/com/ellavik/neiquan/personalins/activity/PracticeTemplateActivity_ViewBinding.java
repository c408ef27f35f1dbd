/*
 * Binds PracticeTemplateActivity's views and click handlers: the constructor looks up each id
 * under the source view, assigns the views to the activity's fields, and gives four of them
 * DebouncingOnClickListeners that forward to target.onClick. unbind reverses this by clearing the
 * fields and removing the listeners. It must be called at most once, since a second call throws.
 */
package com.ellavik.neiquan.personalins.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;

public class PracticeTemplateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private PracticeTemplateActivity target;

  /**
   * Views kept only so their listeners can be removed in unbind; tv_confirm and tv_cancel get
   * listeners but no activity field.
   */
  private View viewTitleBack;
  private View viewAddStudy;
  private View viewConfirm;
  private View viewCancel;

  @UiThread
  public PracticeTemplateActivity_ViewBinding(PracticeTemplateActivity target) {
    // With no source given, the window's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticeTemplateActivity_ViewBinding(final PracticeTemplateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    viewTitleBack = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_addStudy, "field 'tvAddStudy' and method 'onClick'");
    target.tvAddStudy = Utils.castView(view, R.id.tv_addStudy, "field 'tvAddStudy'", TextView.class);
    viewAddStudy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBtm = Utils.findRequiredViewAsType(source, R.id.ll_btm, "field 'llBtm'", LinearLayout.class);
    // Confirm and cancel are bound only to onClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewCancel = view;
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
    PracticeTemplateActivity target = this.target;
    // A second unbind fails here instead of touching already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer refers to the activity.
    this.target = null;

    target.back = null;
    target.xrecyclerview = null;
    target.ivContent = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.ivRight = null;
    target.tvAddStudy = null;
    target.llBtm = null;

    // Removing each listener drops the anonymous classes that hold the activity.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewAddStudy.setOnClickListener(null);
    viewAddStudy = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
