/*
 * Binds AcquisitionMangerActivity's views. The constructor looks up each id in the source view,
 * casts the ones the activity keeps into its fields, and gives the clickable ones a debouncing
 * listener that forwards to target.onClick. unbind reverses both steps. Views that only need a
 * click (search, hot message, time, select time, close) are stored only in this class, so their
 * listeners can still be removed. The layout must be in place before binding, and unbind may run
 * only once.
 */
package com.ellavik.neiquan.personalins.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.widget.FreeView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class AcquisitionMangerActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private AcquisitionMangerActivity target;

  /**
   * Each view that gets a listener is remembered in one of these 16 fields, so unbind can detach
   * the listener later.
   */
  private View viewTitleBack;

  private View viewIvPlay;

  private View viewIvAddpolicy;

  private View viewRlDjs;

  private View viewRlXqfx;

  private View viewRlDcc;

  private View viewRlDzjs;

  private View viewRlDjb;

  private View viewIvCleartime;

  private View viewIvCleartimeType;

  private View viewRlSelecttimeType;

  private View viewHomeLinearSearch;

  private View viewHotMessage;

  private View viewTvTime;

  private View viewRlSelecttime;

  private View viewIvClose;

  /**
   * Binds against the window's decor view, so setContentView must already have run; lookups search
   * the whole window.
   */
  @UiThread
  public AcquisitionMangerActivity_ViewBinding(AcquisitionMangerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is a required one: it throws if the id is missing from source. The quoted text
   * names the field or method in that error message.
   */
  @UiThread
  public AcquisitionMangerActivity_ViewBinding(final AcquisitionMangerActivity target, View source) {
    this.target = target;

    // view is reused for each clickable lookup. The pattern is: find once, cast into the field,
    // remember for unbind, then attach the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    viewTitleBack = view;
    // ButterKnife's debouncing listener lets one click through and ignores further ones until the
    // main thread re-enables it, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable views share target.onClick, so that method has to tell them apart by p0's
        // id.
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    // Two similar ids: recyclerView is bound as the XRecyclerView field xrecyclerview, and
    // recycleview as the plain RecyclerView field recyclerView.
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xrecyclerview'", XRecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'tvTaskSize' and method 'onClick'");
    // The iv_play view is cast to TextView and stored as tvTaskSize; the cast throws if the layout
    // puts another view type under that id.
    target.tvTaskSize = Utils.castView(view, R.id.iv_play, "field 'tvTaskSize'", TextView.class);
    viewIvPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlGone = Utils.findRequiredViewAsType(source, R.id.rl_gone, "field 'rlGone'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The cardView id is cast to the app's FreeView widget.
    target.freeView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'freeView'", FreeView.class);
    view = Utils.findRequiredView(source, R.id.iv_addpolicy, "field 'ivAddpolicy' and method 'onClick'");
    target.ivAddpolicy = Utils.castView(view, R.id.iv_addpolicy, "field 'ivAddpolicy'", ImageView.class);
    viewIvAddpolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvtotleNum = Utils.findRequiredViewAsType(source, R.id.tv_leiji, "field 'tvtotleNum'", TextView.class);
    // Each of the five blocks (djs, xqfx, dcc, dzjs, djb) binds a value text, a bottom text, and
    // then a clickable RelativeLayout, in that order.
    target.tvDjs = Utils.findRequiredViewAsType(source, R.id.tv_djs, "field 'tvDjs'", TextView.class);
    target.tvBtmDjs = Utils.findRequiredViewAsType(source, R.id.tv_btm_djs, "field 'tvBtmDjs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_djs, "field 'rlDjs' and method 'onClick'");
    target.rlDjs = Utils.castView(view, R.id.rl_djs, "field 'rlDjs'", RelativeLayout.class);
    viewRlDjs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvXqfx = Utils.findRequiredViewAsType(source, R.id.tv_xqfx, "field 'tvXqfx'", TextView.class);
    target.tvBtXqfx = Utils.findRequiredViewAsType(source, R.id.tv_btm_xqfx, "field 'tvBtXqfx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_xqfx, "field 'rlXqfx' and method 'onClick'");
    target.rlXqfx = Utils.castView(view, R.id.rl_xqfx, "field 'rlXqfx'", RelativeLayout.class);
    viewRlXqfx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDcc = Utils.findRequiredViewAsType(source, R.id.tv_dcc, "field 'tvDcc'", TextView.class);
    target.tvBtDcc = Utils.findRequiredViewAsType(source, R.id.tv_btm_dcc, "field 'tvBtDcc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_dcc, "field 'rlDcc' and method 'onClick'");
    target.rlDcc = Utils.castView(view, R.id.rl_dcc, "field 'rlDcc'", RelativeLayout.class);
    viewRlDcc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDzjs = Utils.findRequiredViewAsType(source, R.id.tv_dzjs, "field 'tvDzjs'", TextView.class);
    target.tvBtDzjs = Utils.findRequiredViewAsType(source, R.id.tv_btm_dzjs, "field 'tvBtDzjs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_dzjs, "field 'rlDzjs' and method 'onClick'");
    target.rlDzjs = Utils.castView(view, R.id.rl_dzjs, "field 'rlDzjs'", RelativeLayout.class);
    viewRlDzjs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDjb = Utils.findRequiredViewAsType(source, R.id.tv_djb, "field 'tvDjb'", TextView.class);
    target.tvBtmDjb = Utils.findRequiredViewAsType(source, R.id.tv_btm_djb, "field 'tvBtmDjb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_djb, "field 'rlDjb' and method 'onClick'");
    target.rlDjb = Utils.castView(view, R.id.rl_djb, "field 'rlDjb'", RelativeLayout.class);
    viewRlDjb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The time row binds a number text plus a clear button; the type row below follows the same
    // form.
    target.tvTimeNumber = Utils.findRequiredViewAsType(source, R.id.iv_time_number, "field 'tvTimeNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_cleartime, "field 'ivClearTime' and method 'onClick'");
    target.ivClearTime = Utils.castView(view, R.id.iv_cleartime, "field 'ivClearTime'", ImageView.class);
    viewIvCleartime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTimeType = Utils.findRequiredViewAsType(source, R.id.iv_time_number_type, "field 'tvTimeType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_cleartime_type, "field 'ivClearTimeType' and method 'onClick'");
    target.ivClearTimeType = Utils.castView(view, R.id.iv_cleartime_type, "field 'ivClearTimeType'", ImageView.class);
    viewIvCleartimeType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_selecttime_type, "field 'rlTimeType' and method 'onClick'");
    target.rlTimeType = Utils.castView(view, R.id.rl_selecttime_type, "field 'rlTimeType'", RelativeLayout.class);
    viewRlSelecttimeType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views only get a click handler, so nothing is cast or stored on the target;
    // only this class keeps them.
    view = Utils.findRequiredView(source, R.id.home_linear_search, "method 'onClick'");
    viewHomeLinearSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hot_message, "method 'onClick'");
    viewHotMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "method 'onClick'");
    viewTvTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_selecttime, "method 'onClick'");
    viewRlSelecttime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the activity's view fields first, then detaches and drops every listener view. After
   * that, neither the activity nor the listeners, which capture target, keep views reachable
   * through this binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    AcquisitionMangerActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields assigned in the constructor are cleared; the click-only views were never put
    // on the activity.
    target.back = null;
    target.title = null;
    target.xrecyclerview = null;
    target.recyclerView = null;
    target.tvTaskSize = null;
    target.rlGone = null;
    target.tvTitle = null;
    target.freeView = null;
    target.ivAddpolicy = null;
    target.tvName = null;
    target.tvtotleNum = null;
    target.tvDjs = null;
    target.tvBtmDjs = null;
    target.rlDjs = null;
    target.tvXqfx = null;
    target.tvBtXqfx = null;
    target.rlXqfx = null;
    target.tvDcc = null;
    target.tvBtDcc = null;
    target.rlDcc = null;
    target.tvDzjs = null;
    target.tvBtDzjs = null;
    target.rlDzjs = null;
    target.tvDjb = null;
    target.tvBtmDjb = null;
    target.rlDjb = null;
    target.tvTimeNumber = null;
    target.ivClearTime = null;
    target.tvTimeType = null;
    target.ivClearTimeType = null;
    target.llTop = null;
    target.popLinear = null;
    target.rlTimeType = null;

    // Removing each listener also releases the anonymous listener object that holds the final
    // target from the constructor.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewIvPlay.setOnClickListener(null);
    viewIvPlay = null;
    viewIvAddpolicy.setOnClickListener(null);
    viewIvAddpolicy = null;
    viewRlDjs.setOnClickListener(null);
    viewRlDjs = null;
    viewRlXqfx.setOnClickListener(null);
    viewRlXqfx = null;
    viewRlDcc.setOnClickListener(null);
    viewRlDcc = null;
    viewRlDzjs.setOnClickListener(null);
    viewRlDzjs = null;
    viewRlDjb.setOnClickListener(null);
    viewRlDjb = null;
    viewIvCleartime.setOnClickListener(null);
    viewIvCleartime = null;
    viewIvCleartimeType.setOnClickListener(null);
    viewIvCleartimeType = null;
    viewRlSelecttimeType.setOnClickListener(null);
    viewRlSelecttimeType = null;
    viewHomeLinearSearch.setOnClickListener(null);
    viewHomeLinearSearch = null;
    viewHotMessage.setOnClickListener(null);
    viewHotMessage = null;
    viewTvTime.setOnClickListener(null);
    viewTvTime = null;
    viewRlSelecttime.setOnClickListener(null);
    viewRlSelecttime = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
