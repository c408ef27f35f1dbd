/*
 * Binds OpenPerformanceExeclActivity's views into fifteen of its fields, looked up under a root
 * view. title_back and btn_subment also forward clicks to the activity's onClick. Those two
 * clickable views are kept in private fields so unbind can detach their listeners. unbind nulls
 * every bound field and throws if it is called a second time. Binding must follow setContentView,
 * because a missing id makes the lookup throw.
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
import lecho.lib.hellocharts.view.PieChartView;

public class OpenPerformanceExeclActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null marks the bindings as already cleared.
   */
  private OpenPerformanceExeclActivity target;

  /**
   * Kept only so unbind can detach the back arrow's click listener.
   */
  private View titleBackView;

  private View btnSubmentView;

  @UiThread
  public OpenPerformanceExeclActivity_ViewBinding(OpenPerformanceExeclActivity target) {
    // Looks up views under the window's decor view, which holds the content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenPerformanceExeclActivity_ViewBinding(final OpenPerformanceExeclActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception thrown when the id is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    titleBackView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
    target.tvTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_title4, "field 'tvTitle4'", TextView.class);
    target.tvTitle5 = Utils.findRequiredViewAsType(source, R.id.tv_title5, "field 'tvTitle5'", TextView.class);
    target.tvTitle6 = Utils.findRequiredViewAsType(source, R.id.tv_title6, "field 'tvTitle6'", TextView.class);
    // A hellocharts PieChartView with id mPieChart is bound to the field named seekBar; the type
    // is checked at runtime and a mismatch throws.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.mPieChart, "field 'seekBar'", PieChartView.class);
    // Bound both as a field and as a click source, so it also gets a saved view reference for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_subment, "field 'btnSubment' and method 'onClick'");
    target.btnSubment = Utils.castView(view, R.id.btn_subment, "field 'btnSubment'", Button.class);
    btnSubmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvContnet = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContnet'", TextView.class);
    target.tvExName = Utils.findRequiredViewAsType(source, R.id.tv_exName, "field 'tvExName'", TextView.class);
    target.tvExSize = Utils.findRequiredViewAsType(source, R.id.tv_exSize, "field 'tvExSize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenPerformanceExeclActivity target = this.target;
    // A second unbind throws here instead of failing on the already-null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerView = null;
    target.tvName = null;
    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.tvTitle3 = null;
    target.tvTitle4 = null;
    target.tvTitle5 = null;
    target.tvTitle6 = null;
    target.seekBar = null;
    target.btnSubment = null;
    target.tvContnet = null;
    target.tvExName = null;
    target.tvExSize = null;

    // Detaching the listeners releases the anonymous listeners that hold the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    btnSubmentView.setOnClickListener(null);
    btnSubmentView = null;
  }
}
