/*
 * Attaches an activity's views and click handling from a view tree, and later releases them. The
 * constructor looks up each required view by id and stores it in the activity's fields. For five
 * clickable views it installs a debouncing listener that forwards to the activity's onClick, and
 * it keeps those five views here so unbind can detach them. unbind works only once, because it
 * clears the target and throws on a second call.
 */
package com.ellavik.neiquan.personalins.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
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

public class SearchStudyMapActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private SearchStudyMapActivity target;

  /**
   * This view and the four after it are kept only so unbind can remove their listeners. The clear,
   * tv_new and tv_hot views are also stored on the activity, while the cancel and clear-history
   * views are held here alone.
   */
  private View clearView;

  private View tvNewView;

  private View tvHotView;

  private View tvCancelView;

  private View clearAllHistoryView;

  @UiThread
  public SearchStudyMapActivity_ViewBinding(SearchStudyMapActivity target) {
    // Uses the window's decor view as the lookup root, so every id is searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchStudyMapActivity_ViewBinding(final SearchStudyMapActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the described field when the id is missing
    // or the view has another type. The layout must therefore contain all these ids with matching
    // types.
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // The view is fetched once as a plain View, so the same instance fills the field through
    // castView and also receives the click listener.
    view = Utils.findRequiredView(source, R.id.clear, "field 'ivClear' and method 'onClick'");
    target.ivClear = Utils.castView(view, R.id.clear, "field 'ivClear'", ImageView.class);
    clearView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled, then calls doClick. doClick passes the clicked view to the activity's
    // onClick, which tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.delete_rl, "field 'rlDelete'", RelativeLayout.class);
    target.mFluidLayoutHot = Utils.findRequiredViewAsType(source, R.id.fluid_layout_hot, "field 'mFluidLayoutHot'", RecyclerView.class);
    target.tvStrategy = Utils.findRequiredViewAsType(source, R.id.tv_strategy, "field 'tvStrategy'", RadioButton.class);
    target.tvCommentTrategy = Utils.findRequiredViewAsType(source, R.id.tv_commentstrategy, "field 'tvCommentTrategy'", RadioButton.class);
    target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tvTopic'", RadioButton.class);
    target.tvqa = Utils.findRequiredViewAsType(source, R.id.tv_qa, "field 'tvqa'", RadioButton.class);
    target.tvComentError = Utils.findRequiredViewAsType(source, R.id.tv_common_error, "field 'tvComentError'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'onClick'");
    target.tvNew = Utils.castView(view, R.id.tv_new, "field 'tvNew'", TextView.class);
    tvNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot, "field 'tvHot' and method 'onClick'");
    target.tvHot = Utils.castView(view, R.id.tv_hot, "field 'tvHot'", TextView.class);
    tvHotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cancel view gets no activity field, only the click handler.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_all_history, "method 'onClick'");
    clearAllHistoryView = view;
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
    SearchStudyMapActivity target = this.target;
    // Target is read and then nulled first, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its views.
    target.xrecyclerview = null;
    target.etContent = null;
    target.ivClear = null;
    target.rlDelete = null;
    target.mFluidLayoutHot = null;
    target.tvStrategy = null;
    target.tvCommentTrategy = null;
    target.tvTopic = null;
    target.tvqa = null;
    target.tvComentError = null;
    target.radioGroup = null;
    target.tvNew = null;
    target.tvHot = null;

    // Each listener is removed before the view reference is dropped, so a later click cannot reach
    // the unbound activity.
    clearView.setOnClickListener(null);
    clearView = null;
    tvNewView.setOnClickListener(null);
    tvNewView = null;
    tvHotView.setOnClickListener(null);
    tvHotView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    clearAllHistoryView.setOnClickListener(null);
    clearAllHistoryView = null;
  }
}
