/*
 * Binds MineFragment's fields to views in its layout and sends clicks from 25 of those views to
 * the fragment's onClick. The constructor finds each view by id and fails if one is absent or of
 * the wrong type. Of the clickable views, 19 are also stored in fragment fields and 6 only get a
 * listener; 14 display-only views are stored without a listener. Each clickable view is also kept
 * in a private field here, so unbind can remove its listener. unbind may run only once: it nulls
 * the 33 fragment fields, then detaches and drops all 25 listeners.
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

import com.ellavik.neiquan.personalins.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Clickable views kept only so unbind can detach their listeners; each matches one id looked up
   * in the constructor.
   */
  private View chargeView;
  private View chnagepswView;
  private View settingView;
  private View userView;
  private View usinghelpView;
  private View aboutView;
  private View personinfoView;
  private View checkView;
  private View masterView;
  private View studyView;
  private View teamView;
  private View prpView;
  private View yejiView;
  private View fupanView;
  private View fudaoView;
  private View shoucangView;
  private View databoardView;
  private View jobView;
  private View noteamView;
  private View teaminfoView;
  private View historicalView;
  private View sendTaskView;
  private View hebaoView;
  private View studymapView;
  private View fundlistView;

  /**
   * Runs on the main thread with the inflated root as source; a missing required id throws at that
   * lookup, and views later in the sequence are never bound.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped first, so the same instance can be cast
    // into a field and also given a listener.
    View view;
    target.usericon = Utils.findRequiredViewAsType(source, R.id.mine_usericon, "field 'usericon'", ImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.mine_username, "field 'username'", TextView.class);
    // The description names both the field and the onClick method; it appears only in the error
    // raised when the id is not found.
    view = Utils.findRequiredView(source, R.id.mine_linear_charge, "field 'chargeLinear' and method 'onClick'");
    target.chargeLinear = Utils.castView(view, R.id.mine_linear_charge, "field 'chargeLinear'", LinearLayout.class);
    chargeView = view;
    // Clicks pass through Butter Knife's debouncing listener, which ignores further clicks until
    // it re-enables itself after the current one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onClick with the clicked view, so the view passed in is
        // what identifies the entry.
        target.onClick(p0);
      }
    });
    // Same lookup, cast and listener pattern as above; the field name keeps the id's spelling
    // chnagepsw.
    view = Utils.findRequiredView(source, R.id.mine_linear_chnagepsw, "field 'chnagepswLinear' and method 'onClick'");
    target.chnagepswLinear = Utils.castView(view, R.id.mine_linear_chnagepsw, "field 'chnagepswLinear'", LinearLayout.class);
    chnagepswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_linear_setting, "field 'settingLinear' and method 'onClick'");
    target.settingLinear = Utils.castView(view, R.id.mine_linear_setting, "field 'settingLinear'", LinearLayout.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_linear_user, "field 'userLinear' and method 'onClick'");
    // userLinear is a RelativeLayout, unlike the LinearLayout entries around it; castView throws
    // if the layout declares another type for this id.
    target.userLinear = Utils.castView(view, R.id.mine_linear_user, "field 'userLinear'", RelativeLayout.class);
    userView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_linear_usinghelp, "field 'usinghelp' and method 'onClick'");
    target.usinghelp = Utils.castView(view, R.id.mine_linear_usinghelp, "field 'usinghelp'", LinearLayout.class);
    usinghelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Field about is bound from mine_linear_aboutme; field names and ids don't always match, so
    // trace a click by its id.
    view = Utils.findRequiredView(source, R.id.mine_linear_aboutme, "field 'about' and method 'onClick'");
    target.about = Utils.castView(view, R.id.mine_linear_aboutme, "field 'about'", LinearLayout.class);
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_linear_personinfo, "field 'personinfo' and method 'onClick'");
    target.personinfo = Utils.castView(view, R.id.mine_linear_personinfo, "field 'personinfo'", LinearLayout.class);
    personinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id mine_linear_check is stored as linChart, while checkView keeps the same view for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.mine_linear_check, "field 'linChart' and method 'onClick'");
    target.linChart = Utils.castView(view, R.id.mine_linear_check, "field 'linChart'", LinearLayout.class);
    checkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views: findRequiredViewAsType finds and casts in one step and sets no listener,
    // so unbind only nulls these fields.
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.level, "field 'tvLevel'", TextView.class);
    target.tvClassNum = Utils.findRequiredViewAsType(source, R.id.tv_classnum, "field 'tvClassNum'", TextView.class);
    target.tvTopicNum = Utils.findRequiredViewAsType(source, R.id.tv_topicnum, "field 'tvTopicNum'", TextView.class);
    target.tvRecordNum = Utils.findRequiredViewAsType(source, R.id.tv_recordnum, "field 'tvRecordNum'", TextView.class);
    target.tvSheNum = Utils.findRequiredViewAsType(source, R.id.tv_shenum, "field 'tvSheNum'", TextView.class);
    target.tvQiehuan = Utils.findRequiredViewAsType(source, R.id.tv_qiehuan, "field 'tvQiehuan'", TextView.class);
    target.tvMaster = Utils.findRequiredViewAsType(source, R.id.master, "field 'tvMaster'", TextView.class);
    target.tvMineMaster = Utils.findRequiredViewAsType(source, R.id.min_tv_master, "field 'tvMineMaster'", TextView.class);
    target.tvMineMasterName = Utils.findRequiredViewAsType(source, R.id.mine_master, "field 'tvMineMasterName'", TextView.class);
    // linMaster is clickable, while the tvMaster and tvMineMasterName text views bound just above
    // it are not.
    view = Utils.findRequiredView(source, R.id.mine_linear_master, "field 'linMaster' and method 'onClick'");
    target.linMaster = Utils.castView(view, R.id.mine_linear_master, "field 'linMaster'", LinearLayout.class);
    masterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    // The rows from study through job repeat the pattern; adding one means a new id, fragment
    // field, private view field and matching unbind lines.
    view = Utils.findRequiredView(source, R.id.mine_linear_study, "field 'linStudy' and method 'onClick'");
    target.linStudy = Utils.castView(view, R.id.mine_linear_study, "field 'linStudy'", LinearLayout.class);
    studyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_linear_team, "field 'linTeam' and method 'onClick'");
    target.linTeam = Utils.castView(view, R.id.mine_linear_team, "field 'linTeam'", LinearLayout.class);
    teamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_linear_prp, "field 'linPrp' and method 'onClick'");
    target.linPrp = Utils.castView(view, R.id.mine_linear_prp, "field 'linPrp'", LinearLayout.class);
    prpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_linear_yeji, "field 'linYeji' and method 'onClick'");
    target.linYeji = Utils.castView(view, R.id.mine_linear_yeji, "field 'linYeji'", LinearLayout.class);
    yejiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_linear_fupan, "field 'linFupan' and method 'onClick'");
    target.linFupan = Utils.castView(view, R.id.mine_linear_fupan, "field 'linFupan'", LinearLayout.class);
    fupanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_linear_fudao, "field 'linFudao' and method 'onClick'");
    target.linFudao = Utils.castView(view, R.id.mine_linear_fudao, "field 'linFudao'", LinearLayout.class);
    fudaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_linear_shoucang, "field 'linShoucang' and method 'onClick'");
    target.linShoucang = Utils.castView(view, R.id.mine_linear_shoucang, "field 'linShoucang'", LinearLayout.class);
    shoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_linear_databoard, "field 'llDataBoara' and method 'onClick'");
    target.llDataBoara = Utils.castView(view, R.id.mine_linear_databoard, "field 'llDataBoara'", LinearLayout.class);
    databoardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_linear_job, "field 'linTsrJob' and method 'onClick'");
    target.linTsrJob = Utils.castView(view, R.id.mine_linear_job, "field 'linTsrJob'", LinearLayout.class);
    jobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvFupaninfo sits between clickable rows but only has its field set.
    target.tvFupaninfo = Utils.findRequiredViewAsType(source, R.id.tv_fupan_info, "field 'tvFupaninfo'", TextView.class);
    // linNoteam is the last view that gets both a fragment field and a listener.
    view = Utils.findRequiredView(source, R.id.mine_linear_noteam, "field 'linNoteam' and method 'onClick'");
    target.linNoteam = Utils.castView(view, R.id.mine_linear_noteam, "field 'linNoteam'", LinearLayout.class);
    noteamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views get a listener but no fragment field; the description names only the
    // method, and the private field is the only reference kept.
    view = Utils.findRequiredView(source, R.id.mine_linear_teaminfo, "method 'onClick'");
    teaminfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_linear_historical, "method 'onClick'");
    historicalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_linear_sendTask, "method 'onClick'");
    sendTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_linear_hebao, "method 'onClick'");
    hebaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_linear_studymap, "method 'onClick'");
    studymapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like the others, this listener holds the final target captured by the constructor, so it
    // keeps the fragment reachable until unbind removes it.
    view = Utils.findRequiredView(source, R.id.mine_linear_fundlist, "method 'onClick'");
    fundlistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every binding the constructor made; target is nulled first, so a repeated call fails at
   * the null check instead of repeating the work.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's bound fields are null, so fragment code that can run after
    // unbinding has to check them for null.
    target.usericon = null;
    target.username = null;
    target.chargeLinear = null;
    target.chnagepswLinear = null;
    target.settingLinear = null;
    target.userLinear = null;
    target.usinghelp = null;
    target.about = null;
    target.personinfo = null;
    target.linChart = null;
    target.tvLevel = null;
    target.tvClassNum = null;
    target.tvTopicNum = null;
    target.tvRecordNum = null;
    target.tvSheNum = null;
    target.tvQiehuan = null;
    target.tvMaster = null;
    target.tvMineMaster = null;
    target.tvMineMasterName = null;
    target.linMaster = null;
    target.tvCheck = null;
    target.popLinear = null;
    target.linStudy = null;
    target.linTeam = null;
    target.linPrp = null;
    target.linYeji = null;
    target.linFupan = null;
    target.linFudao = null;
    target.linShoucang = null;
    target.llDataBoara = null;
    target.linTsrJob = null;
    target.tvFupaninfo = null;
    target.linNoteam = null;

    // Each anonymous listener captures target, so removing it ends the view's reference to the
    // fragment; the private field is then dropped as well.
    chargeView.setOnClickListener(null);
    chargeView = null;
    chnagepswView.setOnClickListener(null);
    chnagepswView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    userView.setOnClickListener(null);
    userView = null;
    usinghelpView.setOnClickListener(null);
    usinghelpView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    personinfoView.setOnClickListener(null);
    personinfoView = null;
    checkView.setOnClickListener(null);
    checkView = null;
    masterView.setOnClickListener(null);
    masterView = null;
    studyView.setOnClickListener(null);
    studyView = null;
    teamView.setOnClickListener(null);
    teamView = null;
    prpView.setOnClickListener(null);
    prpView = null;
    yejiView.setOnClickListener(null);
    yejiView = null;
    fupanView.setOnClickListener(null);
    fupanView = null;
    fudaoView.setOnClickListener(null);
    fudaoView = null;
    shoucangView.setOnClickListener(null);
    shoucangView = null;
    databoardView.setOnClickListener(null);
    databoardView = null;
    jobView.setOnClickListener(null);
    jobView = null;
    noteamView.setOnClickListener(null);
    noteamView = null;
    // The six views that never had a fragment field are still detached, because this class kept
    // its own references to them.
    teaminfoView.setOnClickListener(null);
    teaminfoView = null;
    historicalView.setOnClickListener(null);
    historicalView = null;
    sendTaskView.setOnClickListener(null);
    sendTaskView = null;
    hebaoView.setOnClickListener(null);
    hebaoView = null;
    studymapView.setOnClickListener(null);
    studymapView = null;
    // None of these references can be null here, because the constructor sets every one or throws.
    fundlistView.setOnClickListener(null);
    fundlistView = null;
  }
}
