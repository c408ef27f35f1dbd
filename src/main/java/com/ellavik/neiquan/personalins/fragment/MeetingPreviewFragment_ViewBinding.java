/*
 * Binds the views of MeetingPreviewFragment by id with ButterKnife. The constructor looks up each
 * required view and stores the typed ones in the fragment's fields. Clicks on the seven day rows,
 * the start-time text and both arrow images all go to the fragment's single onClick(View).
 * unbind() reverses this by nulling the fragment fields and detaching every click listener, and it
 * can run only once.
 */
package com.ellavik.neiquan.personalins.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;

public class MeetingPreviewFragment_ViewBinding implements Unbinder {
  private MeetingPreviewFragment target;
  /**
   * These references are kept so unbind can detach each click listener; ll_day2 to ll_day7 have no
   * fragment field, so for them these are the only references.
   */
  private View viewLlDay1;
  private View viewTvStarttime;
  private View viewIvXia;
  private View viewIvShang;
  private View viewLlDay2;
  private View viewLlDay3;
  private View viewLlDay4;
  private View viewLlDay5;
  private View viewLlDay6;
  private View viewLlDay7;

  @UiThread
  public MeetingPreviewFragment_ViewBinding(final MeetingPreviewFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_day1, "field 'llDay1' and method 'onClick'");
    target.llDay1 = Utils.castView(view, R.id.ll_day1, "field 'llDay1'", LinearLayout.class);
    viewLlDay1 = view;
    // DebouncingOnClickListener drops a click that follows another one before its reset has run on
    // the main thread, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list and the weekday texts get no listener, so unbind only has to null them.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvMonday = Utils.findRequiredViewAsType(source, R.id.tv_monday, "field 'tvMonday'", TextView.class);
    target.tvTuesday = Utils.findRequiredViewAsType(source, R.id.tv_tuesday, "field 'tvTuesday'", TextView.class);
    target.tvWednesday = Utils.findRequiredViewAsType(source, R.id.tv_wednesday, "field 'tvWednesday'", TextView.class);
    // The id tv_thursday is stored in the field spelt tvThuesday, and this line has to match
    // whatever that field is called.
    target.tvThuesday = Utils.findRequiredViewAsType(source, R.id.tv_thursday, "field 'tvThuesday'", TextView.class);
    target.tvFriday = Utils.findRequiredViewAsType(source, R.id.tv_friday, "field 'tvFriday'", TextView.class);
    target.tvSaturday = Utils.findRequiredViewAsType(source, R.id.tv_saturday, "field 'tvSaturday'", TextView.class);
    target.tvSunday = Utils.findRequiredViewAsType(source, R.id.tv_sunday, "field 'tvSunday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_starttime, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = Utils.castView(view, R.id.tv_starttime, "field 'tvStartTime'", TextView.class);
    viewTvStarttime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvWeek is bound without a click listener, unlike the arrows beside it.
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_xia, "field 'ivXia' and method 'onClick'");
    target.ivXia = Utils.castView(view, R.id.iv_xia, "field 'ivXia'", ImageView.class);
    viewIvXia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shang, "field 'ivShang' and method 'onClick'");
    target.ivShang = Utils.castView(view, R.id.iv_shang, "field 'ivShang'", ImageView.class);
    viewIvShang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Days 2 to 7 are wired for clicks only; the description names just the method because no
    // field receives these views.
    view = Utils.findRequiredView(source, R.id.ll_day2, "method 'onClick'");
    viewLlDay2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_day3, "method 'onClick'");
    viewLlDay3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_day4, "method 'onClick'");
    viewLlDay4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_day5, "method 'onClick'");
    viewLlDay5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_day6, "method 'onClick'");
    viewLlDay6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_day7, "method 'onClick'");
    viewLlDay7 = view;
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
    MeetingPreviewFragment target = this.target;
    // The first unbind clears target, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree.
    target.llDay1 = null;
    target.recyclerView = null;
    target.tvMonday = null;
    target.tvTuesday = null;
    target.tvWednesday = null;
    target.tvThuesday = null;
    target.tvFriday = null;
    target.tvSaturday = null;
    target.tvSunday = null;
    target.tvStartTime = null;
    target.tvWeek = null;
    target.ivXia = null;
    target.ivShang = null;

    // The anonymous listeners hold the fragment, so removing them breaks the link from the views
    // back to it.
    viewLlDay1.setOnClickListener(null);
    viewLlDay1 = null;
    viewTvStarttime.setOnClickListener(null);
    viewTvStarttime = null;
    viewIvXia.setOnClickListener(null);
    viewIvXia = null;
    viewIvShang.setOnClickListener(null);
    viewIvShang = null;
    viewLlDay2.setOnClickListener(null);
    viewLlDay2 = null;
    viewLlDay3.setOnClickListener(null);
    viewLlDay3 = null;
    viewLlDay4.setOnClickListener(null);
    viewLlDay4 = null;
    viewLlDay5.setOnClickListener(null);
    viewLlDay5 = null;
    viewLlDay6.setOnClickListener(null);
    viewLlDay6 = null;
    viewLlDay7.setOnClickListener(null);
    viewLlDay7 = null;
  }
}
