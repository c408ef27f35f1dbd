/*
 * Binds the views of TeamDataAndStudyReportActivity's layout into that activity's fields and sends
 * clicks on eight of them to its onClick method, using ButterKnife's Utils helpers. The
 * constructor does every lookup in one pass from a root view. unbind reverses that pass by nulling
 * each field it set and detaching each click listener. The eight View fields keep the clickable
 * views so unbind can reach them later. One binding object serves one activity instance, and a
 * second unbind call throws.
 */
package com.ellavik.neiquan.personalins.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

public class TeamDataAndStudyReportActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private TeamDataAndStudyReportActivity target;

  /**
   * Each ...ClickView field holds a clickable view only so unbind can remove the listener set on
   * it. The matching target field is cleared separately.
   */
  private View backClickView;

  private View studyClickView;

  private View dataClickView;

  private View addImageClickView;

  private View searchButtonClickView;

  private View closeClickView;

  private View searchTeamClickView;

  private View downClickView;

  @UiThread
  public TeamDataAndStudyReportActivity_ViewBinding(TeamDataAndStudyReportActivity target) {
    // Uses the window's decor view as the root, so each ID is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the ID is missing from source, and the typed lookups also throw if the
   * view has another class. The quoted strings only name the field or method in that error. An
   * exception stops binding at that point, so fields after it stay unset.
   */
  @UiThread
  public TeamDataAndStudyReportActivity_ViewBinding(TeamDataAndStudyReportActivity target,
      View source) {
    this.target = target;

    View view;
    // The back button is found once, cast for the field and reused as the click target, so the
    // field and the listener's view are the same object.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    backClickView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so rapid taps give one onClick call. Every clickable view here forwards to
    // the same target.onClick, which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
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
    // The field name does not match the ID pattern here: tvTeamTitle reads from R.id.tv_title,
    // while title reads from R.id.title_title.
    target.tvTeamTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTeamTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_study, "field 'tvStudy' and method 'onClick'");
    target.tvStudy = Utils.castView(view, R.id.tv_study, "field 'tvStudy'", TextView.class);
    studyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data, "field 'tvData' and method 'onClick'");
    target.tvData = Utils.castView(view, R.id.tv_data, "field 'tvData'", TextView.class);
    dataClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_addImage, "field 'ivAddImage' and method 'onClick'");
    target.ivAddImage = Utils.castView(view, R.id.iv_addImage, "field 'ivAddImage'", ImageView.class);
    addImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // search_button is bound as a TextView, so the layout must put a TextView or a subclass of it
    // there, or the cast check throws.
    view = Utils.findRequiredView(source, R.id.search_button, "field 'tvSearchButton' and method 'onClick'");
    target.tvSearchButton = Utils.castView(view, R.id.search_button, "field 'tvSearchButton'", TextView.class);
    searchButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editText = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The whole RelativeLayout at rl_search_team is the click target, not a child of it.
    view = Utils.findRequiredView(source, R.id.rl_search_team, "field 'rlSearTeam' and method 'onClick'");
    target.rlSearTeam = Utils.castView(view, R.id.rl_search_team, "field 'rlSearTeam'", RelativeLayout.class);
    searchTeamClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_down, "field 'ivDown' and method 'onClick'");
    target.ivDown = Utils.castView(view, R.id.iv_down, "field 'ivDown'", ImageView.class);
    downClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Call this at most once per object. The second call finds target null and throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    TeamDataAndStudyReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each bound field makes the activity drop its view references. Activity code that
    // reads these fields after unbind gets null.
    target.back = null;
    target.title = null;
    target.recyclerView = null;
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
    target.tvStudy = null;
    target.tvData = null;
    target.ivAddImage = null;
    target.tvSearchButton = null;
    target.editText = null;
    target.ivClose = null;
    target.rlSearTeam = null;
    target.rlSearch = null;
    target.scrollView = null;
    target.ivDown = null;

    // Removing each listener breaks the path from the view back to the activity through the
    // anonymous listener. The stored view reference is dropped after that.
    backClickView.setOnClickListener(null);
    backClickView = null;
    studyClickView.setOnClickListener(null);
    studyClickView = null;
    dataClickView.setOnClickListener(null);
    dataClickView = null;
    addImageClickView.setOnClickListener(null);
    addImageClickView = null;
    searchButtonClickView.setOnClickListener(null);
    searchButtonClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
    searchTeamClickView.setOnClickListener(null);
    searchTeamClickView = null;
    downClickView.setOnClickListener(null);
    downClickView = null;
  }
}
