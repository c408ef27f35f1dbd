/*
 * Connects a FeedbacksListActivity to the views under a root view. The constructor stores the back
 * button, the title and the list in the activity's fields, and sends clicks on the back and
 * go-feedback views to the activity's single onClick(View). unbind undoes this once by clearing
 * the fields and removing both listeners.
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

public class FeedbacksListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses a null value to tell that the
   * bindings are already cleared.
   */
  private FeedbacksListActivity target;

  private View viewTitleBack;

  /**
   * The go-feedback view has no field on the activity, so this is the only reference unbind can
   * use to remove its listener.
   */
  private View viewGofeedback;

  @UiThread
  public FeedbacksListActivity_ViewBinding(FeedbacksListActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbacksListActivity_ViewBinding(final FeedbacksListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source; the message names both the field
    // and the click method tied to this view.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xRecyclerView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_gofeedback, "method 'onClick'");
    viewGofeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbacksListActivity target = this.target;
    // A second call throws here rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.xRecyclerView = null;

    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewGofeedback.setOnClickListener(null);
    viewGofeedback = null;
  }
}
