/*
 * Copies the views of StudyListActivity's layout into its fields and sends clicks on nine views to
 * target.onClick. unbind reverses both. The constructor looks each view up by id under source and
 * fails if a required view is missing or has the wrong type. Each clickable view is also kept in a
 * private field so unbind can detach its listener. unbind may run once; a second call throws
 * IllegalStateException.
 */
package com.ellavik.neiquan.personalins.activity;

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

public class StudyListActivity_ViewBinding implements Unbinder {
  /**
   * This is non-null while bindings are live. Setting it to null in unbind is what marks them as
   * cleared.
   */
  private StudyListActivity target;
  /**
   * These nine views are held only so unbind can remove their click listeners. ll_search has no
   * field on the target, so viewLlSearch is its only reference here.
   */
  private View viewLlSearch;
  private View viewTvShequ;
  private View viewTvReport;
  private View viewTitleBack;
  private View viewTitleComplete;
  private View viewRlHuashu;
  private View viewRlLuyin;
  private View viewRlPaper;
  private View viewRlFenxi;

  @UiThread
  public StudyListActivity_ViewBinding(StudyListActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window. This
    // must run after setContentView, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyListActivity_ViewBinding(final StudyListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class.
    // The quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.recyclerViewTrain = Utils.findRequiredViewAsType(source, R.id.recyclerViewTrain, "field 'recyclerViewTrain'", XRecyclerView.class);
    // The view is looked up once and then used both for the cast into the field and for attaching
    // the listener.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    viewTitleBack = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same target.onClick with the clicked view, so onClick
        // must tell the sources apart by view id.
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.title_complete, "field 'tvComplete'", TextView.class);
    viewTitleComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shequ, "field 'tvShequ' and method 'onClick'");
    target.tvShequ = Utils.castView(view, R.id.tv_shequ, "field 'tvShequ'", TextView.class);
    viewTvShequ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvreport' and method 'onClick'");
    target.tvreport = Utils.castView(view, R.id.tv_report, "field 'tvreport'", TextView.class);
    viewTvReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llStudy = Utils.findRequiredViewAsType(source, R.id.ll_study, "field 'llStudy'", LinearLayout.class);
    target.llTrain = Utils.findRequiredViewAsType(source, R.id.ll_train, "field 'llTrain'", LinearLayout.class);
    // The field names differ from the ids. ivRightTopic maps to iv_right and ivRightTape maps to
    // iv_right_luyin.
    target.ivRightTopic = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRightTopic'", ImageView.class);
    target.ivRightTape = Utils.findRequiredViewAsType(source, R.id.iv_right_luyin, "field 'ivRightTape'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_huashu, "field 'rlHuashu' and method 'onClick'");
    target.rlHuashu = Utils.castView(view, R.id.rl_huashu, "field 'rlHuashu'", RelativeLayout.class);
    viewRlHuashu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_luyin, "field 'rlLuyin' and method 'onClick'");
    target.rlLuyin = Utils.castView(view, R.id.rl_luyin, "field 'rlLuyin'", RelativeLayout.class);
    viewRlLuyin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_paper, "field 'rlPaper' and method 'onClick'");
    target.rlPaper = Utils.castView(view, R.id.rl_paper, "field 'rlPaper'", RelativeLayout.class);
    viewRlPaper = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fenxi, "field 'rlFenxi' and method 'onClick'");
    target.rlFenxi = Utils.castView(view, R.id.rl_fenxi, "field 'rlFenxi'", RelativeLayout.class);
    viewRlFenxi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAddInfo = Utils.findRequiredViewAsType(source, R.id.tv_addInfo, "field 'tvAddInfo'", TextView.class);
    target.tvAddTapeInfo = Utils.findRequiredViewAsType(source, R.id.tv_addTapeInfo, "field 'tvAddTapeInfo'", TextView.class);
    // linTop is bound to the id ll.
    target.linTop = Utils.findRequiredViewAsType(source, R.id.ll, "field 'linTop'", LinearLayout.class);
    // ll_search is bound only for its click, with no target field.
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    viewLlSearch = view;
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
    StudyListActivity target = this.target;
    // This guards against a second unbind, which would otherwise dereference views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call hits the guard above.
    this.target = null;

    // Nulling each field drops the activity's references to the views.
    target.recyclerView = null;
    target.recyclerViewTrain = null;
    target.back = null;
    target.title = null;
    target.tvComplete = null;
    target.tvShequ = null;
    target.tvreport = null;
    target.llStudy = null;
    target.llTrain = null;
    target.ivRightTopic = null;
    target.ivRightTape = null;
    target.rlHuashu = null;
    target.rlLuyin = null;
    target.rlPaper = null;
    target.rlFenxi = null;
    target.tvAddInfo = null;
    target.tvAddTapeInfo = null;
    target.linTop = null;

    // Removing the listeners drops the anonymous classes that hold the target, so the views stop
    // referencing the activity.
    viewLlSearch.setOnClickListener(null);
    viewLlSearch = null;
    viewTvShequ.setOnClickListener(null);
    viewTvShequ = null;
    viewTvReport.setOnClickListener(null);
    viewTvReport = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewTitleComplete.setOnClickListener(null);
    viewTitleComplete = null;
    viewRlHuashu.setOnClickListener(null);
    viewRlHuashu = null;
    viewRlLuyin.setOnClickListener(null);
    viewRlLuyin = null;
    viewRlPaper.setOnClickListener(null);
    viewRlPaper = null;
    viewRlFenxi.setOnClickListener(null);
    viewRlFenxi = null;
  }
}
