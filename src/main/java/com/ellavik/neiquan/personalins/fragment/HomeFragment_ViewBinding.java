/*
 * Connects a HomeFragment to its inflated layout. The constructor looks up each required view
 * under the source root, stores twenty of them in the fragment's fields, and wires fifteen
 * clickable views to the fragment's single onClick method through debounced listeners. unbind
 * reverses this: it nulls the fragment's fields, detaches every listener and drops the held views.
 * unbind may run only once per binding, and the constructor is marked to run on the UI thread.
 */
package com.ellavik.neiquan.personalins.fragment;

import android.view.View;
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
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind checks it to reject a second call. It is also
   * the object whose fields are filled and whose onClick every listener invokes.
   */
  private HomeFragment target;

  /**
   * Each of these fifteen view fields keeps a clickable view found in the constructor, only so
   * that unbind can later remove its listener; none is read anywhere else in this class.
   */
  private View view2131298221;

  private View view2131298222;

  private View view2131298224;

  private View view2131298225;

  private View view2131298181;

  private View view2131298226;

  private View view2131298220;

  private View view2131298217;

  private View view2131298247;

  private View view2131298248;

  private View view2131298211;

  private View view2131297300;

  private View view2131298180;

  private View view2131298178;

  private View view2131298228;

  /**
   * A missing id, or a view of the wrong type, makes the lookups throw, so the source layout must
   * contain every id used here; the quoted text in each call names the field or method in that
   * error message.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: the view is found once, cast into its field
    // when there is one, remembered for unbind and then given its listener.
    View view;
    // Field-only bindings need no listener, so findRequiredViewAsType finds and type-checks the
    // view in one step.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.typeRecycler = Utils.findRequiredViewAsType(source, R.id.home_recycler_type, "field 'typeRecycler'", RecyclerView.class);
    target.llNoTeam = Utils.findRequiredViewAsType(source, R.id.ll_noteam, "field 'llNoTeam'", LinearLayout.class);
    target.xrecyclerview3 = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview3'", RecyclerView.class);
    target.llNor = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llNor'", LinearLayout.class);
    // Found with the untyped lookup first because the same view serves both the tvNww field and
    // the click handler; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNww' and method 'onClick'");
    target.tvNww = Utils.castView(view, R.id.tv_new, "field 'tvNww'", TextView.class);
    view2131298221 = view;
    // The anonymous listener captures target, so a click reaches target.onClick with the clicked
    // view as argument. All fifteen listeners call the same method, so onClick must tell views
    // apart by that argument. DebouncingOnClickListener drops a click that arrives before the
    // previous click's handling has finished on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    // Same pattern as tv_new: one lookup feeds both the tvYUyuekehu field and the click handler,
    // and castView requires the view under ll_yuyuekehu to be a TextView.
    view = Utils.findRequiredView(source, R.id.ll_yuyuekehu, "field 'tvYUyuekehu' and method 'onClick'");
    target.tvYUyuekehu = Utils.castView(view, R.id.ll_yuyuekehu, "field 'tvYUyuekehu'", TextView.class);
    view2131298222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llMonthView = Utils.findRequiredViewAsType(source, R.id.ll_monthview, "field 'llMonthView'", LinearLayout.class);
    target.rlType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    target.recyclerViewPerson = Utils.findRequiredViewAsType(source, R.id.recycleview_person, "field 'recyclerViewPerson'", RecyclerView.class);
    target.llTaskNor = Utils.findRequiredViewAsType(source, R.id.ll_nor, "field 'llTaskNor'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_person_all, "field 'tvPersonAll' and method 'onClick'");
    target.tvPersonAll = Utils.castView(view, R.id.tv_person_all, "field 'tvPersonAll'", TextView.class);
    view2131298224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report_all, "field 'tvReportDetails' and method 'onClick'");
    target.tvReportDetails = Utils.castView(view, R.id.tv_report_all, "field 'tvReportDetails'", TextView.class);
    view2131298225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llPersonNor = Utils.findRequiredViewAsType(source, R.id.ll_person_nor, "field 'llPersonNor'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_totask_telemal, "field 'tvToTaskSnend' and method 'onClick'");
    target.tvToTaskSnend = Utils.castView(view, R.id.tv_totask_telemal, "field 'tvToTaskSnend'", TextView.class);
    view2131298181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item, "field 'tvTitleItme' and method 'onClick'");
    target.tvTitleItme = Utils.castView(view, R.id.tv_item, "field 'tvTitleItme'", TextView.class);
    view2131298226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_study, "field 'tvTitleStudy' and method 'onClick'");
    target.tvTitleStudy = Utils.castView(view, R.id.tv_study, "field 'tvTitleStudy'", TextView.class);
    view2131298220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_train, "field 'tvTitleTrain' and method 'onClick'");
    target.tvTitleTrain = Utils.castView(view, R.id.tv_train, "field 'tvTitleTrain'", TextView.class);
    view2131298217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTopTile = Utils.findRequiredViewAsType(source, R.id.ll_toptitle, "field 'llTopTile'", LinearLayout.class);
    // From here on the views have no field on the fragment; they are looked up only to attach the
    // click handler, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.ll_creatteam, "method 'onClick'");
    view2131298247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jointeam, "method 'onClick'");
    view2131298248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_retry, "method 'onClick'");
    view2131298211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    view2131297300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_task_all, "method 'onClick'");
    view2131298180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_taskTempla_all, "method 'onClick'");
    view2131298178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toperson, "method 'onClick'");
    view2131298228 = view;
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
    HomeFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling so that the binding itself no longer references the
    // fragment.
    this.target = null;

    // Nulling the fragment's fields releases the old view hierarchy from the fragment while the
    // fragment object survives; fragment code must not touch these fields after unbind.
    target.banner = null;
    target.typeRecycler = null;
    target.llNoTeam = null;
    target.xrecyclerview3 = null;
    target.llNor = null;
    target.tvNww = null;
    target.popLinear = null;
    target.tvYUyuekehu = null;
    target.llMonthView = null;
    target.rlType = null;
    target.recyclerViewPerson = null;
    target.llTaskNor = null;
    target.tvPersonAll = null;
    target.tvReportDetails = null;
    target.llPersonNor = null;
    target.tvToTaskSnend = null;
    target.tvTitleItme = null;
    target.tvTitleStudy = null;
    target.tvTitleTrain = null;
    target.llTopTile = null;

    // Each listener holds the fragment through its captured target, so it is removed from its view
    // before the view reference is dropped; otherwise the views would keep the fragment reachable.
    view2131298221.setOnClickListener(null);
    view2131298221 = null;
    view2131298222.setOnClickListener(null);
    view2131298222 = null;
    view2131298224.setOnClickListener(null);
    view2131298224 = null;
    view2131298225.setOnClickListener(null);
    view2131298225 = null;
    view2131298181.setOnClickListener(null);
    view2131298181 = null;
    view2131298226.setOnClickListener(null);
    view2131298226 = null;
    view2131298220.setOnClickListener(null);
    view2131298220 = null;
    view2131298217.setOnClickListener(null);
    view2131298217 = null;
    view2131298247.setOnClickListener(null);
    view2131298247 = null;
    view2131298248.setOnClickListener(null);
    view2131298248 = null;
    view2131298211.setOnClickListener(null);
    view2131298211 = null;
    view2131297300.setOnClickListener(null);
    view2131297300 = null;
    view2131298180.setOnClickListener(null);
    view2131298180 = null;
    view2131298178.setOnClickListener(null);
    view2131298178 = null;
    view2131298228.setOnClickListener(null);
    view2131298228 = null;
  }
}
