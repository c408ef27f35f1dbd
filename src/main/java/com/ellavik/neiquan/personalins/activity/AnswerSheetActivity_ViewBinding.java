/*
 * Fills AnswerSheetActivity's four view fields from a source view and wires the back button and
 * the answer sheet button to its onClick. unbind clears both the fields and the two listeners, and
 * it throws if called a second time.
 */
package com.ellavik.neiquan.personalins.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;

public class AnswerSheetActivity_ViewBinding implements Unbinder {
  private AnswerSheetActivity target;

  private View viewTitleBack;

  private View viewAnswersheetBtn;

  @UiThread
  public AnswerSheetActivity_ViewBinding(AnswerSheetActivity target) {
    // Uses the decor view as the search root, so setContentView must come first, as it does in the
    // activity's onCreate before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerSheetActivity_ViewBinding(final AnswerSheetActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks title_back, and the text names both the field and the method in
    // that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.answersheet_recycleview, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.answersheet_btn, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.answersheet_btn, "field 'btnNext'", Button.class);
    viewAnswersheetBtn = view;
    // Both listeners call the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerSheetActivity target = this.target;
    // target is nulled below, so a repeated unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerView = null;
    target.btnNext = null;

    // Removing the listeners drops their references to the activity.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewAnswersheetBtn.setOnClickListener(null);
    viewAnswersheetBtn = null;
  }
}
