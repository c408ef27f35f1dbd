/*
 * Connects TheNewTargetActivity's annotated fields to the views in its layout and sends clicks on
 * title_back, title_complete, btn_subment and tv_add to its onClick. The constructor fills the
 * fields and attaches the listeners. unbind nulls the fields, detaches the listeners and can run
 * only once. Each clickable view is also kept in a view field of its own so that unbind can remove
 * its listener.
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

/**
 * Holds the bound activity until unbind clears it, and that null is what marks the binding as
 * finished.
 */
public class TheNewTargetActivity_ViewBinding implements Unbinder {
  private TheNewTargetActivity target;

  private View view7f0907fc;

  private View view7f0907fd;

  private View view7f0900f9;

  private View view7f090837;

  @UiThread
  public TheNewTargetActivity_ViewBinding(TheNewTargetActivity target) {
    // Searches the activity's decor view, so setContentView has to have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TheNewTargetActivity_ViewBinding(final TheNewTargetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view7f0907fc = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick, which limits
    // double submits or double adds.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title is bound as a TextView without a click listener.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.title_complete, "field 'tvComplete'", TextView.class);
    view7f0907fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_subment, "field 'btnSubment' and method 'onClick'");
    target.btnSubment = Utils.castView(view, R.id.btn_subment, "field 'btnSubment'", Button.class);
    view7f0900f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    view7f090837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TheNewTargetActivity target = this.target;
    // A second unbind throws instead of failing on already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.tvComplete = null;
    target.btnSubment = null;
    target.tvAdd = null;
    target.recyclerView = null;

    // The listeners are detached so the views no longer hold the anonymous listeners that
    // reference the activity.
    view7f0907fc.setOnClickListener(null);
    view7f0907fc = null;
    view7f0907fd.setOnClickListener(null);
    view7f0907fd = null;
    view7f0900f9.setOnClickListener(null);
    view7f0900f9 = null;
    view7f090837.setOnClickListener(null);
    view7f090837 = null;
  }
}
