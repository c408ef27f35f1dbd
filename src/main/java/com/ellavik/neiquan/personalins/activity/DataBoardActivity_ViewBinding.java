/*
 * Connects a DataBoardActivity to the views of its layout. The constructor looks up each required
 * view by id, checks its type and stores it in a field of the activity. It also attaches click
 * handlers that all forward to the activity's single onClick method. The five click-view fields
 * keep the views that got listeners so unbind can detach them later. The binding must be built
 * after the activity's content view is set, and unbind may run only once; afterwards the
 * activity's view fields are null and those views no longer call back into it.
 */
package com.ellavik.neiquan.personalins.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;

import lecho.lib.hellocharts.view.PieChartView;

public class DataBoardActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. Unbind sets this to null, which is also how a second
   * unbind call is detected.
   */
  private DataBoardActivity target;

  /**
   * Each click-view field holds a view that received a click listener and is kept only so unbind
   * can detach that listener.
   */
  private View backClickView;

  private View dataChangeClickView;

  private View studyShouqiClickView;

  /**
   * iv_data_shouqi and title_iv get a listener but no activity field, so this binding holds the
   * only reference to them.
   */
  private View dataShouqiClickView;

  private View titleIvClickView;

  /**
   * Uses the window's decor view as the search root, so the whole window is searched. If this runs
   * before the content view is set, the required lookups throw because the ids are not yet in the
   * hierarchy.
   */
  @UiThread
  public DataBoardActivity_ViewBinding(DataBoardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view. A required lookup throws IllegalStateException, quoting its
   * description string, when the id is absent. castView throws when the view is not of the
   * requested class. So a layout change that drops or retypes a view fails here instead of later
   * with a null.
   */
  @UiThread
  public DataBoardActivity_ViewBinding(final DataBoardActivity target, View source) {
    this.target = target;

    View view;
    // The back view serves both as a field and as a click source, so it is found once with
    // findRequiredView and then cast separately rather than with findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    backClickView = view;
    // The debouncing listener shares one enabled flag across all such listeners and re-enables it
    // on the next main-thread pass. Two taps, even on different views, that land in the same pass
    // therefore reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click in this binding goes to the same onClick, so the activity must tell sources
        // apart by the view it receives, for example by its id.
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.etGoodJob = Utils.findRequiredViewAsType(source, R.id.et_goodjob, "field 'etGoodJob'", EditText.class);
    target.etBadJob = Utils.findRequiredViewAsType(source, R.id.et_badjob, "field 'etBadJob'", EditText.class);
    target.etImprove = Utils.findRequiredViewAsType(source, R.id.et_improve, "field 'etImprove'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_data_change, "field 'ivDataChange' and method 'onClick'");
    target.ivDataChange = Utils.castView(view, R.id.iv_data_change, "field 'ivDataChange'", ImageView.class);
    dataChangeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llGoodJob = Utils.findRequiredViewAsType(source, R.id.ll_goodjob, "field 'llGoodJob'", LinearLayout.class);
    target.llBadJob = Utils.findRequiredViewAsType(source, R.id.ll_badjob, "field 'llBadJob'", LinearLayout.class);
    target.llImprove = Utils.findRequiredViewAsType(source, R.id.ll_improve, "field 'llImprove'", LinearLayout.class);
    target.tvDjs = Utils.findRequiredViewAsType(source, R.id.tv_djs_number, "field 'tvDjs'", TextView.class);
    target.tvDjsYestarday = Utils.findRequiredViewAsType(source, R.id.tv_djs_number_yestarday, "field 'tvDjsYestarday'", TextView.class);
    // Field names and ids differ here and in the lines around it: tvXqfx reads tv_dmt_number,
    // tvDcc reads tv_ymt_number and tvDzjs reads tv_ycj_number. A layout edit must follow the ids,
    // not the field names.
    target.tvXqfx = Utils.findRequiredViewAsType(source, R.id.tv_dmt_number, "field 'tvXqfx'", TextView.class);
    target.tvDmtYestarday = Utils.findRequiredViewAsType(source, R.id.tv_dmt_number_yestarday, "field 'tvDmtYestarday'", TextView.class);
    target.tvDcc = Utils.findRequiredViewAsType(source, R.id.tv_ymt_number, "field 'tvDcc'", TextView.class);
    target.tvYmtYestarday = Utils.findRequiredViewAsType(source, R.id.tv_ymt_number_yestarday, "field 'tvYmtYestarday'", TextView.class);
    target.tvDzjs = Utils.findRequiredViewAsType(source, R.id.tv_ycj_number, "field 'tvDzjs'", TextView.class);
    target.tvYcjYestarday = Utils.findRequiredViewAsType(source, R.id.tv_ycj_number_yestarday, "field 'tvYcjYestarday'", TextView.class);
    // xrecyclerview is bound to recycleview_study, while recyclerViewTlStudy further down is bound
    // to the id named xrecyclerview. The two are easy to swap when editing.
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.recycleview_study, "field 'xrecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_study_shouqi, "field 'ivStudyShouqi' and method 'onClick'");
    target.ivStudyShouqi = Utils.castView(view, R.id.iv_study_shouqi, "field 'ivStudyShouqi'", ImageView.class);
    studyShouqiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerViewPerson = Utils.findRequiredViewAsType(source, R.id.recycleview_person, "field 'recyclerViewPerson'", RecyclerView.class);
    target.recyclerViewTsrPerformance = Utils.findRequiredViewAsType(source, R.id.recyclerViewTsrPerformance, "field 'recyclerViewTsrPerformance'", RecyclerView.class);
    target.recyclerViewTlPerson = Utils.findRequiredViewAsType(source, R.id.recyclerViewTlPerson, "field 'recyclerViewTlPerson'", RecyclerView.class);
    target.llTsrPerson = Utils.findRequiredViewAsType(source, R.id.ll_tsrPerson, "field 'llTsrPerson'", LinearLayout.class);
    target.llTsrPerson2 = Utils.findRequiredViewAsType(source, R.id.ll_tsrPerson2, "field 'llTsrPerson2'", LinearLayout.class);
    target.llTlPerson = Utils.findRequiredViewAsType(source, R.id.ll_tlPerson, "field 'llTlPerson'", LinearLayout.class);
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.mPieChart, "field 'mPieChart'", PieChartView.class);
    target.mPieChart2 = Utils.findRequiredViewAsType(source, R.id.mPieChart2, "field 'mPieChart2'", PieChartView.class);
    target.mPieChart3 = Utils.findRequiredViewAsType(source, R.id.mPieChart3, "field 'mPieChart3'", PieChartView.class);
    target.tvQijiao = Utils.findRequiredViewAsType(source, R.id.tv_qijiao, "field 'tvQijiao'", TextView.class);
    target.tvDunjiao = Utils.findRequiredViewAsType(source, R.id.tv_dunjiao, "field 'tvDunjiao'", TextView.class);
    target.tvJijin = Utils.findRequiredViewAsType(source, R.id.tv_jijin, "field 'tvJijin'", TextView.class);
    target.rlMubiao = Utils.findRequiredViewAsType(source, R.id.rl_mubiao, "field 'rlMubiao'", RelativeLayout.class);
    target.ivMubiaoBtm = Utils.findRequiredViewAsType(source, R.id.iv_mubiao_btm, "field 'ivMubiaoBtm'", ImageView.class);
    target.tvStudyTime = Utils.findRequiredViewAsType(source, R.id.tv_studyTime, "field 'tvStudyTime'", TextView.class);
    target.tvTraceNum = Utils.findRequiredViewAsType(source, R.id.tv_traceNum, "field 'tvTraceNum'", TextView.class);
    target.tvLookNum = Utils.findRequiredViewAsType(source, R.id.tv_lookNum, "field 'tvLookNum'", TextView.class);
    target.llTlStudy = Utils.findRequiredViewAsType(source, R.id.ll_tlStudy, "field 'llTlStudy'", LinearLayout.class);
    target.recyclerViewTlStudy = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'recyclerViewTlStudy'", RecyclerView.class);
    target.tvTitleTlWeek = Utils.findRequiredViewAsType(source, R.id.tv_titleWeek, "field 'tvTitleTlWeek'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radioGroup'", RadioGroup.class);
    target.radioThisDay = Utils.findRequiredViewAsType(source, R.id.radio_thisday, "field 'radioThisDay'", RadioButton.class);
    target.radioThisWeek = Utils.findRequiredViewAsType(source, R.id.radio_thisweek, "field 'radioThisWeek'", RadioButton.class);
    target.radioThisMonth = Utils.findRequiredViewAsType(source, R.id.radio_thismonth, "field 'radioThisMonth'", RadioButton.class);
    // The id radio_alll is spelled with three l's, while the field is radioAll; renaming either
    // side breaks the lookup.
    target.radioAll = Utils.findRequiredViewAsType(source, R.id.radio_alll, "field 'radioAll'", RadioButton.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scrollView'", NestedScrollView.class);
    // Only a listener is wanted here, so the description names just the method, and nothing is
    // cast or assigned on the activity.
    view = Utils.findRequiredView(source, R.id.iv_data_shouqi, "method 'onClick'");
    dataShouqiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_iv, "method 'onClick'");
    titleIvClickView = view;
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
    // Copying target into a local and nulling the field before clearing anything marks the binding
    // as spent, so a repeated unbind hits the IllegalStateException.
    DataBoardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree. Activity code that runs
    // after unbind sees these fields as null.
    target.back = null;
    target.title = null;
    target.recyclerView = null;
    target.etGoodJob = null;
    target.etBadJob = null;
    target.etImprove = null;
    target.ivDataChange = null;
    target.llGoodJob = null;
    target.llBadJob = null;
    target.llImprove = null;
    target.tvDjs = null;
    target.tvDjsYestarday = null;
    target.tvXqfx = null;
    target.tvDmtYestarday = null;
    target.tvDcc = null;
    target.tvYmtYestarday = null;
    target.tvDzjs = null;
    target.tvYcjYestarday = null;
    target.xrecyclerview = null;
    target.ivStudyShouqi = null;
    target.recyclerViewPerson = null;
    target.recyclerViewTsrPerformance = null;
    target.recyclerViewTlPerson = null;
    target.llTsrPerson = null;
    target.llTsrPerson2 = null;
    target.llTlPerson = null;
    target.mPieChart = null;
    target.mPieChart2 = null;
    target.mPieChart3 = null;
    target.tvQijiao = null;
    target.tvDunjiao = null;
    target.tvJijin = null;
    target.rlMubiao = null;
    target.ivMubiaoBtm = null;
    target.tvStudyTime = null;
    target.tvTraceNum = null;
    target.tvLookNum = null;
    target.llTlStudy = null;
    target.recyclerViewTlStudy = null;
    target.tvTitleTlWeek = null;
    target.radioGroup = null;
    target.radioThisDay = null;
    target.radioThisWeek = null;
    target.radioThisMonth = null;
    target.radioAll = null;
    target.scrollView = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // keeping the activity reachable. It also keeps a late click from calling onClick on an
    // unbound activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    dataChangeClickView.setOnClickListener(null);
    dataChangeClickView = null;
    studyShouqiClickView.setOnClickListener(null);
    studyShouqiClickView = null;
    dataShouqiClickView.setOnClickListener(null);
    dataShouqiClickView = null;
    titleIvClickView.setOnClickListener(null);
    titleIvClickView = null;
  }
}
