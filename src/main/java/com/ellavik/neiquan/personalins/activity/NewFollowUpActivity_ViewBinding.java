/*
 * Binds the follow-up screen's views into fields of NewFollowUpActivity and sends clicks from four
 * views to the activity's single onClick, then undoes all of it in unbind. The constructor looks
 * up each id under a root view and casts it to the declared widget type. The four clickable views
 * are also kept in private fields so unbind can detach their listeners. Binding must happen after
 * the layout is set, because findRequiredView throws when an id is absent. unbind can succeed only
 * once; a second call throws IllegalStateException.
 */
package com.ellavik.neiquan.personalins.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;

public class NewFollowUpActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null here is how a repeated unbind is detected.
   */
  private NewFollowUpActivity target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View viewTitleBack;

  private View viewRlCreattime;

  private View viewTvFollowTime;

  /**
   * btn_add has no field on the activity, so this is the only reference the binding keeps to it.
   */
  private View viewBtnAdd;

  @UiThread
  public NewFollowUpActivity_ViewBinding(NewFollowUpActivity target) {
    // Uses the window's decor view as the root, so the lookup covers everything placed by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewFollowUpActivity_ViewBinding(final NewFollowUpActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message if the id is missing or has the wrong
    // type.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    viewTitleBack = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onClick, which tells them apart by the clicked view's
        // id.
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_creattime, "field 'rlCreatTime' and method 'onClick'");
    target.rlCreatTime = Utils.castView(view, R.id.rl_creattime, "field 'rlCreatTime'", RelativeLayout.class);
    viewRlCreattime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.radioGouTong = Utils.findRequiredViewAsType(source, R.id.radio_goutong, "field 'radioGouTong'", RadioGroup.class);
    target.radioPay = Utils.findRequiredViewAsType(source, R.id.radio_pay, "field 'radioPay'", RadioGroup.class);
    target.recyclerViewType = Utils.findRequiredViewAsType(source, R.id.recycleviewType, "field 'recyclerViewType'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_follow_time, "field 'tvFollowTime' and method 'onClick'");
    target.tvFollowTime = Utils.castView(view, R.id.tv_follow_time, "field 'tvFollowTime'", TextView.class);
    viewTvFollowTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // An EditText is bound to the id tv_follow_money; the cast is checked at runtime and a
    // mismatch throws.
    target.etFollowMoney = Utils.findRequiredViewAsType(source, R.id.tv_follow_money, "field 'etFollowMoney'", EditText.class);
    // Bound for its click only, so no field of the activity is assigned.
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onClick'");
    viewBtnAdd = view;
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
    NewFollowUpActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on the already-nulled view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's fields read null, so code running after unbind must not touch
    // them.
    target.back = null;
    target.title = null;
    target.rlCreatTime = null;
    target.radioGouTong = null;
    target.radioPay = null;
    target.recyclerViewType = null;
    target.recyclerView = null;
    target.tvTime = null;
    target.tvFollowTime = null;
    target.etRemark = null;
    target.etFollowMoney = null;

    // Removing the listeners drops the anonymous listeners, which hold the activity, from the
    // views.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewRlCreattime.setOnClickListener(null);
    viewRlCreattime = null;
    viewTvFollowTime.setOnClickListener(null);
    viewTvFollowTime = null;
    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
  }
}
