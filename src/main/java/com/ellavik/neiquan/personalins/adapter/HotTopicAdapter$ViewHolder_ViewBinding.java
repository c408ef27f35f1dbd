/*
 * Connects the views of each HotTopicAdapter row to the fields of its ViewHolder.
 * ButterKnife.bind(holder, view) finds this class by the holder's class name plus "_ViewBinding",
 * so the class name must stay matched to HotTopicAdapter.ViewHolder. The constructor looks up each
 * id in the row view and sets the matching field, and unbind releases all of them.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.customview.RoundImageView;

/**
 * Keeps the holder so that unbind can null out the same fields that the constructor set.
 */
public class HotTopicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HotTopicAdapter.ViewHolder target;

  @UiThread
  public HotTopicAdapter$ViewHolder_ViewBinding(HotTopicAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing from the layout or
    // the view is not the expected type. The quoted field name is used in that message.
    target.mIvUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'mIvUserHead'", RoundImageView.class);
    target.mIvSelectall = Utils.findRequiredViewAsType(source, R.id.iv_selectall, "field 'mIvSelectall'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'mTvLike'", TextView.class);
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    target.mTvFocusTopic = Utils.findRequiredViewAsType(source, R.id.tv_focus_topic, "field 'mTvFocusTopic'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  /**
   * Can be called only once: target is cleared before the fields are nulled, so a second call
   * finds null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    HotTopicAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first is what turns a repeated unbind into the exception above.
    this.target = null;

    // Nulling the fields drops the holder's references to the row views.
    target.mIvUserHead = null;
    target.mIvSelectall = null;
    target.mTvUserName = null;
    target.mTvTitle = null;
    target.mIvCover = null;
    target.mTvContent = null;
    target.mTvLike = null;
    target.mTvComment = null;
    target.mTvFocusTopic = null;
    target.mTvTime = null;
  }
}
