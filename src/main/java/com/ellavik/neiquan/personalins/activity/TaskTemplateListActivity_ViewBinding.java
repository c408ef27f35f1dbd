/*
 * Binds the activity's view fields to views found by id under a layout root and sends taps on the
 * back button to the activity's onClick. unbind reverses every binding and can run only once.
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

public class TaskTemplateListActivity_ViewBinding implements Unbinder {
  private TaskTemplateListActivity target;

  private View titleBackView;

  @UiThread
  public TaskTemplateListActivity_ViewBinding(TaskTemplateListActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskTemplateListActivity_ViewBinding(final TaskTemplateListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method in its message, if the layout lacks
    // this id; the view is kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    titleBackView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewMy = Utils.findRequiredViewAsType(source, R.id.recyclerViewMy, "field 'recyclerViewMy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskTemplateListActivity target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.tvTitle1 = null;
    target.recyclerView = null;
    target.recyclerViewMy = null;

    // Removes the click listener so the view no longer references the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
