/*
 * Connects DailyTrainingFragment's annotated fields and its onClick method to the inflated layout
 * using ButterKnife. The constructor looks up each required view in source and stores the typed
 * views in the fragment's fields. It gives each clickable view a debouncing listener that forwards
 * to target.onClick. It also keeps its own reference to each clickable view, so that unbind, which
 * may run at most once, can remove those listeners and null every field it set.
 */
package com.ellavik.neiquan.personalins.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;

public class DailyTrainingFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null and uses that null to detect a second call.
   */
  private DailyTrainingFragment target;

  /**
   * Clickable views kept only so unbind can detach their listeners; the card and row views are not
   * stored on the fragment at all.
   */
  private View thisDayView;
  private View thisWeekView;
  private View thisMonthView;
  private View allView;
  private View yestardayView;
  private View cardView;
  private View cardView2;
  private View cardView3;
  private View cardView4;
  private View cardView5;
  private View myTapeView;
  private View hechaView;
  private View beisongView;
  private View myspeechView;
  private View selectedMealView;

  /**
   * Must run on the main thread with source as the fragment's root view. Each findRequired call
   * throws if the id is absent or the view has the wrong type, so a mismatched layout fails at
   * bind time rather than on first use.
   */
  @UiThread
  public DailyTrainingFragment_ViewBinding(final DailyTrainingFragment target, View source) {
    this.target = target;

    // The back icon and the title are bound as fields only; no click handler is attached to them.
    target.back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    View view;
    // The quoted description appears only in the exception message when the view cannot be found
    // or cast.
    view = Utils.findRequiredView(source, R.id.tv_thisday, "field 'tvThisDay' and method 'onClick'");
    target.tvThisDay = Utils.castView(view, R.id.tv_thisday, "field 'tvThisDay'", TextView.class);
    thisDayView = view;
    // ButterKnife's debouncing listener ignores further debounced clicks, on this or any other
    // view, until the main thread has run the re-enable posted after the last one. A fast double
    // tap on a tab therefore sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_thisweek, "field 'tvThisWeek' and method 'onClick'");
    target.tvThisWeek = Utils.castView(view, R.id.tv_thisweek, "field 'tvThisWeek'", TextView.class);
    thisWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_thismonth, "field 'tvThisMonth' and method 'onClick'");
    target.tvThisMonth = Utils.castView(view, R.id.tv_thismonth, "field 'tvThisMonth'", TextView.class);
    thisMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yestarday, "field 'tvYestarDay' and method 'onClick'");
    target.tvYestarDay = Utils.castView(view, R.id.tv_yestarday, "field 'tvYestarDay'", TextView.class);
    yestardayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These counter views have no listener; postHead writes the server totals into them.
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
    target.linTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'linTitle'", LinearLayout.class);
    // The card and row ids are needed only for clicks, so each view is kept in this object but
    // never assigned to the fragment.
    view = Utils.findRequiredView(source, R.id.cardView, "method 'onClick'");
    cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardView2, "method 'onClick'");
    cardView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardView3, "method 'onClick'");
    cardView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardView4, "method 'onClick'");
    cardView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardView5, "method 'onClick'");
    cardView5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myTape, "method 'onClick'");
    myTapeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hecha, "method 'onClick'");
    hechaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_beisong, "method 'onClick'");
    beisongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myspeech, "method 'onClick'");
    myspeechView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardViewSelectedMeal, "method 'onClick'");
    selectedMealView = view;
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
    // Reading target into a local first lets the method null the field early and still clear the
    // fragment's views. A second call finds null and throws IllegalStateException.
    DailyTrainingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's hold on the view hierarchy, so the views can be
    // collected while the fragment object lives on.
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
    target.linTitle = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the fragment.
    thisDayView.setOnClickListener(null);
    thisDayView = null;
    thisWeekView.setOnClickListener(null);
    thisWeekView = null;
    thisMonthView.setOnClickListener(null);
    thisMonthView = null;
    allView.setOnClickListener(null);
    allView = null;
    yestardayView.setOnClickListener(null);
    yestardayView = null;
    cardView.setOnClickListener(null);
    cardView = null;
    cardView2.setOnClickListener(null);
    cardView2 = null;
    cardView3.setOnClickListener(null);
    cardView3 = null;
    cardView4.setOnClickListener(null);
    cardView4 = null;
    cardView5.setOnClickListener(null);
    cardView5 = null;
    myTapeView.setOnClickListener(null);
    myTapeView = null;
    hechaView.setOnClickListener(null);
    hechaView = null;
    beisongView.setOnClickListener(null);
    beisongView = null;
    myspeechView.setOnClickListener(null);
    myspeechView = null;
    selectedMealView.setOnClickListener(null);
    selectedMealView = null;
  }
}
