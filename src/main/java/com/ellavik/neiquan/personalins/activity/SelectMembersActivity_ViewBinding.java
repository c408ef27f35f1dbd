/*
 * Connects SelectMembersActivity to the views of its window. Each bound field is filled from the
 * layout by id, and the back, submit and add views get click listeners that all forward to the
 * activity's single onClick. The constructor must run after the activity's content view is set,
 * because a lookup throws when an id is missing. unbind can run once: it clears the fields and
 * listeners so the views stop holding the activity.
 */
package com.ellavik.neiquan.personalins.activity;

import android.view.View;
import android.widget.Button;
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

public class SelectMembersActivity_ViewBinding implements Unbinder {
  private SelectMembersActivity target;

  /**
   * Kept only so unbind can detach the listener from the same view the constructor wired.
   */
  private View view7f0907fc;

  private View view7f0900f9;

  private View view7f0900cb;

  @UiThread
  public SelectMembersActivity_ViewBinding(SelectMembersActivity target) {
    // Uses the window's decor view as the lookup root, so every id in the content layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectMembersActivity_ViewBinding(final SelectMembersActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the id is absent, so a layout without
    // title_back fails here rather than later through a null field.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view7f0907fc = view;
    // The anonymous listener captures target, which is why unbind has to remove it again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.tvShequ = Utils.findRequiredViewAsType(source, R.id.tv_shequ, "field 'tvShequ'", TextView.class);
    target.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tvReport'", TextView.class);
    target.recyclerViewGroup = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerViewGroup'", RecyclerView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll, "field 'llTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_subment, "field 'btnSubment' and method 'onClick'");
    target.btnSubment = Utils.castView(view, R.id.btn_subment, "field 'btnSubment'", Button.class);
    view7f0900f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewPerson, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onClick'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    view7f0900cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGroupTitle = Utils.findRequiredViewAsType(source, R.id.tv_grouptitle, "field 'tvGroupTitle'", TextView.class);
    target.rlNor = Utils.findRequiredViewAsType(source, R.id.rl_nor, "field 'rlNor'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMembersActivity target = this.target;
    // Nulling target before clearing anything makes a second unbind call throw instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.tvShequ = null;
    target.tvReport = null;
    target.recyclerViewGroup = null;
    target.llTop = null;
    target.btnSubment = null;
    target.recyclerView = null;
    target.btnAdd = null;
    target.tvGroupTitle = null;
    target.rlNor = null;

    // The three listener views are cleared last; none is null here, because the constructor
    // assigns each one before it can return.
    view7f0907fc.setOnClickListener(null);
    view7f0907fc = null;
    view7f0900f9.setOnClickListener(null);
    view7f0900f9 = null;
    view7f0900cb.setOnClickListener(null);
    view7f0900cb = null;
  }
}
