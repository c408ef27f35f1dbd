/*
 * Wires each field of a DesCommentListAdapter.ViewHolder to its view in the row layout by resource
 * id, and unbind clears them again. The constructor fails as soon as any id is missing or its view
 * is not of the expected class. After unbind, the holder's fields are null and a second unbind
 * throws.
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

public class DesCommentListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DesCommentListAdapter.ViewHolder target;

  @UiThread
  public DesCommentListAdapter$ViewHolder_ViewBinding(DesCommentListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name in its message if the id is absent
    // or the view cannot be cast.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvTitle'", TextView.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'mIvCover'", ImageView.class);
    target.mTvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'mTvLike'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_commentlist_time, "field 'mTvTime'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_commentlist_delete, "field 'tvDelete'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.item_comment_like, "field 'ivZan'", ImageView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_commentlist_comment, "field 'tvComment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DesCommentListAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws IllegalStateException
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvCover = null;
    target.mTvLike = null;
    target.mTvTime = null;
    target.tvDelete = null;
    target.tvUserName = null;
    target.ivZan = null;
    target.tvComment = null;
  }
}
