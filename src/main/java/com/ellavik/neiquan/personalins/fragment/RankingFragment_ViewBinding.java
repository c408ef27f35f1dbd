/*
 * Wires a RankingFragment's view fields to views found in its inflated layout and clears them
 * again on unbind, using Butter Knife's required-view lookup. The constructor looks up each id
 * under the given root and casts the view to the field's type. A missing or mistyped view throws
 * at bind time, with a message that names the field. It fills two parallel groups: a plain set and
 * a set whose ids end in "_stuty", plus the list and the background layout. The binding should be
 * unbound once, after construction; a second unbind call throws.
 */
package com.ellavik.neiquan.personalins.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.personalins.R;

public class RankingFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; setting it to null both releases the fragment and marks the
   * bindings as cleared.
   */
  private RankingFragment target;

  /**
   * Must run on the main thread because it touches views, and source must be the root that
   * contains every id below, or the first missing one throws.
   */
  @UiThread
  public RankingFragment_ViewBinding(RankingFragment target, View source) {
    this.target = target;

    // The list view is cast to XRecyclerView, so the layout element with this id must be that
    // class or a subclass, or the cast check fails.
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tvContent1'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvContent2'", TextView.class);
    target.tvContent3 = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field 'tvContent3'", TextView.class);
    target.tvContent4 = Utils.findRequiredViewAsType(source, R.id.tv_content4, "field 'tvContent4'", TextView.class);
    target.tvContent5 = Utils.findRequiredViewAsType(source, R.id.tv_content5, "field 'tvContent5'", TextView.class);
    target.tvDate1 = Utils.findRequiredViewAsType(source, R.id.tv_date1, "field 'tvDate1'", TextView.class);
    target.tvDate2 = Utils.findRequiredViewAsType(source, R.id.tv_date2, "field 'tvDate2'", TextView.class);
    target.tvDate3 = Utils.findRequiredViewAsType(source, R.id.tv_date3, "field 'tvDate3'", TextView.class);
    target.tvDate4 = Utils.findRequiredViewAsType(source, R.id.tv_date4, "field 'tvDate4'", TextView.class);
    target.tvDate5 = Utils.findRequiredViewAsType(source, R.id.tv_date5, "field 'tvDate5'", TextView.class);
    // Ids without the tv_ prefix (tlName, level, name, avatar) feed fields with different names;
    // the quoted string is used only in the error message, not for lookup.
    target.tvTlName = Utils.findRequiredViewAsType(source, R.id.tlName, "field 'tvTlName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.level, "field 'tvLevel'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'ivAvatar'", ImageView.class);
    // The answer_item ids fill ivAnsweriv and tvRank, so the field and id names do not line up
    // here.
    target.ivAnsweriv = Utils.findRequiredViewAsType(source, R.id.answer_item_iv, "field 'ivAnsweriv'", ImageView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.answer_item_tv, "field 'tvRank'", TextView.class);
    // From here, ids ending in "_stuty" fill the second group, which mirrors the first group's
    // card, content, date, name, avatar and rank views; llBg and xrecyclerview have no counterpart
    // in it.
    target.tvLevelStuty = Utils.findRequiredViewAsType(source, R.id.level_stuty, "field 'tvLevelStuty'", TextView.class);
    target.tvContent1Study = Utils.findRequiredViewAsType(source, R.id.tv_content1_stuty, "field 'tvContent1Study'", TextView.class);
    target.tvContent2Study = Utils.findRequiredViewAsType(source, R.id.tv_content2_stuty, "field 'tvContent2Study'", TextView.class);
    target.tvContent3Study = Utils.findRequiredViewAsType(source, R.id.tv_content3_stuty, "field 'tvContent3Study'", TextView.class);
    target.tvContent4Study = Utils.findRequiredViewAsType(source, R.id.tv_content4_stuty, "field 'tvContent4Study'", TextView.class);
    target.tvContent5Study = Utils.findRequiredViewAsType(source, R.id.tv_content5_stuty, "field 'tvContent5Study'", TextView.class);
    target.tvDate1Study = Utils.findRequiredViewAsType(source, R.id.tv_date1_stuty, "field 'tvDate1Study'", TextView.class);
    target.tvDate2Study = Utils.findRequiredViewAsType(source, R.id.tv_date2_stuty, "field 'tvDate2Study'", TextView.class);
    target.tvDate3Study = Utils.findRequiredViewAsType(source, R.id.tv_date3_stuty, "field 'tvDate3Study'", TextView.class);
    target.tvDate4Study = Utils.findRequiredViewAsType(source, R.id.tv_date4_stuty, "field 'tvDate4Study'", TextView.class);
    target.tvDate5Study = Utils.findRequiredViewAsType(source, R.id.tv_date5_stuty, "field 'tvDate5Study'", TextView.class);
    target.tvTlNameStudy = Utils.findRequiredViewAsType(source, R.id.tlName_stuty, "field 'tvTlNameStudy'", TextView.class);
    target.tvNameStudy = Utils.findRequiredViewAsType(source, R.id.name_stuty, "field 'tvNameStudy'", TextView.class);
    target.ivAvatarStudy = Utils.findRequiredViewAsType(source, R.id.avatar_stuty, "field 'ivAvatarStudy'", ImageView.class);
    target.ivAnswerivStudy = Utils.findRequiredViewAsType(source, R.id.answer_item_iv_stuty, "field 'ivAnswerivStudy'", ImageView.class);
    target.tvRankStudy = Utils.findRequiredViewAsType(source, R.id.answer_item_tv_stuty, "field 'tvRankStudy'", TextView.class);
    target.cardViewStudy = Utils.findRequiredViewAsType(source, R.id.cardView_stuty, "field 'cardViewStudy'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before this.target is cleared, so the fields below can still be reached.
    RankingFragment target = this.target;
    // Guards against a double unbind, which would otherwise silently do nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null drops the fragment's references into the view tree, so any read
    // of these fields after unbind yields null.
    target.xrecyclerview = null;
    target.llBg = null;
    target.cardView = null;
    target.tvContent1 = null;
    target.tvContent2 = null;
    target.tvContent3 = null;
    target.tvContent4 = null;
    target.tvContent5 = null;
    target.tvDate1 = null;
    target.tvDate2 = null;
    target.tvDate3 = null;
    target.tvDate4 = null;
    target.tvDate5 = null;
    target.tvTlName = null;
    target.tvLevel = null;
    target.tvName = null;
    target.ivAvatar = null;
    target.ivAnsweriv = null;
    target.tvRank = null;
    target.tvLevelStuty = null;
    target.tvContent1Study = null;
    target.tvContent2Study = null;
    target.tvContent3Study = null;
    target.tvContent4Study = null;
    target.tvContent5Study = null;
    target.tvDate1Study = null;
    target.tvDate2Study = null;
    target.tvDate3Study = null;
    target.tvDate4Study = null;
    target.tvDate5Study = null;
    target.tvTlNameStudy = null;
    target.tvNameStudy = null;
    target.ivAvatarStudy = null;
    target.ivAnswerivStudy = null;
    target.tvRankStudy = null;
    target.cardViewStudy = null;
  }
}
