/*
 * Fills the activity's view fields by resource id and sends taps on the back button, cover view
 * and speed toggle to target.onClick; unbind undoes all of it. The one-argument constructor
 * searches the window's decor view, so it finds the views only after the content view is set, as
 * onCreate does before ButterKnife.bind. The three clickable views are kept so that unbind can
 * remove their listeners after it nulls the fields.
 */
package com.ellavik.neiquan.personalins.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;
import com.pili.pldroid.player.widget.PLVideoView;

public class UsingHelpInfoActivity_ViewBinding implements Unbinder {
  private UsingHelpInfoActivity target;

  private View backClickView;

  private View coverClickView;

  private View spechClickView;

  @UiThread
  public UsingHelpInfoActivity_ViewBinding(UsingHelpInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UsingHelpInfoActivity_ViewBinding(final UsingHelpInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is not in the layout; the text names the field and method
    // for that error message.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    backClickView = view;
    // ButterKnife's debouncing listener drops a click that comes right after another, so a quick
    // double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", LinearLayout.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.VideoView, "field 'mVideoView'", PLVideoView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.loadingView = Utils.findRequiredView(source, R.id.LoadingView, "field 'loadingView'");
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.CoverView, "field 'mCoverView' and method 'onClick'");
    target.mCoverView = Utils.castView(view, R.id.CoverView, "field 'mCoverView'", ImageView.class);
    coverClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.spech, "field 'llSpech' and method 'onClick'");
    target.llSpech = Utils.castView(view, R.id.spech, "field 'llSpech'", LinearLayout.class);
    spechClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSpech = Utils.findRequiredViewAsType(source, R.id.iv_spech, "field 'ivSpech'", ImageView.class);
    target.tvSpech = Utils.findRequiredViewAsType(source, R.id.tv_spech, "field 'tvSpech'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UsingHelpInfoActivity target = this.target;
    // A second unbind throws; target is cleared first so that later calls detect that the bindings
    // are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.webview = null;
    target.rlVideo = null;
    target.mVideoView = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.loadingView = null;
    target.imageView = null;
    target.mCoverView = null;
    target.framelayout = null;
    target.popLinear = null;
    target.llSpech = null;
    target.ivSpech = null;
    target.tvSpech = null;

    // Listeners are removed from the stored views, so the views no longer call onClick after
    // unbind.
    backClickView.setOnClickListener(null);
    backClickView = null;
    coverClickView.setOnClickListener(null);
    coverClickView = null;
    spechClickView.setOnClickListener(null);
    spechClickView = null;
  }
}
