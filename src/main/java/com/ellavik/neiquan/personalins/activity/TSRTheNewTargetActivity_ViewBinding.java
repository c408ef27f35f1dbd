/*
 * Connects the activity's annotated fields to views in its layout and routes clicks on the back,
 * 修改, submit and add views to its single onClick handler. The constructor looks up each view by
 * id, fails if a required view is missing, and keeps each clickable view so unbind can detach its
 * listener. unbind nulls the target's view fields and listeners and may run only once.
 */
package com.ellavik.neiquan.personalins.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;

public class TSRTheNewTargetActivity_ViewBinding implements Unbinder {
  private TSRTheNewTargetActivity target;

  /**
   * Held only so unbind can remove this view's listener; the other three view fields serve the
   * same purpose.
   */
  private View view2131296505;

  private View view2131298300;

  private View view2131298301;

  private View view2131298359;

  @UiThread
  public TSRTheNewTargetActivity_ViewBinding(TSRTheNewTargetActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TSRTheNewTargetActivity_ViewBinding(final TSRTheNewTargetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131298300 = view;
    // The debouncing listener drops rapid repeat taps before forwarding to onClick, which tells
    // the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.title_complete, "field 'tvComplete'", TextView.class);
    view2131298301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_subment, "field 'btnSubment' and method 'onClick'");
    target.btnSubment = Utils.castView(view, R.id.btn_subment, "field 'btnSubment'", Button.class);
    view2131296505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    view2131298359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TSRTheNewTargetActivity target = this.target;
    // A second call throws, because the first nulls target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.tvComplete = null;
    target.btnSubment = null;
    target.tvAdd = null;
    target.tvTitle = null;
    target.recyclerView = null;

    view2131298300.setOnClickListener(null);
    view2131298300 = null;
    view2131298301.setOnClickListener(null);
    view2131298301 = null;
    view2131296505.setOnClickListener(null);
    view2131296505 = null;
    view2131298359.setOnClickListener(null);
    view2131298359 = null;
  }
}
