/*
 * Connects a HistoricalTaskActivity to its layout. The title, back button, complete button and
 * recycler view are found under the root and stored in the activity's fields. Clicks on back and
 * complete both go to the activity's onClick. unbind nulls those fields, removes the two listeners
 * it kept references to, and throws if called twice.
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

import com.ellavik.neiquan.personalins.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class HistoricalTaskActivity_ViewBinding implements Unbinder {
  private HistoricalTaskActivity target;

  private View titleBackView;

  private View titleCompleteView;

  @UiThread
  public HistoricalTaskActivity_ViewBinding(HistoricalTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoricalTaskActivity_ViewBinding(final HistoricalTaskActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    // The back view is fetched once and used both as the field and as the click source; castView
    // throws if title_back is not an ImageView.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.title_complete, "field 'tvComplete'", TextView.class);
    titleCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // recyclerView gets no listener here, so unbind only has to clear its field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoricalTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.tvComplete = null;
    target.recyclerView = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleCompleteView.setOnClickListener(null);
    titleCompleteView = null;
  }
}
