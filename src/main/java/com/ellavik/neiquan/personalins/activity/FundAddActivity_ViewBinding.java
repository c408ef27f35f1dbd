/*
 * Copies FundAddActivity's title bar, six input fields and fund RecyclerView from the layout
 * through Butterknife. Clicks on the back icon and the submit button go to the activity's onClick,
 * which branches on their ids. The constructor sets every field and listener. unbind nulls the
 * fields and detaches the listeners, and it may run only once.
 */
package com.ellavik.neiquan.personalins.activity;

import android.view.View;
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

public class FundAddActivity_ViewBinding implements Unbinder {
  private FundAddActivity target;

  private View backView;

  private View submitView;

  @UiThread
  public FundAddActivity_ViewBinding(FundAddActivity target) {
    // Uses the decor view as the search root, so setContentView must run first, as onCreate does
    // before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FundAddActivity_ViewBinding(final FundAddActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the field, if the id is absent or the view
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    backView = view;
    // Debouncing drops repeated clicks that arrive before its posted reset runs, so one tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    target.etFundName = Utils.findRequiredViewAsType(source, R.id.et_fundname, "field 'etFundName'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etFundMoney = Utils.findRequiredViewAsType(source, R.id.et_fundmoney, "field 'etFundMoney'", EditText.class);
    target.etMin = Utils.findRequiredViewAsType(source, R.id.et_min, "field 'etMin'", EditText.class);
    target.etMax = Utils.findRequiredViewAsType(source, R.id.et_max, "field 'etMax'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fundlist, "field 'recyclerView'", RecyclerView.class);
    // The submit button has no field in the activity. It is looked up only to attach the listener,
    // and kept in submitView so that unbind can detach it.
    view = Utils.findRequiredView(source, R.id.btn_subment, "method 'onClick'");
    submitView = view;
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
    FundAddActivity target = this.target;
    // Clearing target before the resets makes a repeated unbind fail at once instead of
    // dereferencing views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.etNickname = null;
    target.etFundName = null;
    target.etCode = null;
    target.etFundMoney = null;
    target.etMin = null;
    target.etMax = null;
    target.recyclerView = null;

    // Detaching the listeners releases the anonymous classes, which hold a reference to the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
