/*
 * Binds the analysis screen's views to fields of an AnalysisActivity and sends clicks on three of
 * them to its onClick. The constructor looks up each view by id inside a source view and writes it
 * straight into the activity's field. By default the source view is the window's decor view.
 * unbind clears those fields and the three click listeners, and it may run only once, since a
 * second call throws.
 */
package com.ellavik.neiquan.personalins.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.personalins.R;

public class AnalysisActivity_ViewBinding implements Unbinder {
  private AnalysisActivity target;

  /**
   * Kept so unbind can detach the listener from the back button; the two View fields below serve
   * the same purpose for their buttons.
   */
  private View viewTitleBack;

  private View viewTvRetry;

  private View viewWorklogAddworklog;

  @UiThread
  public AnalysisActivity_ViewBinding(AnalysisActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnalysisActivity_ViewBinding(final AnalysisActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, and the
    // quoted text names the field in that error.
    target.add = Utils.findRequiredViewAsType(source, R.id.worklog_data, "field 'add'", TextView.class);
    // The description names both a field and a method because this one view fills a field and also
    // gets a click listener.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    viewTitleBack = view;
    // All three clickable views forward to the same target.onClick, which has to tell them apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.llNor = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llNor'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_retry, "field 'tvTry' and method 'onClick'");
    target.tvTry = Utils.castView(view, R.id.tv_retry, "field 'tvTry'", TextView.class);
    viewTvRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.worklog_addworklog, "field 'bottom' and method 'onClick'");
    target.bottom = Utils.castView(view, R.id.worklog_addworklog, "field 'bottom'", TextView.class);
    viewWorklogAddworklog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    target.llNothing = Utils.findRequiredViewAsType(source, R.id.ll_nothing, "field 'llNothing'", LinearLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radioGroup'", RadioGroup.class);
    target.radioThisDay = Utils.findRequiredViewAsType(source, R.id.radio_thisday, "field 'radioThisDay'", RadioButton.class);
    target.radioThisWeek = Utils.findRequiredViewAsType(source, R.id.radio_thisweek, "field 'radioThisWeek'", RadioButton.class);
    target.radioThisMonth = Utils.findRequiredViewAsType(source, R.id.radio_thismonth, "field 'radioThisMonth'", RadioButton.class);
    target.radioAll = Utils.findRequiredViewAsType(source, R.id.radio_alll, "field 'radioAll'", RadioButton.class);
    target.radioYestarDay = Utils.findRequiredViewAsType(source, R.id.radio_yestarday, "field 'radioYestarDay'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalysisActivity target = this.target;
    // target is set to null just below, so a second unbind throws here instead of clearing
    // everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the view tree so those views can be
    // released after unbinding.
    target.add = null;
    target.back = null;
    target.title = null;
    target.xrecyclerview = null;
    target.llNor = null;
    target.tvTry = null;
    target.tvContent = null;
    target.bottom = null;
    target.popLinear = null;
    target.llNothing = null;
    target.radioGroup = null;
    target.radioThisDay = null;
    target.radioThisWeek = null;
    target.radioThisMonth = null;
    target.radioAll = null;
    target.radioYestarDay = null;

    // The listeners are removed as well, because each anonymous listener holds the target
    // activity.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewTvRetry.setOnClickListener(null);
    viewTvRetry = null;
    viewWorklogAddworklog.setOnClickListener(null);
    viewWorklogAddworklog = null;
  }
}
