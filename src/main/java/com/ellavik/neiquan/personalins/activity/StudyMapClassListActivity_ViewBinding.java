/*
 * Connects StudyMapClassListActivity's back button, title and XRecyclerView fields to views with
 * matching ids under a root view, and routes back-button clicks to onClick through a debouncing
 * listener. unbind nulls those fields, removes the listener and throws if called a second time.
 */
package com.ellavik.neiquan.personalins.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.personalins.R;

public class StudyMapClassListActivity_ViewBinding implements Unbinder {
  private StudyMapClassListActivity target;

  private View view7f0907fc;

  /**
   * Takes the window's decor view as root, so call it only after setContentView.
   */
  @UiThread
  public StudyMapClassListActivity_ViewBinding(StudyMapClassListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyMapClassListActivity_ViewBinding(final StudyMapClassListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if title_back is missing; castView checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view7f0907fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    // The list view must be an XRecyclerView, since the activity calls its refresh and load-more
    // methods.
    target.recyclerViewRight = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'recyclerViewRight'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyMapClassListActivity target = this.target;
    // Clearing target first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerViewRight = null;

    view7f0907fc.setOnClickListener(null);
    view7f0907fc = null;
  }
}
