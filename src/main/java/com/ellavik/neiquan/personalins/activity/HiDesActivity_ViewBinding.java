/*
 * Wires the views of an HiDesActivity into its fields, looking each one up by id under a root view
 * and casting it to the field's type. Five of those views also get a debouncing click listener
 * that forwards every click to the activity's single onClick method. The five click views are kept
 * in fields here so that unbind can later detach their listeners. unbind then clears the
 * activity's fields and the kept views, and can run only once per binding.
 */
package com.ellavik.neiquan.personalins.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;
import com.pili.pldroid.player.widget.PLVideoView;

public class HiDesActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private HiDesActivity target;

  /**
   * Holds the back view so unbind can remove its click listener; the other four view fields below
   * do the same for their own views.
   */
  private View view7f0900fb;

  private View view7f090219;

  private View view7f09031a;

  private View view7f090379;

  private View view7f090557;

  @UiThread
  public HiDesActivity_ViewBinding(HiDesActivity target) {
    // Uses the window's decor view as the search root, so every id looked up below must exist
    // somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HiDesActivity_ViewBinding(final HiDesActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once if the id is absent from the layout. The description string
    // names both the field and the method so a failure points to the binding that broke.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view7f0900fb = view;
    // The debouncing wrapper is used so that repeated fast taps do not trigger onClick several
    // times in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.VideoView, "field 'mVideoView'", PLVideoView.class);
    // The loading view is bound as a plain View with no cast, so any view type may carry this id.
    target.loadingView = Utils.findRequiredView(source, R.id.LoadingView, "field 'loadingView'");
    view = Utils.findRequiredView(source, R.id.CoverView, "field 'mCoverView' and method 'onClick'");
    target.mCoverView = Utils.castView(view, R.id.CoverView, "field 'mCoverView'", ImageView.class);
    view7f090219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageView'", ImageView.class);
    target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
    target.ivSpech = Utils.findRequiredViewAsType(source, R.id.iv_spech, "field 'ivSpech'", ImageView.class);
    target.tvSpech = Utils.findRequiredViewAsType(source, R.id.tv_spech, "field 'tvSpech'", TextView.class);
    target.recyclerViewTeach = Utils.findRequiredViewAsType(source, R.id.recycleview_teach, "field 'recyclerViewTeach'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mealdetails_setmeal, "field 'tvSetmeal' and method 'onClick'");
    target.tvSetmeal = Utils.castView(view, R.id.mealdetails_setmeal, "field 'tvSetmeal'", TextView.class);
    view7f09031a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mealdetails_training, "field 'tvTraining' and method 'onClick'");
    target.tvTraining = Utils.castView(view, R.id.mealdetails_training, "field 'tvTraining'", TextView.class);
    view7f090379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scrollView'", ScrollView.class);
    target.rlClass = Utils.findRequiredViewAsType(source, R.id.rl_class, "field 'rlClass'", RelativeLayout.class);
    target.recyclerViewClass = Utils.findRequiredViewAsType(source, R.id.recycleview_class, "field 'recyclerViewClass'", RecyclerView.class);
    // This view is bound only for its click and stores no field on the activity, so unbind has no
    // field to clear for it, only its listener.
    view = Utils.findRequiredView(source, R.id.spech, "method 'onClick'");
    view7f090557 = view;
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
    HiDesActivity target = this.target;
    // Guards against a second unbind: by then target is already null, so the call throws instead
    // of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below so that any later unbind call fails at the guard above.
    this.target = null;

    target.back = null;
    target.title = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.mVideoView = null;
    target.loadingView = null;
    target.mCoverView = null;
    target.imageView = null;
    target.framelayout = null;
    target.ivSpech = null;
    target.tvSpech = null;
    target.recyclerViewTeach = null;
    target.tvSetmeal = null;
    target.tvTraining = null;
    target.scrollView = null;
    target.rlClass = null;
    target.recyclerViewClass = null;

    // Listeners are removed from the views this binding kept, because the anonymous listeners hold
    // a reference to the activity.
    view7f0900fb.setOnClickListener(null);
    view7f0900fb = null;
    view7f090219.setOnClickListener(null);
    view7f090219 = null;
    view7f09031a.setOnClickListener(null);
    view7f09031a = null;
    view7f090379.setOnClickListener(null);
    view7f090379 = null;
    view7f090557.setOnClickListener(null);
    view7f090557 = null;
  }
}
