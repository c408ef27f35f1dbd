/*
 * Binds the views of PerformanceReportActivity's layout to its fields and later releases them. The
 * constructor looks up each required view by id, casts it to the field's type and stores it on the
 * activity. Three of those views (back, search button, close icon) also get click listeners that
 * all forward to the activity's single onClick. unbind reverses this: it clears every field,
 * detaches the three listeners and can run only once per binding.
 */
package com.ellavik.neiquan.personalins.activity;

import android.view.View;
import android.widget.EditText;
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

public class PerformanceReportActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value here means the bindings were already
   * cleared.
   */
  private PerformanceReportActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View view7f0907fc;

  private View view7f090706;

  private View view7f090374;

  @UiThread
  public PerformanceReportActivity_ViewBinding(PerformanceReportActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window; the content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerformanceReportActivity_ViewBinding(final PerformanceReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the quoted string only names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view7f0907fc = view;
    // Every clickable view here calls the same target.onClick, so the activity must tell them
    // apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_yeji, "field 'recyclerView'", RecyclerView.class);
    // Same pattern as the back view: bind the field, keep the view for unbind, route clicks to
    // onClick.
    view = Utils.findRequiredView(source, R.id.search_button, "field 'tvSearchButton' and method 'onClick'");
    target.tvSearchButton = Utils.castView(view, R.id.search_button, "field 'tvSearchButton'", TextView.class);
    view7f090706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.editText = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view7f090374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
    target.tvTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_title4, "field 'tvTitle4'", TextView.class);
    target.tvTitle5 = Utils.findRequiredViewAsType(source, R.id.tv_title5, "field 'tvTitle5'", TextView.class);
    target.tvTitle6 = Utils.findRequiredViewAsType(source, R.id.tv_title6, "field 'tvTitle6'", TextView.class);
    target.tvBtm1 = Utils.findRequiredViewAsType(source, R.id.tv_btm1, "field 'tvBtm1'", TextView.class);
    target.tvBtm2 = Utils.findRequiredViewAsType(source, R.id.tv_btm2, "field 'tvBtm2'", TextView.class);
    target.tvBtm3 = Utils.findRequiredViewAsType(source, R.id.tv_btm3, "field 'tvBtm3'", TextView.class);
    target.tvTop1 = Utils.findRequiredViewAsType(source, R.id.tv_top1, "field 'tvTop1'", TextView.class);
    target.tvTop2 = Utils.findRequiredViewAsType(source, R.id.tv_top2, "field 'tvTop2'", TextView.class);
    target.tvTop3 = Utils.findRequiredViewAsType(source, R.id.tv_top3, "field 'tvTop3'", TextView.class);
    // tvTeamTitle is bound to R.id.tv_title, which is a different id from R.id.title_title used
    // for the title field.
    target.tvTeamTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTeamTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llTopReport = Utils.findRequiredViewAsType(source, R.id.ll_top_report, "field 'llTopReport'", RelativeLayout.class);
    target.linObjectTitle = Utils.findRequiredViewAsType(source, R.id.ll_object_title, "field 'linObjectTitle'", LinearLayout.class);
    // recyclerViewReport takes R.id.recyclerView, while the field named recyclerView was bound to
    // R.id.recyclerView_yeji.
    target.recyclerViewReport = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerViewReport'", RecyclerView.class);
    target.recyclerViewTop = Utils.findRequiredViewAsType(source, R.id.recyclerView_yejitop, "field 'recyclerViewTop'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerformanceReportActivity target = this.target;
    // A second unbind call lands here and throws, because target was set to null by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from keeping references to views after unbinding.
    target.back = null;
    target.title = null;
    target.recyclerView = null;
    target.tvSearchButton = null;
    target.editText = null;
    target.ivClose = null;
    target.tvName = null;
    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.tvTitle3 = null;
    target.tvTitle4 = null;
    target.tvTitle5 = null;
    target.tvTitle6 = null;
    target.tvBtm1 = null;
    target.tvBtm2 = null;
    target.tvBtm3 = null;
    target.tvTop1 = null;
    target.tvTop2 = null;
    target.tvTop3 = null;
    target.tvTeamTitle = null;
    target.tvTime = null;
    target.llTopReport = null;
    target.linObjectTitle = null;
    target.recyclerViewReport = null;
    target.recyclerViewTop = null;

    // Detaching each listener drops the anonymous listener, which captured target, from the view.
    view7f0907fc.setOnClickListener(null);
    view7f0907fc = null;
    view7f090706.setOnClickListener(null);
    view7f090706 = null;
    view7f090374.setOnClickListener(null);
    view7f090374 = null;
  }
}
