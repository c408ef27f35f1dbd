/*
 * Connects MeetingTemplateTypeAdapter.ViewHolder's single field to the view with id tv_content,
 * and clears it again in unbind.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;

public class MeetingTemplateTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MeetingTemplateTypeAdapter.ViewHolder target;

  @UiThread
  public MeetingTemplateTypeAdapter$ViewHolder_ViewBinding(MeetingTemplateTypeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws, naming the field, when tv_content is missing from the row or is not a TextView.
    target.tvContetn = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContetn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingTemplateTypeAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContetn = null;
  }
}
