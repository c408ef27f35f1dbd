/*
 * Connects a CustomerDetailsActivity to its layout. The constructor looks up each required view by
 * id, stores it in the matching activity field, and gives each clickable one a debouncing listener
 * that forwards to the activity's single onClick. Views that are only clickable, such as ll_rate
 * or rl_djs, get no activity field but are still kept here so their listeners can be removed.
 * unbind reverses all of this once: it clears every activity field, then detaches every listener
 * and drops the stored views.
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
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CustomerDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which nulls it first; a null value here marks the binding as already
   * cleared.
   */
  private CustomerDetailsActivity target;

  /**
   * Each of these fields holds one clickable view so that unbind can detach its listener. They are
   * all set in the constructor and all cleared in unbind.
   */
  private View viewTvBaodan;

  private View viewTvGenjin;

  private View viewTvGuanxi;

  private View viewIvIshind;

  private View viewTitleBack;

  private View viewTvTime;

  private View viewIvClosr;

  private View viewTvEdit;

  private View viewRlGuanxi;

  private View viewTvXiaoshou;

  private View viewLlRate;

  private View viewLlReceral;

  private View viewLlBohao;

  private View viewLlWeixin;

  private View viewRlAdd;

  private View viewTvAwta;

  private View viewRlDcc;

  private View viewRlXqfx;

  private View viewRlDzjs;

  private View viewRlGnjin;

  private View viewRlXiaoshou;

  private View viewTvHuashu;

  private View viewTvLuyin;

  private View viewTvAnli;

  private View viewTvYuanli;

  private View viewTvReport;

  private View viewTvEditfllow;

  private View viewRlDjs;

  /**
   * Uses the activity's decor view as the root, so the activity's content view must already be set
   * when this runs. Otherwise the first required lookup fails.
   */
  @UiThread
  public CustomerDetailsActivity_ViewBinding(CustomerDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must be called on the UI thread. A missing id in source, or a view of the wrong class, throws
   * IllegalStateException naming the field and method from the description string. A layout change
   * that drops or retypes one of these views therefore fails at bind time instead of later.
   */
  @UiThread
  public CustomerDetailsActivity_ViewBinding(final CustomerDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is looked up, cast into its activity field where it
    // has one, saved into its own field here, then given a listener.
    View view;
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    // findRequiredView plus castView is used instead of findRequiredViewAsType wherever the same
    // view needs both a typed field and a click listener.
    view = Utils.findRequiredView(source, R.id.tv_baodan, "field 'tvBaodan' and method 'onClick'");
    target.tvBaodan = Utils.castView(view, R.id.tv_baodan, "field 'tvBaodan'", TextView.class);
    viewTvBaodan = view;
    // DebouncingOnClickListener lets one click through and ignores further clicks until it
    // re-enables itself on the main thread, so a rapid double tap calls target.onClick once. The
    // listener captures target, which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same onClick, so the activity must tell the views apart
        // by p0's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_genjin, "field 'tvGenJin' and method 'onClick'");
    target.tvGenJin = Utils.castView(view, R.id.tv_genjin, "field 'tvGenJin'", TextView.class);
    viewTvGenjin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guanxi, "field 'tvGuanxi' and method 'onClick'");
    target.tvGuanxi = Utils.castView(view, R.id.tv_guanxi, "field 'tvGuanxi'", TextView.class);
    viewTvGuanxi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearId, "field 'linearLayout'", LinearLayout.class);
    // The field name differs from the id. Lookups go by the id as written, so renaming the id in
    // the layout requires the same change here.
    view = Utils.findRequiredView(source, R.id.iv_ishind, "field 'ivIsHide' and method 'onClick'");
    target.ivIsHide = Utils.castView(view, R.id.iv_ishind, "field 'ivIsHide'", ImageView.class);
    viewIvIshind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back arrow is cast to ImageView. Like the other clickable views, its taps reach
    // target.onClick rather than a handler of its own.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    viewTvTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_closr, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_closr, "field 'ivClose'", ImageView.class);
    viewIvClosr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_edit is cast to ImageView, so the layout must keep an ImageView or a subclass under that
    // id, despite the tv prefix, or binding throws.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", ImageView.class);
    viewTvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are display-only: they get a typed activity field but no listener and no field
    // here, so unbind only nulls them.
    target.llBtm = Utils.findRequiredViewAsType(source, R.id.ll_btm, "field 'llBtm'", LinearLayout.class);
    target.tvBtDcc = Utils.findRequiredViewAsType(source, R.id.tv_btm_dcc, "field 'tvBtDcc'", TextView.class);
    target.tvBtDzjs = Utils.findRequiredViewAsType(source, R.id.tv_btm_dzjs, "field 'tvBtDzjs'", TextView.class);
    target.tvBtXqfx = Utils.findRequiredViewAsType(source, R.id.tv_btm_xqfx, "field 'tvBtXqfx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_guanxi, "field 'rlGuanxi' and method 'onClick'");
    target.rlGuanxi = Utils.castView(view, R.id.rl_guanxi, "field 'rlGuanxi'", RelativeLayout.class);
    viewRlGuanxi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xiaoshou, "field 'tvXiaoShou' and method 'onClick'");
    target.tvXiaoShou = Utils.castView(view, R.id.tv_xiaoshou, "field 'tvXiaoShou'", TextView.class);
    viewTvXiaoshou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDzjs = Utils.findRequiredViewAsType(source, R.id.tv_dzjs, "field 'tvDzjs'", TextView.class);
    target.tvDcc = Utils.findRequiredViewAsType(source, R.id.tv_dcc, "field 'tvDcc'", TextView.class);
    target.tvDjs = Utils.findRequiredViewAsType(source, R.id.tv_djs, "field 'tvDjs'", TextView.class);
    target.tvXqfx = Utils.findRequiredViewAsType(source, R.id.tv_xqfx, "field 'tvXqfx'", TextView.class);
    target.tvBtmDjs = Utils.findRequiredViewAsType(source, R.id.tv_btm_djs, "field 'tvBtmDjs'", TextView.class);
    // These use findRequiredView without a cast, so any View class is accepted. view1 and view_1
    // are separate ids, feeding view1 and view1_1 respectively.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view1_1 = Utils.findRequiredView(source, R.id.view_1, "field 'view1_1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view2_2 = Utils.findRequiredView(source, R.id.view_2, "field 'view2_2'");
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.view3_3 = Utils.findRequiredView(source, R.id.view_3, "field 'view3_3'");
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // The id recycleview fills labelRecycleView, which is separate from the XRecyclerView bound to
    // xrecyclerview.
    target.labelRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'labelRecycleView'", RecyclerView.class);
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    // From here on each view is only a click source. The activity gets no field for it, and the
    // field here is the only reference used to detach the listener.
    view = Utils.findRequiredView(source, R.id.ll_rate, "method 'onClick'");
    viewLlRate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_receral, "method 'onClick'");
    viewLlReceral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bohao, "method 'onClick'");
    viewLlBohao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weixin, "method 'onClick'");
    viewLlWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add, "method 'onClick'");
    viewRlAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_awta, "method 'onClick'");
    viewTvAwta = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dcc, "method 'onClick'");
    viewRlDcc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xqfx, "method 'onClick'");
    viewRlXqfx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dzjs, "method 'onClick'");
    viewRlDzjs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gnjin, "method 'onClick'");
    viewRlGnjin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xiaoshou, "method 'onClick'");
    viewRlXiaoshou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_huashu, "method 'onClick'");
    viewTvHuashu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_luyin, "method 'onClick'");
    viewTvLuyin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_anli, "method 'onClick'");
    viewTvAnli = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yuanli, "method 'onClick'");
    viewTvYuanli = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report, "method 'onClick'");
    viewTvReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_editfllow, "method 'onClick'");
    viewTvEditfllow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_djs is the last clickable view. Adding another needs a new field, a lookup with a
    // listener here, and a matching detach in unbind.
    view = Utils.findRequiredView(source, R.id.rl_djs, "method 'onClick'");
    viewRlDjs = view;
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
    CustomerDetailsActivity target = this.target;
    // A second call finds target null and throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binder itself stops referencing the activity.
    this.target = null;

    // After this the activity's bound fields are null, so dereferencing any of them from the
    // activity throws NullPointerException.
    target.ivAvatar = null;
    target.tvName = null;
    target.tvSize = null;
    target.tvSource = null;
    target.tvInfo = null;
    target.tvBaodan = null;
    target.tvGenJin = null;
    target.tvGuanxi = null;
    target.xrecyclerview = null;
    target.linearLayout = null;
    target.ivIsHide = null;
    target.back = null;
    target.title = null;
    target.rlTop = null;
    target.tvTime = null;
    target.ivClose = null;
    target.tvEdit = null;
    target.llBtm = null;
    target.tvBtDcc = null;
    target.tvBtDzjs = null;
    target.tvBtXqfx = null;
    target.rlGuanxi = null;
    target.tvXiaoShou = null;
    target.tvDzjs = null;
    target.tvDcc = null;
    target.tvDjs = null;
    target.tvXqfx = null;
    target.tvBtmDjs = null;
    target.view1 = null;
    target.view1_1 = null;
    target.view2 = null;
    target.view2_2 = null;
    target.view3 = null;
    target.view3_3 = null;
    target.tvType = null;
    target.labelRecycleView = null;
    target.popLinear = null;

    // Each listener captures target, so removing them keeps a view that outlives the activity from
    // keeping the activity reachable.
    viewTvBaodan.setOnClickListener(null);
    viewTvBaodan = null;
    viewTvGenjin.setOnClickListener(null);
    viewTvGenjin = null;
    viewTvGuanxi.setOnClickListener(null);
    viewTvGuanxi = null;
    viewIvIshind.setOnClickListener(null);
    viewIvIshind = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewTvTime.setOnClickListener(null);
    viewTvTime = null;
    viewIvClosr.setOnClickListener(null);
    viewIvClosr = null;
    viewTvEdit.setOnClickListener(null);
    viewTvEdit = null;
    viewRlGuanxi.setOnClickListener(null);
    viewRlGuanxi = null;
    viewTvXiaoshou.setOnClickListener(null);
    viewTvXiaoshou = null;
    viewLlRate.setOnClickListener(null);
    viewLlRate = null;
    viewLlReceral.setOnClickListener(null);
    viewLlReceral = null;
    viewLlBohao.setOnClickListener(null);
    viewLlBohao = null;
    viewLlWeixin.setOnClickListener(null);
    viewLlWeixin = null;
    viewRlAdd.setOnClickListener(null);
    viewRlAdd = null;
    viewTvAwta.setOnClickListener(null);
    viewTvAwta = null;
    viewRlDcc.setOnClickListener(null);
    viewRlDcc = null;
    viewRlXqfx.setOnClickListener(null);
    viewRlXqfx = null;
    viewRlDzjs.setOnClickListener(null);
    viewRlDzjs = null;
    viewRlGnjin.setOnClickListener(null);
    viewRlGnjin = null;
    viewRlXiaoshou.setOnClickListener(null);
    viewRlXiaoshou = null;
    viewTvHuashu.setOnClickListener(null);
    viewTvHuashu = null;
    viewTvLuyin.setOnClickListener(null);
    viewTvLuyin = null;
    viewTvAnli.setOnClickListener(null);
    viewTvAnli = null;
    viewTvYuanli.setOnClickListener(null);
    viewTvYuanli = null;
    viewTvReport.setOnClickListener(null);
    viewTvReport = null;
    viewTvEditfllow.setOnClickListener(null);
    viewTvEditfllow = null;
    // rl_djs is detached last, matching the order in which the views were bound in the
    // constructor.
    viewRlDjs.setOnClickListener(null);
    viewRlDjs = null;
  }
}
