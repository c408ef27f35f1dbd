/*
 * Butter Knife binding for NewCustomerActivity. The constructor finds each required view in
 * source, stores typed references in the activity's fields, and attaches a debouncing listener to
 * sixteen views that forwards the tapped view to the activity's onClick. Ten of those sixteen are
 * also activity fields. The other six (rl_avatar, btn_save, rl_insurance_price, rl_sex,
 * rl_brithday, rl_hunyin) are bound only for the click. unbind, allowed once, nulls the activity's
 * fields and detaches all sixteen listeners through the numbered View fields, which are the only
 * references kept to the six click-only views.
 */
package com.ellavik.neiquan.personalins.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;

public class NewCustomerActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind. A null value makes any later unbind
   * throw.
   */
  private NewCustomerActivity target;

  /**
   * Holds the title_back view so unbind can detach its listener.
   */
  private View view2131298300;

  /**
   * Holds the title_complete view.
   */
  private View view2131298301;

  /**
   * Holds the rl_insurance_link row.
   */
  private View view2131297945;

  /**
   * Holds the tv_sex text view.
   */
  private View view2131298846;

  /**
   * Holds tv_a. The next three fields hold tv_b, tv_c and tv_d.
   */
  private View view2131298352;

  private View view2131298382;

  private View view2131298414;

  private View view2131298492;

  /**
   * Holds the rl_label row.
   */
  private View view2131297953;

  /**
   * Holds the rl_insurance_time row.
   */
  private View view2131297948;

  /**
   * Holds rl_avatar, a click-only view with no activity field.
   */
  private View view2131297907;

  /**
   * Holds btn_save, which is also click-only.
   */
  private View view2131296492;

  /**
   * Holds rl_insurance_price, click-only. The price text itself is tv_insurance_price.
   */
  private View view2131297947;

  /**
   * Holds rl_sex, click-only.
   */
  private View view2131297989;

  /**
   * Holds rl_brithday, click-only.
   */
  private View view2131297915;

  /**
   * Holds rl_hunyin, click-only.
   */
  private View view2131297941;

  @UiThread
  public NewCustomerActivity_ViewBinding(NewCustomerActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCustomerActivity_ViewBinding(final NewCustomerActivity target, View source) {
    this.target = target;

    // Reused for every clickable view: it is found untyped, optionally cast into an activity
    // field, then kept in its numbered binding field.
    View view;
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
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'tvComplete' and method 'onClick'");
    // title_complete is cast to TextView here, so the layout's view with that id must be a
    // TextView or the binding throws.
    target.tvComplete = Utils.castView(view, R.id.title_complete, "field 'tvComplete'", TextView.class);
    view2131298301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_insurance_link, "field 'rlInsuranceLink' and method 'onClick'");
    target.rlInsuranceLink = Utils.castView(view, R.id.rl_insurance_link, "field 'rlInsuranceLink'", RelativeLayout.class);
    view2131297945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    // etInsurancePrice is typed TextView, while etMoney below is an EditText. The types named
    // here, not the field prefixes, are what the layout must match.
    target.etInsurancePrice = Utils.findRequiredViewAsType(source, R.id.tv_insurance_price, "field 'etInsurancePrice'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'etName'", EditText.class);
    // tv_sex has both a field and a listener, while rl_sex further down has only a listener, so
    // onClick can receive either id.
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onClick'");
    target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view2131298846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound without a listener are only looked up and type-checked.
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_brithday, "field 'tvBirthday'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.tvMerried = Utils.findRequiredViewAsType(source, R.id.tv_hunyin, "field 'tvMerried'", TextView.class);
    target.etNationality = Utils.findRequiredViewAsType(source, R.id.et_nationality, "field 'etNationality'", EditText.class);
    target.etAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", EditText.class);
    target.etPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_phonecode, "field 'etPhoneCode'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    // tv_a to tv_d are bound the same way, each with its own listener, and all end in onClick.
    view = Utils.findRequiredView(source, R.id.tv_a, "field 'tvA' and method 'onClick'");
    target.tvA = Utils.castView(view, R.id.tv_a, "field 'tvA'", TextView.class);
    view2131298352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_b, "field 'tvB' and method 'onClick'");
    target.tvB = Utils.castView(view, R.id.tv_b, "field 'tvB'", TextView.class);
    view2131298382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_c, "field 'tvC' and method 'onClick'");
    target.tvC = Utils.castView(view, R.id.tv_c, "field 'tvC'", TextView.class);
    view2131298414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_d, "field 'tvD' and method 'onClick'");
    target.tvD = Utils.castView(view, R.id.tv_d, "field 'tvD'", TextView.class);
    view2131298492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvInsuranceTime = Utils.findRequiredViewAsType(source, R.id.tv_insurance_time, "field 'tvInsuranceTime'", TextView.class);
    target.tvInsuranceLink = Utils.findRequiredViewAsType(source, R.id.tv_insurance_link, "field 'tvInsuranceLink'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.rlMoney = Utils.findRequiredViewAsType(source, R.id.rl_money, "field 'rlMoney'", RelativeLayout.class);
    target.rlRemark = Utils.findRequiredViewAsType(source, R.id.rl_remark, "field 'rlRemark'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_label, "field 'rlLabel' and method 'onClick'");
    target.rlLabel = Utils.castView(view, R.id.rl_label, "field 'rlLabel'", RelativeLayout.class);
    view2131297953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_insurance_time, "field 'rlInsuranceTime' and method 'onClick'");
    target.rlInsuranceTime = Utils.castView(view, R.id.rl_insurance_time, "field 'rlInsuranceTime'", RelativeLayout.class);
    view2131297948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // cardMoney and the views after it have no listeners. Only views kept in a numbered binding
    // field react to clicks through this binding.
    target.cardMoney = Utils.findRequiredViewAsType(source, R.id.card_money, "field 'cardMoney'", CardView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.tv_follow_money, "field 'etMoney'", EditText.class);
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    target.labelRecycleView = Utils.findRequiredViewAsType(source, R.id.labelRecycleview, "field 'labelRecycleView'", RecyclerView.class);
    target.linGuanXI = Utils.findRequiredViewAsType(source, R.id.ll_guanxi, "field 'linGuanXI'", LinearLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_guanxi, "field 'radioGroup'", RadioGroup.class);
    target.recyclerViewType = Utils.findRequiredViewAsType(source, R.id.recycleviewType, "field 'recyclerViewType'", RecyclerView.class);
    // From here on, views are bound for clicks only. The description names just the method, and
    // the numbered field is the only reference kept.
    view = Utils.findRequiredView(source, R.id.rl_avatar, "method 'onClick'");
    view2131297907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_save reaches the activity only through onClick, since it has no activity field.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    view2131296492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_insurance_price is the clickable row, and tv_insurance_price above is the text bound to
    // etInsurancePrice.
    view = Utils.findRequiredView(source, R.id.rl_insurance_price, "method 'onClick'");
    view2131297947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sex, "method 'onClick'");
    view2131297989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_brithday, "method 'onClick'");
    view2131297915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hunyin, "method 'onClick'");
    view2131297941 = view;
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
    NewCustomerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second call fails the check above and throws.
    this.target = null;

    // Nulls every activity field the constructor set, in the same order.
    target.back = null;
    target.title = null;
    target.tvComplete = null;
    target.rlInsuranceLink = null;
    target.ivAvatar = null;
    target.etInsurancePrice = null;
    target.etName = null;
    target.tvSex = null;
    target.tvBirthday = null;
    target.etAddress = null;
    target.tvMerried = null;
    target.etNationality = null;
    target.etAge = null;
    target.etPhoneCode = null;
    target.etEmail = null;
    target.tvA = null;
    target.tvB = null;
    target.tvC = null;
    target.tvD = null;
    target.tvInsuranceTime = null;
    target.tvInsuranceLink = null;
    target.etRemark = null;
    target.rlMoney = null;
    target.rlRemark = null;
    target.rlLabel = null;
    target.rlInsuranceTime = null;
    target.cardMoney = null;
    target.etMoney = null;
    target.popLinear = null;
    target.labelRecycleView = null;
    target.linGuanXI = null;
    target.radioGroup = null;
    target.recyclerViewType = null;

    // Detaches all sixteen listeners, each of which holds the activity through the captured final
    // target, then drops the view reference.
    view2131298300.setOnClickListener(null);
    view2131298300 = null;
    view2131298301.setOnClickListener(null);
    view2131298301 = null;
    view2131297945.setOnClickListener(null);
    view2131297945 = null;
    view2131298846.setOnClickListener(null);
    view2131298846 = null;
    view2131298352.setOnClickListener(null);
    view2131298352 = null;
    view2131298382.setOnClickListener(null);
    view2131298382 = null;
    view2131298414.setOnClickListener(null);
    view2131298414 = null;
    view2131298492.setOnClickListener(null);
    view2131298492 = null;
    view2131297953.setOnClickListener(null);
    view2131297953 = null;
    view2131297948.setOnClickListener(null);
    view2131297948 = null;
    view2131297907.setOnClickListener(null);
    view2131297907 = null;
    view2131296492.setOnClickListener(null);
    view2131296492 = null;
    view2131297947.setOnClickListener(null);
    view2131297947 = null;
    view2131297989.setOnClickListener(null);
    view2131297989 = null;
    view2131297915.setOnClickListener(null);
    view2131297915 = null;
    view2131297941.setOnClickListener(null);
    view2131297941 = null;
  }
}
