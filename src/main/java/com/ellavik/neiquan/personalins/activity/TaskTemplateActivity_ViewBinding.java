/*
 * Binds TaskTemplateActivity's back icon, title, SlidingTabLayout and ViewPager by id, and
 * forwards back-icon clicks to the activity's onClick through a debouncing listener. unbind clears
 * those fields and the listener, and throws if called a second time.
 */
package com.ellavik.neiquan.personalins.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.widget.tablayout.SlidingTabLayout;

public class TaskTemplateActivity_ViewBinding implements Unbinder {
  private TaskTemplateActivity target;

  /**
   * Held only so unbind can remove the listener set on it.
   */
  private View viewTitleBack;

  @UiThread
  public TaskTemplateActivity_ViewBinding(TaskTemplateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskTemplateActivity_ViewBinding(final TaskTemplateActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws at bind time, and the message names the field and method.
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
    // The view at this id must be a SlidingTabLayout or a subclass, or the type check throws.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskTemplateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listener also drops its captured reference to the activity.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}
