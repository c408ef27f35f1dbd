/*
 * Binds FinishExerciseActivity to the views under a root view. Six display views and the save view
 * go into the activity's fields. Clicks on the save, back and submit views all pass through
 * debouncing listeners to one onClick(View), which has to tell them apart by view id. unbind
 * clears every field and removes the three listeners, and it is valid only once per binding.
 */
package com.ellavik.neiquan.personalins.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;

public class FinishExerciseActivity_ViewBinding implements Unbinder {
  private FinishExerciseActivity target;

  /**
   * Only the save view also has a field on the activity. Back and submit can be reached for
   * listener removal only through these holders.
   */
  private View viewTvSave;

  private View viewTvBack;

  private View viewTvSubmit;

  @UiThread
  public FinishExerciseActivity_ViewBinding(FinishExerciseActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinishExerciseActivity_ViewBinding(final FinishExerciseActivity target, View source) {
    this.target = target;

    View view;
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvMiaoNum = Utils.findRequiredViewAsType(source, R.id.tv_miao_num, "field 'tvMiaoNum'", TextView.class);
    target.tvMiao = Utils.findRequiredViewAsType(source, R.id.tv_miao, "field 'tvMiao'", TextView.class);
    target.tvFen = Utils.findRequiredViewAsType(source, R.id.tv_fen, "field 'tvFen'", TextView.class);
    // One lookup serves both the tvSave field and the click listener, so a missing id fails with a
    // message that names both uses.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick forwards the view to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FinishExerciseActivity target = this.target;
    // target is cleared just below, so calling unbind again throws instead of nulling fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.popLinear = null;
    target.llContent = null;
    target.tvMiaoNum = null;
    target.tvMiao = null;
    target.tvFen = null;
    target.tvSave = null;

    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
