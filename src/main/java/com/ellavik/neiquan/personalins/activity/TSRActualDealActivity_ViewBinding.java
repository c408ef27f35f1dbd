/*
 * Looks up the form views of TSRActualDealActivity under a root view and stores them in the
 * activity's fields. Clicks on the back, submit and title-complete views all go to the same
 * target.onClick, so the activity must tell them apart by view id. unbind sets every field to null
 * and detaches the three listeners. It can be called only once per binding.
 */
package com.ellavik.neiquan.personalins.activity;

import android.view.View;
import android.widget.Button;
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

public class TSRActualDealActivity_ViewBinding implements Unbinder {
  private TSRActualDealActivity target;

  /**
   * These three fields hold the clickable views (back, submit and title-complete) so that unbind
   * can remove their listeners. All other views are reached only through the activity's fields.
   */
  private View view7f0907fc;

  private View view7f0900f9;

  private View view7f0907fd;

  @UiThread
  public TSRActualDealActivity_ViewBinding(TSRActualDealActivity target) {
    // Searches the decor view, so this constructor works only after the activity's layout has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TSRActualDealActivity_ViewBinding(final TSRActualDealActivity target, View source) {
    this.target = target;

    View view;
    // A layout missing any of these ids throws at bind time rather than leaving a null field for
    // later.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view7f0907fc = view;
    // The debouncing wrapper passes the clicked view to the activity's onClick, which is how the
    // activity learns which control fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    // Several field names differ from their ids, as here. The id decides which view a field gets,
    // so renaming a layout id means changing the id in this file, not the field.
    target.etTongshi = Utils.findRequiredViewAsType(source, R.id.et_studyspeedcnum, "field 'etTongshi'", EditText.class);
    target.etTongCi = Utils.findRequiredViewAsType(source, R.id.et_tongci, "field 'etTongCi'", EditText.class);
    target.etTuibaojianshu = Utils.findRequiredViewAsType(source, R.id.et_zhunkehu, "field 'etTuibaojianshu'", EditText.class);
    target.etTuibaoyeji = Utils.findRequiredViewAsType(source, R.id.et_shouli, "field 'etTuibaoyeji'", EditText.class);
    target.etChengbaojianshu = Utils.findRequiredViewAsType(source, R.id.et_chengbaojianshu, "field 'etChengbaojianshu'", EditText.class);
    target.etChengbaojianshuTop = Utils.findRequiredViewAsType(source, R.id.et_chengbaojianshu_top, "field 'etChengbaojianshuTop'", EditText.class);
    target.etMoneyMoer = Utils.findRequiredViewAsType(source, R.id.et_more_money, "field 'etMoneyMoer'", EditText.class);
    target.etChengbaobaofei = Utils.findRequiredViewAsType(source, R.id.et_chengbaobaofei, "field 'etChengbaobaofei'", EditText.class);
    // Both containers are looked up, so the layout must contain both ll_tsr and ll_tl.
    target.linTsr = Utils.findRequiredViewAsType(source, R.id.ll_tsr, "field 'linTsr'", LinearLayout.class);
    target.llTl = Utils.findRequiredViewAsType(source, R.id.ll_tl, "field 'llTl'", LinearLayout.class);
    target.etYeji = Utils.findRequiredViewAsType(source, R.id.et_yeji, "field 'etYeji'", EditText.class);
    target.etChengjiaoYeji = Utils.findRequiredViewAsType(source, R.id.et_jianshu, "field 'etChengjiaoYeji'", EditText.class);
    target.etChengjiaoJianshu = Utils.findRequiredViewAsType(source, R.id.et_jianjun, "field 'etChengjiaoJianshu'", EditText.class);
    // Bound as a TextView despite its et prefix, so the field's declared type must accept a plain
    // TextView.
    target.etCengjiaoJIanjun = Utils.findRequiredViewAsType(source, R.id.et_daykaidanlv, "field 'etCengjiaoJIanjun'", TextView.class);
    // The submit button is kept both as a field and as a click target.
    view = Utils.findRequiredView(source, R.id.btn_subment, "field 'btnSubment' and method 'onClick'");
    target.btnSubment = Utils.castView(view, R.id.btn_subment, "field 'btnSubment'", Button.class);
    view7f0900f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'tvTitleComplete' and method 'onClick'");
    target.tvTitleComplete = Utils.castView(view, R.id.title_complete, "field 'tvTitleComplete'", TextView.class);
    view7f0907fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here down the views are TextViews, except etJuntong and etMiantan, which are EditTexts.
    target.tvJIetonglv = Utils.findRequiredViewAsType(source, R.id.tv_jietonglv, "field 'tvJIetonglv'", TextView.class);
    target.tvTSRJingChengbaojianshu = Utils.findRequiredViewAsType(source, R.id.tv_topjingchengbaojianshu, "field 'tvTSRJingChengbaojianshu'", TextView.class);
    // A TextView field bound to an id with an et_ prefix. The type check accepts any TextView
    // subclass, EditText included.
    target.tvjingchengboayeji = Utils.findRequiredViewAsType(source, R.id.et_chengbaoyeji, "field 'tvjingchengboayeji'", TextView.class);
    target.tvJIngchenbaojianjunTSR = Utils.findRequiredViewAsType(source, R.id.tv_jingchengbaojianjun_tsr, "field 'tvJIngchenbaojianjunTSR'", TextView.class);
    target.tvTUibaoJianjunTSR = Utils.findRequiredViewAsType(source, R.id.tv_tuibaojianjun_tsr, "field 'tvTUibaoJianjunTSR'", TextView.class);
    target.tvChengjiaojianjun = Utils.findRequiredViewAsType(source, R.id.tv_chengjiaojianjun, "field 'tvChengjiaojianjun'", TextView.class);
    target.tvChengjiaolv = Utils.findRequiredViewAsType(source, R.id.tv_chengjiaolv, "field 'tvChengjiaolv'", TextView.class);
    target.etJuntong = Utils.findRequiredViewAsType(source, R.id.et_juntong, "field 'etJuntong'", EditText.class);
    target.etMiantan = Utils.findRequiredViewAsType(source, R.id.et_miantan, "field 'etMiantan'", EditText.class);
    target.tvDaodianlv = Utils.findRequiredViewAsType(source, R.id.tv_daodianlv, "field 'tvDaodianlv'", TextView.class);
    target.tvTuibaolv = Utils.findRequiredViewAsType(source, R.id.tv_tuibaolv_tsr, "field 'tvTuibaolv'", TextView.class);
    target.tvJianshuTl = Utils.findRequiredViewAsType(source, R.id.tv_jianshutl, "field 'tvJianshuTl'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TSRActualDealActivity target = this.target;
    // target is set to null right after this check, so a repeated call throws instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity reads null from every bound field, and the views can be collected
    // once the activity drops its layout.
    target.back = null;
    target.title = null;
    target.etTongshi = null;
    target.etTongCi = null;
    target.etTuibaojianshu = null;
    target.etTuibaoyeji = null;
    target.etChengbaojianshu = null;
    target.etChengbaojianshuTop = null;
    target.etMoneyMoer = null;
    target.etChengbaobaofei = null;
    target.linTsr = null;
    target.llTl = null;
    target.etYeji = null;
    target.etChengjiaoYeji = null;
    target.etChengjiaoJianshu = null;
    target.etCengjiaoJIanjun = null;
    target.btnSubment = null;
    target.tvTitleComplete = null;
    target.tvJIetonglv = null;
    target.tvTSRJingChengbaojianshu = null;
    target.tvjingchengboayeji = null;
    target.tvJIngchenbaojianjunTSR = null;
    target.tvTUibaoJianjunTSR = null;
    target.tvChengjiaojianjun = null;
    target.tvChengjiaolv = null;
    target.etJuntong = null;
    target.etMiantan = null;
    target.tvDaodianlv = null;
    target.tvTuibaolv = null;
    target.tvJianshuTl = null;

    // Each stored clickable view loses its listener, so none of the three can call back into the
    // released activity.
    view7f0907fc.setOnClickListener(null);
    view7f0907fc = null;
    view7f0900f9.setOnClickListener(null);
    view7f0900f9 = null;
    view7f0907fd.setOnClickListener(null);
    view7f0907fd = null;
  }
}
