/*
 * ButterKnife view binding for TasksFrigment. The constructor looks up the pager, the three pill
 * TextViews and the SlidingTabLayout by id in the source view and assigns them to the fragment's
 * fields; Utils.findRequiredViewAsType throws if an id is missing or has the wrong type. unbind
 * nulls those fields and the stored target.
 */
package com.ellavik.neiquan.personalins.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.widget.tablayout.SlidingTabLayout;

public class TasksFrigment_ViewBinding implements Unbinder {
  private TasksFrigment target;

  @UiThread
  public TasksFrigment_ViewBinding(TasksFrigment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tvShequ = Utils.findRequiredViewAsType(source, R.id.tv_shequ, "field 'tvShequ'", TextView.class);
    target.tvJiaoliu = Utils.findRequiredViewAsType(source, R.id.tv_jiaoliu, "field 'tvJiaoliu'", TextView.class);
    target.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tvReport'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TasksFrigment target = this.target;
    // Clearing target first makes a second unbind call fail fast with IllegalStateException
    // instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvShequ = null;
    target.tvJiaoliu = null;
    target.tvReport = null;
    target.tabLayout = null;
  }
}
