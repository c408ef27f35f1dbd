/*
 * Binds AddTaskTeamOrPersonActivity's eight view fields to its layout and sends clicks on the back
 * icon and the submit button to the activity's onClick. unbind clears those fields and listeners
 * and throws if it is called a second time.
 */
package com.ellavik.neiquan.personalins.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;

public class AddTaskTeamOrPersonActivity_ViewBinding implements Unbinder {
  private AddTaskTeamOrPersonActivity target;

  /**
   * Only the two clickable views are kept, so that unbind can remove their listeners.
   */
  private View view2131298300;

  private View view2131296505;

  @UiThread
  public AddTaskTeamOrPersonActivity_ViewBinding(AddTaskTeamOrPersonActivity target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTaskTeamOrPersonActivity_ViewBinding(final AddTaskTeamOrPersonActivity target,
      View source) {
    this.target = target;

    View view;
    // Back and submit share target.onClick, which switches on the view id; a missing id throws at
    // once.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131298300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Both lists must exist in the layout even though the activity shows only one at a time.
    target.recyclerViewPerson = Utils.findRequiredViewAsType(source, R.id.recyclerViewPerson, "field 'recyclerViewPerson'", RecyclerView.class);
    target.tvShequ = Utils.findRequiredViewAsType(source, R.id.tv_shequ, "field 'tvShequ'", TextView.class);
    target.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tvReport'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_subment, "field 'btnSubment' and method 'onClick'");
    target.btnSubment = Utils.castView(view, R.id.btn_subment, "field 'btnSubment'", Button.class);
    view2131296505 = view;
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
    AddTaskTeamOrPersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call fails at the check above.
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerView = null;
    target.recyclerViewPerson = null;
    target.tvShequ = null;
    target.tvReport = null;
    target.etContent = null;
    target.btnSubment = null;

    // The listeners capture the activity, so they are detached to stop the views from keeping it
    // reachable.
    view2131298300.setOnClickListener(null);
    view2131298300 = null;
    view2131296505.setOnClickListener(null);
    view2131296505 = null;
  }
}
