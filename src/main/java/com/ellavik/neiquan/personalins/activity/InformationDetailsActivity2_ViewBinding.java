/*
 * Binds the widgets of the activity's layout to fields of an InformationDetailsActivity2 and
 * routes their clicks to it. The constructor looks up each view by resource id, casts it to the
 * field's widget type and stores it on the target. For clickable views it also attaches a
 * debouncing listener that calls target.onClick, and keeps the view in a local field. unbind then
 * clears every target field and detaches those listeners, so the order of use is: construct once
 * after the layout is inflated, then unbind once when the views are no longer needed.
 */
package com.ellavik.neiquan.personalins.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.widget.CustomScrollView;
import com.ellavik.neiquan.personalins.widget.FreeView;
import com.pili.pldroid.player.widget.PLVideoView;

public class InformationDetailsActivity2_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind, and unbind uses null
   * to mark that the bindings were already cleared.
   */
  private InformationDetailsActivity2 target;

  /**
   * Views that received a click listener are kept here as well as on the target, because unbind
   * nulls the target fields first and still needs these references to remove the listeners.
   */
  private View titleBackView;
  private View titleIvView;
  private View ivWhiteBackView;
  private View tvComment1View;
  private View tvZanView;
  private View tvZanLiveView;
  private View rlZanView;
  private View ivShouCangView;
  private View rlCommentView;
  private View coverView;
  private View freeCardView;
  private View playView;
  private View ivPlayView;
  private View ivCloseView;
  private View tvAddStudyView;
  private View rlPlayAllView;
  private View ivDownView;
  private View llPlay10View;
  private View llPlay20View;
  private View ivShareView;
  private View llSpechView;
  /**
   * The only reference this binding holds to the iv_white_tousu view: it gets a click listener but
   * no field on the target, so unbind can reach it only through this field.
   */
  private View ivWhiteTousuView;

  /**
   * Uses the window's decor view as the lookup root, so every id is searched across the whole
   * window. The activity's content view must already be set, or the required lookups below fail.
   */
  @UiThread
  public InformationDetailsActivity2_ViewBinding(InformationDetailsActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView or findRequiredViewAsType call throws if its id is missing from source,
   * and castView throws if the view is not of the requested type. The descriptive string passed in
   * is used in that error message. A failure part-way leaves earlier target fields assigned, but
   * no binding object is returned to unbind them.
   */
  @UiThread
  public InformationDetailsActivity2_ViewBinding(final InformationDetailsActivity2 target,
      View source) {
    this.target = target;

    // Reused for every view that needs both a field and a click listener, so each lookup happens
    // once and the same instance goes to the field, the local reference and setOnClickListener.
    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    titleBackView = view;
    // Every listener in this constructor forwards to the same target.onClick(View), so that method
    // must tell the sources apart by the clicked view, for example by its id. The debouncing base
    // class drops a click that arrives while an earlier debounced click is still being handled,
    // before it re-enables clicks on a later main-thread pass, so a fast double tap calls onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler use the combined find-and-cast call and are not remembered by
    // this binding, since unbind only has to null their target fields.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_iv, "field 'ivTitle' and method 'onClick'");
    target.ivTitle = Utils.castView(view, R.id.title_iv, "field 'ivTitle'", ImageView.class);
    titleIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_white_back, "field 'ivWhiteBack' and method 'onClick'");
    target.ivWhiteBack = Utils.castView(view, R.id.iv_white_back, "field 'ivWhiteBack'", ImageView.class);
    ivWhiteBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'rlTitle'", LinearLayout.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    // The id tv_comment1 feeds the field tvComment, while tv_comment at the later lookup feeds the
    // separate field tvComent. These are two different views whose field names differ by one
    // letter.
    view = Utils.findRequiredView(source, R.id.tv_comment1, "field 'tvComment' and method 'onClick'");
    target.tvComment = Utils.castView(view, R.id.tv_comment1, "field 'tvComment'", TextView.class);
    tvComment1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    // webView here is bound to R.id.webview, and the separately named field webview is bound to
    // R.id.webview_x5. Both are typed as WebView, so the two fields hold two distinct views.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rlRecord = Utils.findRequiredViewAsType(source, R.id.testquesition_ll4, "field 'rlRecord'", RelativeLayout.class);
    target.tvTime24 = Utils.findRequiredViewAsType(source, R.id.testquest_time24, "field 'tvTime24'", TextView.class);
    target.tvTime4 = Utils.findRequiredViewAsType(source, R.id.testquest_time4, "field 'tvTime4'", TextView.class);
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_zan, "field 'tvZan' and method 'onClick'");
    target.tvZan = Utils.castView(view, R.id.tv_zan, "field 'tvZan'", TextView.class);
    tvZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zanlive, "field 'tvZanLive' and method 'onClick'");
    target.tvZanLive = Utils.castView(view, R.id.tv_zanlive, "field 'tvZanLive'", TextView.class);
    tvZanLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zan, "field 'rlZan' and method 'onClick'");
    target.rlZan = Utils.castView(view, R.id.rl_zan, "field 'rlZan'", RelativeLayout.class);
    rlZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shoucang, "field 'ivShouCang' and method 'onClick'");
    target.ivShouCang = Utils.castView(view, R.id.iv_shoucang, "field 'ivShouCang'", ImageView.class);
    ivShouCangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llNorthingBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llNorthingBg'", LinearLayout.class);
    target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recyclerview_list, "field 'recyclerViewList'", RecyclerView.class);
    target.tvComentNum = Utils.findRequiredViewAsType(source, R.id.tv_commentnum, "field 'tvComentNum'", TextView.class);
    target.rvLable = Utils.findRequiredViewAsType(source, R.id.rv_lable, "field 'rvLable'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_comment, "field 'rlComment' and method 'onClick'");
    target.rlComment = Utils.castView(view, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    rlCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", CustomScrollView.class);
    target.tvComent = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComent'", TextView.class);
    // The video view is cast to the player library's PLVideoView, so the layout element with this
    // id must be of that class or the cast check throws.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.VideoView, "field 'mVideoView'", PLVideoView.class);
    // loadingView is taken as a plain View with no cast, so any widget type in the layout is
    // accepted for this id.
    target.loadingView = Utils.findRequiredView(source, R.id.LoadingView, "field 'loadingView'");
    view = Utils.findRequiredView(source, R.id.CoverView, "field 'mCoverView' and method 'onClick'");
    target.mCoverView = Utils.castView(view, R.id.CoverView, "field 'mCoverView'", ImageView.class);
    coverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview_x5, "field 'webview'", WebView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageView'", ImageView.class);
    target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
    target.llBGXia = Utils.findRequiredViewAsType(source, R.id.ll_bg_xia, "field 'llBGXia'", LinearLayout.class);
    target.llBtm = Utils.findRequiredViewAsType(source, R.id.ll_btm, "field 'llBtm'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The layout id cardView is stored in the field freeView, cast to the FreeView widget, and its
    // listener reference is kept as freeCardView.
    view = Utils.findRequiredView(source, R.id.cardView, "field 'freeView' and method 'onClick'");
    target.freeView = Utils.castView(view, R.id.cardView, "field 'freeView'", FreeView.class);
    freeCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlGone = Utils.findRequiredViewAsType(source, R.id.rl_gone, "field 'rlGone'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.play, "field 'play' and method 'onClick'");
    target.play = Utils.castView(view, R.id.play, "field 'play'", ImageView.class);
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivLogo' and method 'onClick'");
    target.ivLogo = Utils.castView(view, R.id.iv_play, "field 'ivLogo'", ImageView.class);
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The seek bar and the current and total text views are bound without click listeners. Any
    // interaction with them has to be wired by the activity itself.
    target.seekBarWeb = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekBarWeb'", SeekBar.class);
    target.current = Utils.findRequiredViewAsType(source, R.id.current, "field 'current'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_addStudy, "field 'tvAddStudy' and method 'onClick'");
    target.tvAddStudy = Utils.castView(view, R.id.tv_addStudy, "field 'tvAddStudy'", TextView.class);
    tvAddStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerViewRecod = Utils.findRequiredViewAsType(source, R.id.recyclerViewRecody, "field 'recyclerViewRecod'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_playAll, "field 'rlPlayAll' and method 'onClick'");
    target.rlPlayAll = Utils.castView(view, R.id.rl_playAll, "field 'rlPlayAll'", RelativeLayout.class);
    rlPlayAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_down, "field 'ivDown' and method 'onClick'");
    target.ivDown = Utils.castView(view, R.id.iv_down, "field 'ivDown'", ImageView.class);
    ivDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_play10, "field 'llPlay10' and method 'onClick'");
    target.llPlay10 = Utils.castView(view, R.id.ll_play10, "field 'llPlay10'", LinearLayout.class);
    llPlay10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_play20, "field 'llPlay20' and method 'onClick'");
    target.llPlay20 = Utils.castView(view, R.id.ll_play20, "field 'llPlay20'", LinearLayout.class);
    llPlay20View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // super_play1 and super_play2 map to ivvSuperPlay10 and ivvSuperPlay20. They sit alongside the
    // clickable llPlay10 and llPlay20 containers bound just above.
    target.ivvSuperPlay10 = Utils.findRequiredViewAsType(source, R.id.super_play1, "field 'ivvSuperPlay10'", ImageView.class);
    target.ivvSuperPlay20 = Utils.findRequiredViewAsType(source, R.id.super_play2, "field 'ivvSuperPlay20'", ImageView.class);
    target.tvPlay10 = Utils.findRequiredViewAsType(source, R.id.tv_play10, "field 'tvPlay10'", TextView.class);
    target.tvPlay20 = Utils.findRequiredViewAsType(source, R.id.tv_play20, "field 'tvPlay20'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.spech, "field 'llSpech' and method 'onClick'");
    target.llSpech = Utils.castView(view, R.id.spech, "field 'llSpech'", LinearLayout.class);
    llSpechView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivSpech = Utils.findRequiredViewAsType(source, R.id.iv_spech, "field 'ivSpech'", ImageView.class);
    target.tvSpech = Utils.findRequiredViewAsType(source, R.id.tv_spech, "field 'tvSpech'", TextView.class);
    // This lookup asks only for the click method, so the view is checked for presence but not
    // cast, and it is assigned to no target field.
    view = Utils.findRequiredView(source, R.id.iv_white_tousu, "method 'onClick'");
    ivWhiteTousuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Must be called at most once per binding. A second call finds target already null and throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    // target is copied into a local before the field is cleared, so the rest of the method can
    // still null the activity's fields after this binding stops referencing it.
    InformationDetailsActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before any other step means that even if a later step throws, a repeated
    // call still reports the bindings as cleared instead of running the teardown twice.
    this.target = null;

    // Nulling each bound field drops the activity's references to the views. Code in the activity
    // that runs after unbind will see null in these fields.
    target.back = null;
    target.title = null;
    target.ivTitle = null;
    target.ivWhiteBack = null;
    target.rlTitle = null;
    target.rlVideo = null;
    target.tvComment = null;
    target.xrecyclerview = null;
    target.webView = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.rlRecord = null;
    target.tvTime24 = null;
    target.tvTime4 = null;
    target.popLinear = null;
    target.tvZan = null;
    target.tvZanLive = null;
    target.rlZan = null;
    target.ivShouCang = null;
    target.llNorthingBg = null;
    target.recyclerViewList = null;
    target.tvComentNum = null;
    target.rvLable = null;
    target.rlComment = null;
    target.scrollView = null;
    target.tvComent = null;
    target.mVideoView = null;
    target.loadingView = null;
    target.mCoverView = null;
    target.webview = null;
    target.imageView = null;
    target.framelayout = null;
    target.llBGXia = null;
    target.llBtm = null;
    target.tvName = null;
    target.freeView = null;
    target.rlGone = null;
    target.play = null;
    target.ivLogo = null;
    target.ivClose = null;
    target.seekBarWeb = null;
    target.current = null;
    target.total = null;
    target.tvAddStudy = null;
    target.recyclerViewRecod = null;
    target.rlPlayAll = null;
    target.ivDown = null;
    target.llPlay10 = null;
    target.llPlay20 = null;
    target.ivvSuperPlay10 = null;
    target.ivvSuperPlay20 = null;
    target.tvPlay10 = null;
    target.tvPlay20 = null;
    target.ivShare = null;
    target.llSpech = null;
    target.ivSpech = null;
    target.tvSpech = null;

    // The anonymous listeners capture the final target parameter, so while they stay attached the
    // views keep the activity reachable and a late click would call onClick on an activity whose
    // fields are now null. Each listener is removed and then its view reference is dropped.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleIvView.setOnClickListener(null);
    titleIvView = null;
    ivWhiteBackView.setOnClickListener(null);
    ivWhiteBackView = null;
    tvComment1View.setOnClickListener(null);
    tvComment1View = null;
    tvZanView.setOnClickListener(null);
    tvZanView = null;
    tvZanLiveView.setOnClickListener(null);
    tvZanLiveView = null;
    rlZanView.setOnClickListener(null);
    rlZanView = null;
    ivShouCangView.setOnClickListener(null);
    ivShouCangView = null;
    rlCommentView.setOnClickListener(null);
    rlCommentView = null;
    coverView.setOnClickListener(null);
    coverView = null;
    freeCardView.setOnClickListener(null);
    freeCardView = null;
    playView.setOnClickListener(null);
    playView = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvAddStudyView.setOnClickListener(null);
    tvAddStudyView = null;
    rlPlayAllView.setOnClickListener(null);
    rlPlayAllView = null;
    ivDownView.setOnClickListener(null);
    ivDownView = null;
    llPlay10View.setOnClickListener(null);
    llPlay10View = null;
    llPlay20View.setOnClickListener(null);
    llPlay20View = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    llSpechView.setOnClickListener(null);
    llSpechView = null;
    // The iv_white_tousu listener is removed here like the others, even though no target field was
    // ever assigned for that view.
    ivWhiteTousuView.setOnClickListener(null);
    ivWhiteTousuView = null;
  }
}
