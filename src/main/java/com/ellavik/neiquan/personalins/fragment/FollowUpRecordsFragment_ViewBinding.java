/*
 * Binds views from an inflated layout to fields of FollowUpRecordsFragment and sends debounced
 * clicks on nine views to that fragment's one onClick(View), which must tell them apart by id. The
 * constructor looks up every view in source and fails at once if any is missing or of the wrong
 * type. Views that only take a click, with no field in the fragment, are held only in this class's
 * fields. unbind undoes the constructor's work and may run only once.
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

public class FollowUpRecordsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that gets the bindings; it becomes null after unbind, and that is how a second unbind
   * is detected.
   */
  private FollowUpRecordsFragment target;

  /**
   * Each *View field keeps a view that was given a click listener, so unbind can remove the
   * listener even where the fragment has no field for that view.
   */
  private View tvTimeView;

  private View tvFiltView;

  private View rlAddView;

  private View ivCloseView;

  private View tvMateOldeView;

  private View rlDjsView;

  private View rlXqfxView;

  private View rlDccView;

  private View rlDzjsView;

  @UiThread
  public FollowUpRecordsFragment_ViewBinding(final FollowUpRecordsFragment target, View source) {
    this.target = target;

    // Reused holder for each clickable view, because the same object is cast into a fragment
    // field, stored here and given a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field from this description,
    // if source lacks the id or the view is not of the given class, so layout mismatches fail
    // during binding rather than later.
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    // Lookup and cast are split so the same View can also be stored and given a listener; the
    // description names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive while one is being
    // handled, then forwards the view to the fragment's shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_filt, "field 'tvFilt' and method 'onClick'");
    target.tvFilt = Utils.castView(view, R.id.tv_filt, "field 'tvFilt'", TextView.class);
    tvFiltView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add, "field 'rlAdd' and method 'onClick'");
    target.rlAdd = Utils.castView(view, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
    rlAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_closr, "field 'ivClose' and method 'onClick'");
    // ivClose is checked against ImageView, unlike the TextView and RelativeLayout casts around
    // it.
    target.ivClose = Utils.castView(view, R.id.iv_closr, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These category labels and their tv_btm_ variants get no listener; clicks for that area are
    // wired on rl_djs, rl_xqfx, rl_dcc and rl_dzjs below.
    target.tvDjs = Utils.findRequiredViewAsType(source, R.id.tv_djs, "field 'tvDjs'", TextView.class);
    target.tvXqfx = Utils.findRequiredViewAsType(source, R.id.tv_xqfx, "field 'tvXqfx'", TextView.class);
    target.tvDcc = Utils.findRequiredViewAsType(source, R.id.tv_dcc, "field 'tvDcc'", TextView.class);
    target.tvDzjs = Utils.findRequiredViewAsType(source, R.id.tv_dzjs, "field 'tvDzjs'", TextView.class);
    target.tvBtmDjs = Utils.findRequiredViewAsType(source, R.id.tv_btm_djs, "field 'tvBtmDjs'", TextView.class);
    target.tvBtXqfx = Utils.findRequiredViewAsType(source, R.id.tv_btm_xqfx, "field 'tvBtXqfx'", TextView.class);
    target.tvBtDcc = Utils.findRequiredViewAsType(source, R.id.tv_btm_dcc, "field 'tvBtDcc'", TextView.class);
    target.tvBtDzjs = Utils.findRequiredViewAsType(source, R.id.tv_btm_dzjs, "field 'tvBtDzjs'", TextView.class);
    // Plain View lookups with no type check; view11, view22 and view33 map to ids view_1, view_2
    // and view_3, not to view1, view2 and view3.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view11 = Utils.findRequiredView(source, R.id.view_1, "field 'view11'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view22 = Utils.findRequiredView(source, R.id.view_2, "field 'view22'");
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.view33 = Utils.findRequiredView(source, R.id.view_3, "field 'view33'");
    // From here on the views have a click method but no fragment field, so the stored *View field
    // is the only reference kept to each.
    view = Utils.findRequiredView(source, R.id.tv_mate_olde, "method 'onClick'");
    tvMateOldeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_djs, "method 'onClick'");
    rlDjsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xqfx, "method 'onClick'");
    rlXqfxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dcc, "method 'onClick'");
    rlDccView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dzjs, "method 'onClick'");
    rlDzjsView = view;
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
    // Copying to a local lets this.target be cleared first, so any second call hits the null check
    // and throws instead of touching old views.
    FollowUpRecordsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields drops its references to the old view tree, so the fragment
    // can outlive its view without holding it.
    target.xrecyclerview = null;
    target.tvSize = null;
    target.rlTop = null;
    target.tvTime = null;
    target.popLinear = null;
    target.tvFilt = null;
    target.rlAdd = null;
    target.ivClose = null;
    target.tvDjs = null;
    target.tvXqfx = null;
    target.tvDcc = null;
    target.tvDzjs = null;
    target.tvBtmDjs = null;
    target.tvBtXqfx = null;
    target.tvBtDcc = null;
    target.tvBtDzjs = null;
    target.view1 = null;
    target.view11 = null;
    target.view2 = null;
    target.view22 = null;
    target.view3 = null;
    target.view33 = null;

    // The listeners are anonymous classes that capture target, so removing them cuts the link from
    // each view back to the fragment; none of these fields is null here, because the constructor
    // either set all of them or threw.
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvFiltView.setOnClickListener(null);
    tvFiltView = null;
    rlAddView.setOnClickListener(null);
    rlAddView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvMateOldeView.setOnClickListener(null);
    tvMateOldeView = null;
    rlDjsView.setOnClickListener(null);
    rlDjsView = null;
    rlXqfxView.setOnClickListener(null);
    rlXqfxView = null;
    rlDccView.setOnClickListener(null);
    rlDccView = null;
    rlDzjsView.setOnClickListener(null);
    rlDzjsView = null;
  }
}
