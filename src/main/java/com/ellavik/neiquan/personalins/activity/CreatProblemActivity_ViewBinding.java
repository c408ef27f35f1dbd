/*
 * Connects CreatProblemActivity's annotated fields to the views in its layout, and routes clicks
 * on the back arrow, the submit text and the title field to its onClick. The one-argument
 * constructor searches the window's decor view, while the two-argument one searches any given
 * root. unbind then clears the fields and listeners, and it may run only once per binding.
 */
package com.ellavik.neiquan.personalins.activity;

import android.view.View;
import android.widget.EditText;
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

public class CreatProblemActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private CreatProblemActivity target;

  /**
   * These three view references are kept only so unbind can remove the click listeners set on
   * them.
   */
  private View titleBackView;

  private View titleCompleteView;

  private View tvTitleView;

  @UiThread
  public CreatProblemActivity_ViewBinding(CreatProblemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatProblemActivity_ViewBinding(final CreatProblemActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source, so every bound view must exist
    // in the inflated layout.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    titleBackView = view;
    // DebouncingOnClickListener ignores a repeat click made before the main thread has handled the
    // first, which damps double taps such as a double submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'complete' and method 'onClick'");
    target.complete = Utils.castView(view, R.id.title_complete, "field 'complete'", TextView.class);
    titleCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // tv_title is both a bound field and a click source, so its clicks open the template popup
    // through onClick.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerViewTeam = Utils.findRequiredViewAsType(source, R.id.recyclerView_team, "field 'recyclerViewTeam'", RecyclerView.class);
    target.linTeam = Utils.findRequiredViewAsType(source, R.id.ll_team, "field 'linTeam'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatProblemActivity target = this.target;
    // A second unbind fails here instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.complete = null;
    target.popLinear = null;
    target.etContent = null;
    target.tvTitle = null;
    target.recyclerViewTeam = null;
    target.linTeam = null;

    // Listeners are removed so the detached views no longer call back into the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleCompleteView.setOnClickListener(null);
    titleCompleteView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
  }
}
