/*
 * Binds the back button, title text and list of a HistoricalPlayActivity from a root view, and
 * forwards back-button clicks through a debouncing listener to the activity's onClick. unbind
 * clears those three fields and detaches the listener, and it may be called only once.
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

public class HistoricalPlayActivity_ViewBinding implements Unbinder {
  private HistoricalPlayActivity target;

  /**
   * Holds the back view so unbind can remove its click listener; the activity's own field is
   * cleared separately.
   */
  private View view7f0900fb;

  @UiThread
  public HistoricalPlayActivity_ViewBinding(HistoricalPlayActivity target) {
    // Searches from the window's decor view, so the ids must be in the activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoricalPlayActivity_ViewBinding(final HistoricalPlayActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view7f0900fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoricalPlayActivity target = this.target;
    // A second call finds target already null and throws, instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerView = null;

    // Removes the listener because the anonymous listener holds a reference to the activity.
    view7f0900fb.setOnClickListener(null);
    view7f0900fb = null;
  }
}
