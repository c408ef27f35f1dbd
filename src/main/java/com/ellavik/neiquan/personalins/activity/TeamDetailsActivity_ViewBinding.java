/*
 * Connects the views of a TeamDetailsActivity layout to its fields and routes clicks on five of
 * them to the activity's onClick. The constructor looks up each view by id, casts it and stores it
 * on the target, keeping its own reference to each clickable view. unbind must then be called once
 * to null those target fields and detach the listeners through the kept references.
 */
package com.ellavik.neiquan.personalins.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;

public class TeamDetailsActivity_ViewBinding implements Unbinder {
  private TeamDetailsActivity target;

  /**
   * Each of the five view fields keeps a clickable view so that unbind can clear its listener
   * after the target's fields are nulled; view2131298300 holds title_back, view2131298301
   * title_complete and view2131297906 rl_addshifu.
   */
  private View view2131298300;

  private View view2131298301;

  private View view2131297906;

  private View viewTvDelete;

  private View viewTvAdd;

  @UiThread
  public TeamDetailsActivity_ViewBinding(TeamDetailsActivity target) {
    // With only the activity given, the root searched is the window's decor view, so the content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamDetailsActivity_ViewBinding(final TeamDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the quoted field and method, when the id is missing from the
    // layout, so the layout must contain every id used here.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    // castView throws, naming the field, if the found view is not an ImageView.
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131298300 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled; every clickable view here calls the same target.onClick, which must tell them apart
    // by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click target are found and cast in one step.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.title_complete, "field 'tvComplete'", TextView.class);
    view2131298301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'ivAvatar'", ImageView.class);
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.teamname, "field 'tvTeamName'", TextView.class);
    target.tvpersonalinsName = Utils.findRequiredViewAsType(source, R.id.companyname, "field 'tvpersonalinsName'", TextView.class);
    target.tvTLName = Utils.findRequiredViewAsType(source, R.id.et_myname, "field 'tvTLName'", TextView.class);
    target.tvPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_phonecode, "field 'tvPhoneCode'", TextView.class);
    target.tvAddShiFu = Utils.findRequiredViewAsType(source, R.id.tv_addshifu, "field 'tvAddShiFu'", TextView.class);
    target.tvMyShiFu = Utils.findRequiredViewAsType(source, R.id.addshifu, "field 'tvMyShiFu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    viewTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    viewTvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlUm = Utils.findRequiredViewAsType(source, R.id.rl_um, "field 'rlUm'", RelativeLayout.class);
    // The numeric id 2131297906 in @OnClick is rl_addshifu: it is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.rl_addshifu, "field 'rlAddShiFu' and method 'onClick'");
    target.rlAddShiFu = Utils.castView(view, R.id.rl_addshifu, "field 'rlAddShiFu'", RelativeLayout.class);
    view2131297906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUMName = Utils.findRequiredViewAsType(source, R.id.et_umname, "field 'tvUMName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamDetailsActivity target = this.target;
    // A second unbind throws, since target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All sixteen fields set in the constructor are nulled so the activity no longer holds the
    // views.
    target.back = null;
    target.title = null;
    target.tvComplete = null;
    target.ivAvatar = null;
    target.tvTeamName = null;
    target.tvpersonalinsName = null;
    target.tvTLName = null;
    target.tvPhoneCode = null;
    target.tvAddShiFu = null;
    target.tvMyShiFu = null;
    target.tvDelete = null;
    target.tvAdd = null;
    target.rlUm = null;
    target.rlAddShiFu = null;
    target.tvUMName = null;
    target.tvTime = null;

    // Listeners are removed through the kept references because the target's fields are already
    // null at this point; this also drops the listeners' hold on the activity.
    view2131298300.setOnClickListener(null);
    view2131298300 = null;
    view2131298301.setOnClickListener(null);
    view2131298301 = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
    view2131297906.setOnClickListener(null);
    view2131297906 = null;
  }
}
