/*
 * Connects WordsDemonstrationActivity to its layout. The constructor finds each required view by
 * id and assigns it to the activity's fields. Only the back view gets a listener, which forwards
 * clicks to the activity's onClick. unbind clears the fields and that listener and can run only
 * once.
 */
package com.ellavik.neiquan.personalins.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;

public class WordsDemonstrationActivity_ViewBinding implements Unbinder {
  private WordsDemonstrationActivity target;

  /**
   * Only the back view is kept, because it is the only view here with a listener to remove on
   * unbind.
   */
  private View view2131298300;

  @UiThread
  public WordsDemonstrationActivity_ViewBinding(WordsDemonstrationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WordsDemonstrationActivity_ViewBinding(final WordsDemonstrationActivity target,
      View source) {
    this.target = target;

    View view;
    // The view is found once and cast to ImageView for the back field; the same view then receives
    // the click listener.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131298300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_back, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'recyclerView'", RecyclerView.class);
    target.llNor = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llNor'", LinearLayout.class);
    // The retry and content views are only assigned here; the retry view's listener is set by the
    // activity itself in initView.
    target.tvTry = Utils.findRequiredViewAsType(source, R.id.tv_retry, "field 'tvTry'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordsDemonstrationActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException, because target has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.llNor = null;
    target.tvTry = null;
    target.tvContent = null;

    // The listener is detached before the reference is dropped, so the view no longer calls back
    // into the activity.
    view2131298300.setOnClickListener(null);
    view2131298300 = null;
  }
}
