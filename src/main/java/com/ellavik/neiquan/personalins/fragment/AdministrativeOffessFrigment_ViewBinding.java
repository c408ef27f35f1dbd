/*
 * Binds the list, the empty-state panel, its message text and the apply button of
 * AdministrativeOffessFrigment from the inflated view, throwing if any id is missing. The apply
 * button's clicks go through a debouncing listener to the fragment's onClick. unbind nulls those
 * fields and removes the listener, and a second call throws because the target has already been
 * cleared.
 */
package com.ellavik.neiquan.personalins.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.personalins.R;

public class AdministrativeOffessFrigment_ViewBinding implements Unbinder {
  private AdministrativeOffessFrigment target;

  private View btnToApplyView;

  @UiThread
  public AdministrativeOffessFrigment_ViewBinding(final AdministrativeOffessFrigment target,
      View source) {
    this.target = target;

    View view;
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.llToApply = Utils.findRequiredViewAsType(source, R.id.fag_adminoffes_ll, "field 'llToApply'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fag_adminoffes_toapply, "field 'btnToApply' and method 'onClick'");
    target.btnToApply = Utils.castView(view, R.id.fag_adminoffes_toapply, "field 'btnToApply'", Button.class);
    // Kept so unbind can remove the listener, which captures the fragment.
    btnToApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.adminoffes_tv, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdministrativeOffessFrigment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first turns a repeated unbind into an IllegalStateException.
    this.target = null;

    target.xrecyclerview = null;
    target.llToApply = null;
    target.btnToApply = null;
    target.tvContent = null;

    btnToApplyView.setOnClickListener(null);
    btnToApplyView = null;
  }
}
