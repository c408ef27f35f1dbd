/*
 * Connects the annotated fields of CommentDetailAtivity to views found by id in a source view. It
 * gives title_back, title_iv, hotdet_comment_et and iv_zan debounced click listeners that call
 * target.onClick. Those four clickable views are also kept so unbind can detach their listeners.
 * unbind clears every bound field and may run only once.
 */
package com.ellavik.neiquan.personalins.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.personalins.R;

public class CommentDetailAtivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that is how a second unbind is detected.
   */
  private CommentDetailAtivity target;

  /**
   * This field and the three below hold the clickable views whose listeners unbind removes.
   */
  private View view2131298300;

  private View view2131298304;

  private View view2131296987;

  private View view2131297248;

  @UiThread
  public CommentDetailAtivity_ViewBinding(CommentDetailAtivity target) {
    // Searches the window's decor view, so the activity's content view must already be set, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentDetailAtivity_ViewBinding(final CommentDetailAtivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field and method, when the id is
    // absent from source; castView fails the same way on a wrong view type.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131298300 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, then forwards
    // the click to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_iv, "field 'title_iv' and method 'onClick'");
    target.title_iv = Utils.castView(view, R.id.title_iv, "field 'title_iv'", ImageView.class);
    view2131298304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.hotdet_comment_et, "field 'etComment' and method 'onClick'");
    target.etComment = Utils.castView(view, R.id.hotdet_comment_et, "field 'etComment'", TextView.class);
    view2131296987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_zan, "field 'IvZan' and method 'onClick'");
    target.IvZan = Utils.castView(view, R.id.iv_zan, "field 'IvZan'", ImageView.class);
    view2131297248 = view;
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
    CommentDetailAtivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.title_iv = null;
    target.xrecyclerview = null;
    target.etComment = null;
    target.popLinear = null;
    target.IvZan = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // released activity.
    view2131298300.setOnClickListener(null);
    view2131298300 = null;
    view2131298304.setOnClickListener(null);
    view2131298304 = null;
    view2131296987.setOnClickListener(null);
    view2131296987 = null;
    view2131297248.setOnClickListener(null);
    view2131297248 = null;
  }
}
