/*
 * Binds SotTopicSearchActivity's eight view fields from a root view and wires the cancel text and
 * the clear-history icon to the activity's single onClick, which tells them apart by id. The two
 * clickable views are also kept in this binding, so unbind can detach their listeners after
 * clearing the fields. unbind is single-use, and a second call throws.
 */
package com.ellavik.neiquan.personalins.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.customview.FlowTagLayout;

public class SotTopicSearchActivity_ViewBinding implements Unbinder {
  private SotTopicSearchActivity target;

  private View tvCancleView;
  private View clearAllHistoryView;

  @UiThread
  public SotTopicSearchActivity_ViewBinding(SotTopicSearchActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SotTopicSearchActivity_ViewBinding(final SotTopicSearchActivity target, View source) {
    this.target = target;

    target.mEtKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'mEtKeyword'", EditText.class);
    target.mHomeLinearSearch = Utils.findRequiredViewAsType(source, R.id.home_linear_search, "field 'mHomeLinearSearch'", LinearLayout.class);
    View view;
    // findRequiredView followed by castView lets one lookup serve both the field and the click
    // listener; the description string names both in the error if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'mTvCancle' and method 'onClick'");
    target.mTvCancle = Utils.castView(view, R.id.tv_cancle, "field 'mTvCancle'", TextView.class);
    tvCancleView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before forwarding to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_all_history, "field 'mClearAllHistory' and method 'onClick'");
    target.mClearAllHistory = Utils.castView(view, R.id.clear_all_history, "field 'mClearAllHistory'", ImageView.class);
    clearAllHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are bound as fields only, without listeners.
    target.mFluidLayoutHistory = Utils.findRequiredViewAsType(source, R.id.fluid_layout_history, "field 'mFluidLayoutHistory'", FlowTagLayout.class);
    target.mFluidLayoutHot = Utils.findRequiredViewAsType(source, R.id.fluid_layout_hot, "field 'mFluidLayoutHot'", RecyclerView.class);
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.delete_rl, "field 'rlDelete'", RelativeLayout.class);
    target.rlHot = Utils.findRequiredViewAsType(source, R.id.rl_hot, "field 'rlHot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SotTopicSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind fail fast with IllegalStateException.
    this.target = null;

    target.mEtKeyword = null;
    target.mHomeLinearSearch = null;
    target.mTvCancle = null;
    target.mClearAllHistory = null;
    target.mFluidLayoutHistory = null;
    target.mFluidLayoutHot = null;
    target.rlDelete = null;
    target.rlHot = null;

    // Removing the listeners breaks the link from these views back to the activity through target.
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
    clearAllHistoryView.setOnClickListener(null);
    clearAllHistoryView = null;
  }
}
