/*
 * Looks up every required view of the add-share screen and casts the ones the activity keeps into
 * its fields. Four views get a debouncing listener: back, play, submit and stop. unbind nulls
 * those fields and removes the listeners. Each lookup throws when its id is missing, so the layout
 * must be inflated first, and unbind works only once.
 */
package com.ellavik.neiquan.personalins.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.customview.FlowTagLayout;
import com.sendtion.xrichtext.RichTextAddShareEditor;
import com.ellavik.neiquan.personalins.R;

/**
 * Binds AddSheardActivity's views and sends the bound clicks to its onClick (same form as the generated bindings).
 */
public class AddSheardActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind, which makes a second unbind throw.
   */
  private AddSheardActivity target;

  /**
   * These four fields keep the listener views, including submit and stop, which have no activity
   * field, so unbind can detach them.
   */
  private View viewBtnSubment;

  private View viewTitleBack;

  private View viewTvStop;

  private View viewPlay;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set.
   */
  @UiThread
  public AddSheardActivity_ViewBinding(AddSheardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSheardActivity_ViewBinding(final AddSheardActivity target, View source) {
    this.target = target;

    View view;
    // Back is both stored on the activity and wired to onClick.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no listener are found and cast in a single required lookup.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.complete = Utils.findRequiredViewAsType(source, R.id.title_complete, "field 'complete'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.addtextspeech_name, "field 'name'", EditText.class);
    target.tvWriter = Utils.findRequiredViewAsType(source, R.id.tv_this_name, "field 'tvWriter'", TextView.class);
    target.tvTitleNum = Utils.findRequiredViewAsType(source, R.id.tv_titlenum, "field 'tvTitleNum'", TextView.class);
    target.tvContntNum = Utils.findRequiredViewAsType(source, R.id.tv_contentnum, "field 'tvContntNum'", TextView.class);
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    target.cbSareComment = Utils.findRequiredViewAsType(source, R.id.share_comment, "field 'cbSareComment'", CheckBox.class);
    target.current = Utils.findRequiredViewAsType(source, R.id.current, "field 'current'", TextView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    // Play is the only media control with a listener; current, seekbar and total are stored
    // without one.
    view = Utils.findRequiredView(source, R.id.play, "field 'play' and method 'onClick'");
    target.play = Utils.castView(view, R.id.play, "field 'play'", ImageView.class);
    viewPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.richTextEditor = Utils.findRequiredViewAsType(source, R.id.et_new_content, "field 'richTextEditor'", RichTextAddShareEditor.class);
    target.rlRecord = Utils.findRequiredViewAsType(source, R.id.ll_luyin, "field 'rlRecord'", LinearLayout.class);
    target.recyclerViewOne = Utils.findRequiredViewAsType(source, R.id.one_recycleview, "field 'recyclerViewOne'", RecyclerView.class);
    target.recyclerViewTwo = Utils.findRequiredViewAsType(source, R.id.two_recycleview, "field 'recyclerViewTwo'", RecyclerView.class);
    target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
    // The three_recycleview id is cast to FlowTagLayout rather than RecyclerView, despite the
    // field name recyclerViewThree.
    target.recyclerViewThree = Utils.findRequiredViewAsType(source, R.id.three_recycleview, "field 'recyclerViewThree'", FlowTagLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_type, "field 'radioGroup'", RadioGroup.class);
    target.CommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'CommentTitle'", TextView.class);
    // Submit and stop get listeners but are not stored on the activity; onClick must recognise
    // them by id.
    view = Utils.findRequiredView(source, R.id.btn_subment, "method 'onClick'");
    viewBtnSubment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stop, "method 'onClick'");
    viewTvStop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls all 22 activity fields, then detaches the four listeners, so the activity no longer
   * holds views through this binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddSheardActivity target = this.target;
    // target being null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.complete = null;
    target.name = null;
    target.tvWriter = null;
    target.tvTitleNum = null;
    target.tvContntNum = null;
    target.popLinear = null;
    target.cbSareComment = null;
    target.current = null;
    target.seekbar = null;
    target.total = null;
    target.play = null;
    target.tvTime = null;
    target.richTextEditor = null;
    target.rlRecord = null;
    target.recyclerViewOne = null;
    target.recyclerViewTwo = null;
    target.llTwo = null;
    target.recyclerViewThree = null;
    target.radioGroup = null;
    target.CommentTitle = null;

    // Listeners are removed here, not with the fields, because submit and stop exist only in this
    // class's fields.
    viewBtnSubment.setOnClickListener(null);
    viewBtnSubment = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewTvStop.setOnClickListener(null);
    viewTvStop = null;
    viewPlay.setOnClickListener(null);
    viewPlay = null;
  }
}

