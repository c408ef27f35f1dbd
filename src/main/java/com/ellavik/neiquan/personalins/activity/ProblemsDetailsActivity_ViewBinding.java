/*
 * Connects ProblemsDetailsActivity's annotated fields to views found under a root view, and routes
 * back-button taps to the activity's onClick; unbind undoes both. Every lookup is required, so
 * binding must happen after setContentView, or a missing id throws. Once unbind has run, a second
 * call throws IllegalStateException.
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

public class ProblemsDetailsActivity_ViewBinding implements Unbinder {
  private ProblemsDetailsActivity target;

  /**
   * Holds the back view so unbind can remove its click listener after the activity's fields are
   * nulled.
   */
  private View view7f0907fc;

  @UiThread
  public ProblemsDetailsActivity_ViewBinding(ProblemsDetailsActivity target) {
    // Searches from the window's decor view, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProblemsDetailsActivity_ViewBinding(final ProblemsDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view7f0907fc = view;
    // ButterKnife's debouncing listener drops a second tap that arrives before the first has been
    // handled, so a quick double tap on back calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.xrecyclerview2, "field 'recyclerView2'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProblemsDetailsActivity target = this.target;
    // The target is cleared before the fields, so any later unbind call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.tvContent = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.recyclerView2 = null;

    view7f0907fc.setOnClickListener(null);
    view7f0907fc = null;
  }
}
