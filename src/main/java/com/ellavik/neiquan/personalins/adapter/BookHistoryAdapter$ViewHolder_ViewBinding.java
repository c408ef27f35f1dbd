/*
 * Fills the two TextView fields of BookHistoryAdapter.ViewHolder from an item view by id and
 * clears them on unbind. A missing id or wrong view type throws at construction, naming the field.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;

public class BookHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookHistoryAdapter.ViewHolder target;

  @UiThread
  public BookHistoryAdapter$ViewHolder_ViewBinding(BookHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookHistoryAdapter.ViewHolder target = this.target;
    // Only the first unbind succeeds; any later call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding stops referencing the holder.
    this.target = null;

    target.mTvTime = null;
    target.mContent = null;
  }
}
