/*
 * Butter Knife binding for MonthPerformanceTrackingActivity. The constructor looks up each
 * required view in source, stores it into the activity's fields, and sends clicks on the save
 * button, the back image and rl_qiehuan to the activity's single onClick. unbind undoes this by
 * clearing the activity's fields and detaching those three listeners, and it may run only once.
 */
package com.ellavik.neiquan.personalins.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;

public class MonthPerformanceTrackingActivity_ViewBinding implements Unbinder {
  private MonthPerformanceTrackingActivity target;

  /**
   * These three View fields keep the clickable views so unbind can still remove their listeners
   * after the activity's own fields are cleared.
   */
  private View btnSaveView;

  private View titleBackView;

  private View rlQiehuanView;

  @UiThread
  public MonthPerformanceTrackingActivity_ViewBinding(MonthPerformanceTrackingActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonthPerformanceTrackingActivity_ViewBinding(final MonthPerformanceTrackingActivity target, View source) {
    this.target = target;

    View view;
    target.xrecycle = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xrecycle'", RecyclerView.class);
    // findRequiredView throws with the quoted description if the id is absent, and castView then
    // checks the type. A layout change to either fails here at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    // Forwards the tapped view so onClick can tell the three sources apart by id. The debouncing
    // wrapper ignores rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_qiehuan, "field 'rlQiehuan' and method 'onClick'");
    target.rlQiehuan = Utils.castView(view, R.id.rl_qiehuan, "field 'rlQiehuan'", RelativeLayout.class);
    rlQiehuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // recycleview and recyclerView are separate ids, bound to recyclerViewType and xrecycle
    // respectively.
    target.recyclerViewType = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerViewType'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthPerformanceTrackingActivity target = this.target;
    // A null target marks the bindings as already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecycle = null;
    target.btnSave = null;
    target.back = null;
    target.title = null;
    target.tvTime = null;
    target.rlQiehuan = null;
    target.recyclerViewType = null;

    // The listeners are detached through the binding's own View fields, because the matching
    // activity fields were nulled just above.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    rlQiehuanView.setOnClickListener(null);
    rlQiehuanView = null;
  }
}
