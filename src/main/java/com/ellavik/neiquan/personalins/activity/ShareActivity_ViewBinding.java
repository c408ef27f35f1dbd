/*
 * Binds ShareActivity's views in the ButterKnife manner. The constructor looks up each required
 * view in the given source, or in the decor view by default, stores it in the activity's field,
 * and attaches a debounced click listener that forwards to ShareActivity.onClick. It keeps its own
 * references to the clickable views so that unbind can remove their listeners after the activity's
 * fields are cleared. unbind can run once; a second call throws.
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

public class ShareActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; this null doubles as the "already cleared" marker.
   */
  private ShareActivity target;

  /**
   * These are held separately because unbind nulls the activity's fields before it removes the
   * listeners, and rl_share_group has no activity field at all.
   */
  private View tvTitleBackView;
  private View tvCompleteView;
  private View rlShareFriendView;
  private View rlShareWxView;
  private View rlShareCommunitView;
  private View rlShareGroupView;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    // Using the decor view as the source means binding must happen after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has a different type, and the quoted
    // text names the field in that error.
    target.back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onClick'");
    target.tvTitleBack = Utils.castView(view, R.id.tv_title_back, "field 'tvTitleBack'", TextView.class);
    tvTitleBackView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession before
    // passing the click on to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.title_complete, "field 'tvComplete'", TextView.class);
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share_friend, "field 'rlShareFeiend' and method 'onClick'");
    target.rlShareFeiend = Utils.castView(view, R.id.rl_share_friend, "field 'rlShareFeiend'", RelativeLayout.class);
    rlShareFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share_wx, "field 'rlShareWX' and method 'onClick'");
    target.rlShareWX = Utils.castView(view, R.id.rl_share_wx, "field 'rlShareWX'", RelativeLayout.class);
    rlShareWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share_communit, "field 'rlShearCommunit' and method 'onClick'");
    target.rlShearCommunit = Utils.castView(view, R.id.rl_share_communit, "field 'rlShearCommunit'", RelativeLayout.class);
    rlShareCommunitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNor = Utils.findRequiredViewAsType(source, R.id.tv_nor, "field 'tvNor'", TextView.class);
    // Only a listener is bound for rl_share_group, because the activity declares no field for it.
    view = Utils.findRequiredView(source, R.id.rl_share_group, "method 'onClick'");
    rlShareGroupView = view;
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
    ShareActivity target = this.target;
    // Fails fast on a second unbind instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.tvTitleBack = null;
    target.tvComplete = null;
    target.rlShareFeiend = null;
    target.rlShareWX = null;
    target.rlShearCommunit = null;
    target.tvNor = null;

    // Removing each listener stops the views from holding the activity through the anonymous
    // listener classes.
    tvTitleBackView.setOnClickListener(null);
    tvTitleBackView = null;
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
    rlShareFriendView.setOnClickListener(null);
    rlShareFriendView = null;
    rlShareWxView.setOnClickListener(null);
    rlShareWxView = null;
    rlShareCommunitView.setOnClickListener(null);
    rlShareCommunitView = null;
    rlShareGroupView.setOnClickListener(null);
    rlShareGroupView = null;
  }
}
