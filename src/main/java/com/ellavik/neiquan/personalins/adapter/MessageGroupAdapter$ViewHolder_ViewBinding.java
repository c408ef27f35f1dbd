/*
 * Finds each of the seventeen child views that a MessageGroupAdapter.ViewHolder uses by resource
 * id and writes it into the matching holder field. unbind later sets every one of those fields
 * back to null. The constructor must run before data is bound to the holder, and unbind may run
 * only once.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;

public class MessageGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageGroupAdapter.ViewHolder target;

  /**
   * Every lookup is required, so a row layout that lacks any of these ids, or has a view of
   * another type under one, makes the constructor throw and no binding is made.
   */
  @UiThread
  public MessageGroupAdapter$ViewHolder_ViewBinding(MessageGroupAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // tv_title feeds mTvTitle and tv_title2 below feeds tvTitle2; the adapter writes the title to
    // both and shows one or the other depending on the row's layout.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    target.mIvCover2 = Utils.findRequiredViewAsType(source, R.id.iv_cover2, "field 'mIvCover2'", ImageView.class);
    target.mIvCover3 = Utils.findRequiredViewAsType(source, R.id.iv_cover3, "field 'mIvCover3'", ImageView.class);
    target.mIvCover4 = Utils.findRequiredViewAsType(source, R.id.iv_cover4, "field 'mIvCover4'", ImageView.class);
    target.ivLetter = Utils.findRequiredViewAsType(source, R.id.iv_letter, "field 'ivLetter'", ImageView.class);
    target.mTvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'mTvLike'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.rlCover = Utils.findRequiredViewAsType(source, R.id.rl_cover, "field 'rlCover'", RelativeLayout.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.tvLeble = Utils.findRequiredViewAsType(source, R.id.tv_leble, "field 'tvLeble'", TextView.class);
    target.rlBottomHome = Utils.findRequiredViewAsType(source, R.id.rl_bottom_home, "field 'rlBottomHome'", RelativeLayout.class);
    target.llZhiding = Utils.findRequiredViewAsType(source, R.id.ll_zhiding, "field 'llZhiding'", LinearLayout.class);
    target.tvLike2 = Utils.findRequiredViewAsType(source, R.id.tv_like2, "field 'tvLike2'", TextView.class);
    target.tvComment2 = Utils.findRequiredViewAsType(source, R.id.tv_comment2, "field 'tvComment2'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageGroupAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a repeated unbind throw rather than run over a
    // holder that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder no longer refers to any of the row's views.
    target.mTvTitle = null;
    target.mIvCover = null;
    target.mIvCover2 = null;
    target.mIvCover3 = null;
    target.mIvCover4 = null;
    target.ivLetter = null;
    target.mTvLike = null;
    target.mTvTime = null;
    target.tvComment = null;
    target.rlCover = null;
    target.ivPlay = null;
    target.tvLeble = null;
    target.rlBottomHome = null;
    target.llZhiding = null;
    target.tvLike2 = null;
    target.tvComment2 = null;
    target.tvTitle2 = null;
  }
}
