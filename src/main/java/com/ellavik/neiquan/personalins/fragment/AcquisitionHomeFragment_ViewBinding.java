/*
 * Binds the views of AcquisitionHomeFragment's layout into that fragment's fields and routes their
 * clicks to it, then releases them again. The constructor looks up each view by id in the inflated
 * source view with ButterKnife's Utils, which throws if a required view is missing or has the
 * wrong type. Every clickable view gets its own debouncing listener that forwards to the
 * fragment's single onClick method. The clickable views are also kept in private fields here so
 * that unbind can detach their listeners. The constructor runs once on the UI thread; unbind must
 * be called exactly once after it.
 */
package com.ellavik.neiquan.personalins.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.personalins.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class AcquisitionHomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks the bindings as already cleared.
   */
  private AcquisitionHomeFragment target;

  /**
   * Each clickable view is stored here as well as, where one exists, in a fragment field, because
   * unbind must reach all of them, including the five views that have no fragment field.
   */
  private View rlDjsView;
  private View rlXqfxView;
  private View rlDccView;
  private View rlDzjsView;
  private View rlDjbView;
  private View ivAddpolicyView;
  private View ivClearTimeView;
  private View rlTimeTypeView;
  private View ivClearTimeTypeView;
  private View homeLinearSearchView;
  private View hotMessageView;
  private View tvTimeView;
  private View rlSelectTimeView;
  private View goAcquistionView;

  @UiThread
  public AcquisitionHomeFragment_ViewBinding(final AcquisitionHomeFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, so each lookup's view must be stored and given its listener
    // before the next lookup overwrites it.
    View view;
    // Lookup and cast happen in one call; the description string only goes into the exception
    // message when the id is absent or the type differs.
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xrecyclerview'", XRecyclerView.class);
    target.tvDjs = Utils.findRequiredViewAsType(source, R.id.tv_djs, "field 'tvDjs'", TextView.class);
    target.tvXqfx = Utils.findRequiredViewAsType(source, R.id.tv_xqfx, "field 'tvXqfx'", TextView.class);
    target.tvDcc = Utils.findRequiredViewAsType(source, R.id.tv_dcc, "field 'tvDcc'", TextView.class);
    target.tvDzjs = Utils.findRequiredViewAsType(source, R.id.tv_dzjs, "field 'tvDzjs'", TextView.class);
    target.tvDjb = Utils.findRequiredViewAsType(source, R.id.tv_djb, "field 'tvDjb'", TextView.class);
    // The lookup and the cast are split here because the raw View is also kept for unbind and
    // given a listener; the description names both the field and onClick so a failure points at
    // either.
    view = Utils.findRequiredView(source, R.id.rl_djs, "field 'rlDjs' and method 'onClick'");
    target.rlDjs = Utils.castView(view, R.id.rl_djs, "field 'rlDjs'", RelativeLayout.class);
    rlDjsView = view;
    // The debouncing listener drops repeat taps that arrive while an earlier debounced click is
    // still pending, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler calls the same target.onClick with the clicked view, so the fragment must
        // tell the sources apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xqfx, "field 'rlXqfx' and method 'onClick'");
    target.rlXqfx = Utils.castView(view, R.id.rl_xqfx, "field 'rlXqfx'", RelativeLayout.class);
    rlXqfxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dcc, "field 'rlDcc' and method 'onClick'");
    target.rlDcc = Utils.castView(view, R.id.rl_dcc, "field 'rlDcc'", RelativeLayout.class);
    rlDccView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dzjs, "field 'rlDzjs' and method 'onClick'");
    target.rlDzjs = Utils.castView(view, R.id.rl_dzjs, "field 'rlDzjs'", RelativeLayout.class);
    rlDzjsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_djb, "field 'rlDjb' and method 'onClick'");
    target.rlDjb = Utils.castView(view, R.id.rl_djb, "field 'rlDjb'", RelativeLayout.class);
    rlDjbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBtmDjs = Utils.findRequiredViewAsType(source, R.id.tv_btm_djs, "field 'tvBtmDjs'", TextView.class);
    target.tvBtXqfx = Utils.findRequiredViewAsType(source, R.id.tv_btm_xqfx, "field 'tvBtXqfx'", TextView.class);
    target.tvBtDcc = Utils.findRequiredViewAsType(source, R.id.tv_btm_dcc, "field 'tvBtDcc'", TextView.class);
    target.tvBtDzjs = Utils.findRequiredViewAsType(source, R.id.tv_btm_dzjs, "field 'tvBtDzjs'", TextView.class);
    target.tvBtmDjb = Utils.findRequiredViewAsType(source, R.id.tv_btm_djb, "field 'tvBtmDjb'", TextView.class);
    target.tvtotleNum = Utils.findRequiredViewAsType(source, R.id.tv_leiji, "field 'tvtotleNum'", TextView.class);
    target.tvTimeNumber = Utils.findRequiredViewAsType(source, R.id.iv_time_number, "field 'tvTimeNumber'", TextView.class);
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_addpolicy, "field 'ivAddpolicy' and method 'onClick'");
    target.ivAddpolicy = Utils.castView(view, R.id.iv_addpolicy, "field 'ivAddpolicy'", ImageView.class);
    ivAddpolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cleartime, "field 'ivClearTime' and method 'onClick'");
    target.ivClearTime = Utils.castView(view, R.id.iv_cleartime, "field 'ivClearTime'", ImageView.class);
    ivClearTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_selecttime_type, "field 'rlTimeType' and method 'onClick'");
    target.rlTimeType = Utils.castView(view, R.id.rl_selecttime_type, "field 'rlTimeType'", RelativeLayout.class);
    rlTimeTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTimeType = Utils.findRequiredViewAsType(source, R.id.iv_time_number_type, "field 'tvTimeType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_cleartime_type, "field 'ivClearTimeType' and method 'onClick'");
    target.ivClearTimeType = Utils.castView(view, R.id.iv_cleartime_type, "field 'ivClearTimeType'", ImageView.class);
    ivClearTimeTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The calendar is only bound, with no click listener, so it needs no entry among the stored
    // views.
    target.materialCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView_month_mode, "field 'materialCalendarView'", MaterialCalendarView.class);
    // Only a listener is bound for this id and no fragment field is set; the view reference exists
    // solely so unbind can clear the listener.
    view = Utils.findRequiredView(source, R.id.home_linear_search, "method 'onClick'");
    homeLinearSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hot_message, "method 'onClick'");
    hotMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "method 'onClick'");
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_selecttime, "method 'onClick'");
    rlSelectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goacquistion, "method 'onClick'");
    goAcquistionView = view;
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
    // The target is read and this.target nulled before any other clearing, so a second unbind call
    // hits the null check and throws instead of running twice.
    AcquisitionHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from keeping the destroyed view hierarchy reachable
    // after unbind.
    target.xrecyclerview = null;
    target.tvDjs = null;
    target.tvXqfx = null;
    target.tvDcc = null;
    target.tvDzjs = null;
    target.tvDjb = null;
    target.rlDjs = null;
    target.rlXqfx = null;
    target.rlDcc = null;
    target.rlDzjs = null;
    target.rlDjb = null;
    target.tvBtmDjs = null;
    target.tvBtXqfx = null;
    target.tvBtDcc = null;
    target.tvBtDzjs = null;
    target.tvBtmDjb = null;
    target.tvtotleNum = null;
    target.tvTimeNumber = null;
    target.popLinear = null;
    target.llTop = null;
    target.tvName = null;
    target.ivAddpolicy = null;
    target.ivClearTime = null;
    target.rlTimeType = null;
    target.tvTimeType = null;
    target.ivClearTimeType = null;
    target.materialCalendarView = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures the fragment; the stored view is then dropped too.
    rlDjsView.setOnClickListener(null);
    rlDjsView = null;
    rlXqfxView.setOnClickListener(null);
    rlXqfxView = null;
    rlDccView.setOnClickListener(null);
    rlDccView = null;
    rlDzjsView.setOnClickListener(null);
    rlDzjsView = null;
    rlDjbView.setOnClickListener(null);
    rlDjbView = null;
    ivAddpolicyView.setOnClickListener(null);
    ivAddpolicyView = null;
    ivClearTimeView.setOnClickListener(null);
    ivClearTimeView = null;
    rlTimeTypeView.setOnClickListener(null);
    rlTimeTypeView = null;
    ivClearTimeTypeView.setOnClickListener(null);
    ivClearTimeTypeView = null;
    homeLinearSearchView.setOnClickListener(null);
    homeLinearSearchView = null;
    hotMessageView.setOnClickListener(null);
    hotMessageView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    rlSelectTimeView.setOnClickListener(null);
    rlSelectTimeView = null;
    goAcquistionView.setOnClickListener(null);
    goAcquistionView = null;
  }
}
