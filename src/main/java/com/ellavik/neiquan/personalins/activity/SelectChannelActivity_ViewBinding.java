/*
 * Binds SelectChannelActivity's back image, title, reset text and grid to its fields by id under a
 * root view. It routes clicks on back, reset and the save view to the activity's onClick. A
 * missing view or a wrong type throws during construction. unbind nulls the four fields, detaches
 * the three listeners and throws if called a second time.
 */
package com.ellavik.neiquan.personalins.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;

public class SelectChannelActivity_ViewBinding implements Unbinder {
  private SelectChannelActivity target;

  private View backClickView;
  private View completeClickView;
  /**
   * The save view has no field on the activity, so this reference exists only for unbind to clear
   * its listener.
   */
  private View saveClickView;

  @UiThread
  public SelectChannelActivity_ViewBinding(SelectChannelActivity target) {
    // Searches the decor view, so setContentView must already have run, as it does before
    // ButterKnife.bind in the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectChannelActivity_ViewBinding(final SelectChannelActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the back field and its click handler. The description string goes
    // into the exception message if the view is missing.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.title_complete, "field 'tvComplete'", TextView.class);
    completeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    saveClickView = view;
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
    SelectChannelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.tvComplete = null;
    target.recyclerView = null;

    // Clearing the listeners removes their reference to the activity captured through target.
    backClickView.setOnClickListener(null);
    backClickView = null;
    completeClickView.setOnClickListener(null);
    completeClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
  }
}
