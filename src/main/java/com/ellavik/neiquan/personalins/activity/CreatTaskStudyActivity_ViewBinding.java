/*
 * Connects a CreatTaskStudyActivity to its layout. The constructor finds each required view by id,
 * stores it in the activity's fields, and gives the clickable views debounced listeners that all
 * call the activity's onClick. onClick then branches on the view id. The clickable views are kept
 * here so that unbind, which may run only once, can detach their listeners and clear every
 * reference.
 */
package com.ellavik.neiquan.personalins.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.customview.ContainsEmojiEditText;

public class CreatTaskStudyActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; a null value means the binding is already released.
   */
  private CreatTaskStudyActivity target;

  /**
   * Kept only so unbind can remove listeners; rl_type, iv_left and iv_add have no fields in the
   * activity.
   */
  private View titleBackView;

  private View titleCompleteView;

  private View rlTypeView;

  private View ivLeftView;

  private View ivAddView;

  @UiThread
  public CreatTaskStudyActivity_ViewBinding(CreatTaskStudyActivity target) {
    // Searching from the window's decor view reaches every id in the activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatTaskStudyActivity_ViewBinding(final CreatTaskStudyActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws at once, and the description string names the field in the message,
    // instead of leaving a null field to fail later.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    titleBackView = view;
    // The debouncing listener drops a click that arrives before the previous one was handled, so
    // the save action cannot run twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'complete' and method 'onClick'");
    target.complete = Utils.castView(view, R.id.title_complete, "field 'complete'", TextView.class);
    titleCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", ContainsEmojiEditText.class);
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_goodjob, "field 'etContent'", EditText.class);
    // tv_num and tv_num_title carry the count and its label, which the activity renames for some
    // task types.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvNumTitle = Utils.findRequiredViewAsType(source, R.id.tv_num_title, "field 'tvNumTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_type, "method 'onClick'");
    rlTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The minus and plus buttons are wired for clicks only; the activity changes the count text
    // itself.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onClick'");
    ivAddView = view;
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
    CreatTaskStudyActivity target = this.target;
    // A repeated call fails here rather than clearing state that is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the views are no longer reachable through the activity once
    // unbound.
    target.back = null;
    target.title = null;
    target.complete = null;
    target.etTitle = null;
    target.popLinear = null;
    target.tvType = null;
    target.etContent = null;
    target.tvNum = null;
    target.tvNumTitle = null;

    // Each anonymous listener captures the activity, so removing the listeners breaks the link
    // from the views back to it.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleCompleteView.setOnClickListener(null);
    titleCompleteView = null;
    rlTypeView.setOnClickListener(null);
    rlTypeView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
  }
}
