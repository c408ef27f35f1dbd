/*
 * Connects TeamMangerFragment's view fields and click handling to views found under a given root.
 * The constructor looks up each required view by id and assigns the fragment's fields. It also
 * attaches a debouncing listener to each of the six rows, which forwards the click to the
 * fragment's onClick. unbind reverses this exactly once by clearing the fields, the listeners and
 * its own target; a second call throws IllegalStateException.
 */
package com.ellavik.neiquan.personalins.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;

public class TeamMangerFragment_ViewBinding implements Unbinder {
  private TeamMangerFragment target;

  /**
   * Row references kept only so unbind can remove their listeners. rl_five and rl_sex exist
   * nowhere else.
   */
  private View rlOneView;
  private View rlTwoView;
  private View rlThreeView;
  private View rlFourView;
  private View rlFiveView;
  private View rlSexView;

  /**
   * @UiThread 构造函数
   */
  @UiThread
  public TeamMangerFragment_ViewBinding(final TeamMangerFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the quoted field when the id is missing from
    // the layout.
    target.typeRecycler = Utils.findRequiredViewAsType(source, R.id.home_recycler_type, "field 'typeRecycler'", RecyclerView.class);
    target.viewOne = Utils.findRequiredView(source, R.id.view_one, "field 'viewOne'");
    // One lookup serves both the field and the click listener; castView checks that the view
    // really is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_one, "field 'rlOne' and method 'onClick'");
    target.rlOne = Utils.castView(view, R.id.rl_one, "field 'rlOne'", RelativeLayout.class);
    rlOneView = view;
    // Debouncing suppresses rapid repeated taps, so one quick double tap does not start the same
    // activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_two, "field 'rlTwo' and method 'onClick'");
    target.rlTwo = Utils.castView(view, R.id.rl_two, "field 'rlTwo'", RelativeLayout.class);
    rlTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_three, "field 'rlThree' and method 'onClick'");
    target.rlThree = Utils.castView(view, R.id.rl_three, "field 'rlThree'", RelativeLayout.class);
    rlThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_four, "field 'rlFour' and method 'onClick'");
    target.rlFour = Utils.castView(view, R.id.rl_four, "field 'rlFour'", RelativeLayout.class);
    rlFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUmGo = Utils.findRequiredViewAsType(source, R.id.tv_um_go, "field 'tvUmGo'", TextView.class);
    // No fragment field for this row; the view is bound only to route clicks.
    view = Utils.findRequiredView(source, R.id.rl_five, "method 'onClick'");
    rlFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sex, "method 'onClick'");
    rlSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * @CallSuper 取消绑定
   */
  @Override
  @CallSuper
  public void unbind() {
    TeamMangerFragment target = this.target;
    // Guards against a second unbind, since target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later call hit the guard above.
    this.target = null;

    // Nulling these fields is what makes the fragment's null checks in its response callback skip
    // view updates.
    target.typeRecycler = null;
    target.viewOne = null;
    target.rlOne = null;
    target.rlTwo = null;
    target.rlThree = null;
    target.rlFour = null;
    target.tvUmGo = null;

    // Listeners are removed so the row views no longer hold the fragment through their click
    // callbacks.
    rlOneView.setOnClickListener(null);
    rlOneView = null;
    rlTwoView.setOnClickListener(null);
    rlTwoView = null;
    rlThreeView.setOnClickListener(null);
    rlThreeView = null;
    rlFourView.setOnClickListener(null);
    rlFourView = null;
    rlFiveView.setOnClickListener(null);
    rlFiveView = null;
    rlSexView.setOnClickListener(null);
    rlSexView = null;
  }
}
