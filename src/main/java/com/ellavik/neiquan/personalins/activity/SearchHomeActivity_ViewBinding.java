/*
 * Connects SearchHomeActivity's recycler and text fields to its layout with ButterKnife and sends
 * clicks on title_back to the activity's onClick. The one-argument constructor searches the
 * window's decor view, and the two-argument constructor does the lookups. It keeps the back view
 * in view2131298300 so unbind can remove its listener. unbind may run once; a second call throws
 * IllegalStateException because target is already null.
 */
package com.ellavik.neiquan.personalins.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.personalins.R;

public class SearchHomeActivity_ViewBinding implements Unbinder {
  private SearchHomeActivity target;

  private View view2131298300;

  @UiThread
  public SearchHomeActivity_ViewBinding(SearchHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchHomeActivity_ViewBinding(final SearchHomeActivity target, View source) {
    this.target = target;

    View view;
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view2131298300 = view;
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
    SearchHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerview = null;
    target.etContent = null;

    // Removing the listener drops the anonymous class's reference to target, so the view no longer
    // reaches the activity.
    view2131298300.setOnClickListener(null);
    view2131298300 = null;
  }
}
