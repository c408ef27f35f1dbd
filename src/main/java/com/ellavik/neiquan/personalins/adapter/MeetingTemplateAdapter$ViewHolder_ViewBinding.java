/*
 * Connects the four TextView fields of MeetingTemplateAdapter.ViewHolder to views found by id in a
 * row, and clears them in unbind so the holder no longer refers to those views.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;

public class MeetingTemplateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MeetingTemplateAdapter.ViewHolder target;

  @UiThread
  public MeetingTemplateAdapter$ViewHolder_ViewBinding(MeetingTemplateAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is not in the row or its view is not a
    // TextView.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'mTvTitle'", TextView.class);
    target.mTvTemplateTitle = Utils.findRequiredViewAsType(source, R.id.item_template_title, "field 'mTvTemplateTitle'", TextView.class);
    target.tvTemplateTitlee2 = Utils.findRequiredViewAsType(source, R.id.item_template_title2, "field 'tvTemplateTitlee2'", TextView.class);
    target.tvContetn = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContetn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingTemplateAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind reaches the check above and throws
    // instead of clearing twice.
    this.target = null;

    target.mTvTitle = null;
    target.mTvTemplateTitle = null;
    target.tvTemplateTitlee2 = null;
    target.tvContetn = null;
  }
}
