/*
 * Connects DailyTrainingActivity to its inflated layout for ButterKnife, which finds this class by
 * the _ViewBinding name suffix when ButterKnife.bind is called. The constructor looks up each view
 * by id and casts it into the matching activity field. On clickable views it installs a debouncing
 * listener that forwards to target.onClick, and it keeps each clicked view in a field here so
 * unbind can remove the listeners later. unbind must run at most once: it clears the target first,
 * then nulls the activity's view fields and detaches all sixteen listeners.
 */
package com.ellavik.neiquan.personalins.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;

public class DailyTrainingActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, which is how a second unbind
   * is detected.
   */
  private DailyTrainingActivity target;

  /**
   * Kept only so unbind can clear their click listeners. Views bound purely for clicks, such as
   * the card views, have no field on the activity and are reachable only through these.
   */
  private View titleBackClick;
  private View thisDayClick;
  private View thisWeekClick;
  private View thisMonthClick;
  private View allClick;
  private View yestardayClick;
  private View cardViewClick;
  private View cardView2Click;
  private View cardView3Click;
  private View cardView4Click;
  private View cardView5Click;
  private View llMyTapeClick;
  private View llHechaClick;
  private View llBeisongClick;
  private View llMyspeechClick;
  private View cardViewSelectedMealClick;

  @UiThread
  public DailyTrainingActivity_ViewBinding(DailyTrainingActivity target) {
    // Uses the window's decor view as the search root, so it must run after setContentView;
    // otherwise the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailyTrainingActivity_ViewBinding(final DailyTrainingActivity target, View source) {
    // Stored so that unbind clears the same activity later.
    this.target = target;

    // A single variable reused for each clickable view, copied into its own field before the next
    // lookup.
    View view;
    // findRequiredView throws IllegalStateException, naming the description text, when the id is
    // missing from the layout, so a renamed or removed id fails at bind time instead of leaving a
    // null field.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    titleBackClick = view;
    // DebouncingOnClickListener drops a click that arrives right after another bound click, so a
    // double tap on a tab or card does not send two requests or open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handling are found and cast in a single call.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_thisday, "field 'tvThisDay' and method 'onClick'");
    target.tvThisDay = Utils.castView(view, R.id.tv_thisday, "field 'tvThisDay'", TextView.class);
    thisDayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_thisweek, "field 'tvThisWeek' and method 'onClick'");
    target.tvThisWeek = Utils.castView(view, R.id.tv_thisweek, "field 'tvThisWeek'", TextView.class);
    thisWeekClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_thismonth, "field 'tvThisMonth' and method 'onClick'");
    target.tvThisMonth = Utils.castView(view, R.id.tv_thismonth, "field 'tvThisMonth'", TextView.class);
    thisMonthClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    allClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yestarday, "field 'tvYestarDay' and method 'onClick'");
    target.tvYestarDay = Utils.castView(view, R.id.tv_yestarday, "field 'tvYestarDay'", TextView.class);
    yestardayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These are the seven counters filled by postHead, the refresh layout and the two views hidden
    // in "um" mode. All are required, so a layout lacking any of them fails here.
    target.tvStudyTime = Utils.findRequiredViewAsType(source, R.id.tv_study_time, "field 'tvStudyTime'", TextView.class);
    target.tvStudyMap = Utils.findRequiredViewAsType(source, R.id.tv_study_map, "field 'tvStudyMap'", TextView.class);
    target.tvRecordNum = Utils.findRequiredViewAsType(source, R.id.tv_recordnum, "field 'tvRecordNum'", TextView.class);
    target.tvResNum = Utils.findRequiredViewAsType(source, R.id.tv_res, "field 'tvResNum'", TextView.class);
    target.tvBeisong = Utils.findRequiredViewAsType(source, R.id.tv_beisong, "field 'tvBeisong'", TextView.class);
    target.tvSheQunum = Utils.findRequiredViewAsType(source, R.id.tv_shequ, "field 'tvSheQunum'", TextView.class);
    target.tvMyTopic = Utils.findRequiredViewAsType(source, R.id.tv_mytopic, "field 'tvMyTopic'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sw, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvTitleTwo = Utils.findRequiredViewAsType(source, R.id.tv_title_two, "field 'tvTitleTwo'", TextView.class);
    // The card views and rows are only click targets; they are looked up but not stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.cardView, "method 'onClick'");
    cardViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardView2, "method 'onClick'");
    cardView2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardView3, "method 'onClick'");
    cardView3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardView4, "method 'onClick'");
    cardView4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardView5, "method 'onClick'");
    cardView5Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myTape, "method 'onClick'");
    llMyTapeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hecha, "method 'onClick'");
    llHechaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_beisong, "method 'onClick'");
    llBeisongClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myspeech, "method 'onClick'");
    llMyspeechClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // With this last listener, every id in the activity's @OnClick list is covered: the back
    // button, the five period tabs, the six card views and the four rows.
    view = Utils.findRequiredView(source, R.id.cardViewSelectedMeal, "method 'onClick'");
    cardViewSelectedMealClick = view;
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
    DailyTrainingActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind throw instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the view tree be released even if the activity object
    // lives on.
    target.back = null;
    target.title = null;
    target.tvThisDay = null;
    target.tvThisWeek = null;
    target.tvThisMonth = null;
    target.tvAll = null;
    target.tvYestarDay = null;
    target.tvStudyTime = null;
    target.tvStudyMap = null;
    target.tvRecordNum = null;
    target.tvResNum = null;
    target.tvBeisong = null;
    target.tvSheQunum = null;
    target.tvMyTopic = null;
    target.swipeRefreshLayout = null;
    target.rlTop = null;
    target.tvTitleTwo = null;

    // Each listener captures the activity, so removing it breaks the reference from the views back
    // to the activity.
    titleBackClick.setOnClickListener(null);
    titleBackClick = null;
    thisDayClick.setOnClickListener(null);
    thisDayClick = null;
    thisWeekClick.setOnClickListener(null);
    thisWeekClick = null;
    thisMonthClick.setOnClickListener(null);
    thisMonthClick = null;
    allClick.setOnClickListener(null);
    allClick = null;
    yestardayClick.setOnClickListener(null);
    yestardayClick = null;
    cardViewClick.setOnClickListener(null);
    cardViewClick = null;
    cardView2Click.setOnClickListener(null);
    cardView2Click = null;
    cardView3Click.setOnClickListener(null);
    cardView3Click = null;
    cardView4Click.setOnClickListener(null);
    cardView4Click = null;
    cardView5Click.setOnClickListener(null);
    cardView5Click = null;
    llMyTapeClick.setOnClickListener(null);
    llMyTapeClick = null;
    llHechaClick.setOnClickListener(null);
    llHechaClick = null;
    llBeisongClick.setOnClickListener(null);
    llBeisongClick = null;
    llMyspeechClick.setOnClickListener(null);
    llMyspeechClick = null;
    cardViewSelectedMealClick.setOnClickListener(null);
    cardViewSelectedMealClick = null;
  }
}
