/*
 * Butter Knife binding for DesActivity_. The constructor looks up each layout view the activity
 * uses inside one source view and writes it into the matching activity field. It also hooks a
 * debouncing click listener onto a subset of those views, and every listener forwards to the
 * activity's single onClick(View). Views that carry a listener are also kept in this object's own
 * fields, because unbind() still needs them after it has nulled the activity's references. The
 * expected order is to construct once after the layout exists and then call unbind() once; a
 * second unbind() throws.
 */
package com.ellavik.neiquan.personalins.activity;

import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.widget.FreeView;
import com.pili.pldroid.player.widget.PLVideoView;

public class DesActivity__ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind() nulls it, and unbind() treats
   * null here as the sign of a repeated call.
   */
  private DesActivity_ target;

  /**
   * Each of these fields holds a view that received a click listener. They exist so unbind() can
   * remove that listener and drop the reference, since the activity's own field for the same view
   * is already null by then.
   */
  private View backClickView;
  private View completeClickView;
  private View writeClickView;
  private View wordClickView;
  private View collectionClickView;
  private View postClickView;
  private View soundPostClickView;
  private View addClickView;
  private View shareClickView;
  private View completeTvClickView;
  private View cardClickView;
  private View playClickView;
  private View logoClickView;
  private View closeClickView;
  private View addStudyClickView;
  private View downClickView;
  private View play10ClickView;
  private View play20ClickView;
  private View coverClickView;
  private View spechClickView;

  @UiThread
  public DesActivity__ViewBinding(DesActivity_ target) {
    // Searches the window's decor view, so it finds the views only if setContentView has already
    // run; otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DesActivity__ViewBinding(final DesActivity_ target, View source) {
    this.target = target;

    // One scratch variable is reused for each clickable view. Each block finds the view, casts it
    // into the activity field, remembers it in a ...ClickView field, then attaches the listener.
    View view;
    // findRequiredView throws IllegalStateException when the id is not in source. The description
    // string only feeds that error message, so it should keep naming the field and method if the
    // layout changes.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    // castView checks the found view against the declared class and throws if the layout uses a
    // different widget type, so changing a widget in the XML means changing the activity field
    // type too.
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    backClickView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself after the current
    // one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls the same target.onClick, so the activity tells the sources
        // apart by view id. A newly added clickable view needs its id handled there.
        target.onClick(p0);
      }
    });
    // Views without a handler use findRequiredViewAsType, which does the lookup and the type check
    // in one step and keeps no extra reference in this class.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'complete' and method 'onClick'");
    target.complete = Utils.castView(view, R.id.title_complete, "field 'complete'", ImageView.class);
    completeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.des_write, "field 'write' and method 'onClick'");
    target.write = Utils.castView(view, R.id.des_write, "field 'write'", TextView.class);
    writeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.des_word, "field 'word' and method 'onClick'");
    // The word input is an EditText that also gets a click listener, so taps on it are routed to
    // onClick like the buttons.
    target.word = Utils.castView(view, R.id.des_word, "field 'word'", EditText.class);
    wordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.des_collection, "field 'collection' and method 'onClick'");
    target.collection = Utils.castView(view, R.id.des_collection, "field 'collection'", ImageView.class);
    collectionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.des_post, "field 'post' and method 'onClick'");
    target.post = Utils.castView(view, R.id.des_post, "field 'post'", TextView.class);
    postClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both XRecyclerView lists, this one and xrecyclerviewComment, are bound here without any
    // click listener.
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.sound = Utils.findRequiredViewAsType(source, R.id.des_sound, "field 'sound'", TextView.class);
    target.centerIcon = Utils.findRequiredViewAsType(source, R.id.des_center_icon, "field 'centerIcon'", ImageView.class);
    target.center = Utils.findRequiredViewAsType(source, R.id.des_center, "field 'center'", TextView.class);
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'chronometer'", Chronometer.class);
    target.centerLinear = Utils.findRequiredViewAsType(source, R.id.des_center_linear, "field 'centerLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.soundpost, "field 'soundpost' and method 'onClick'");
    target.soundpost = Utils.castView(view, R.id.soundpost, "field 'soundpost'", TextView.class);
    soundPostClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    addClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_complete_tv, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.title_complete_tv, "field 'tvComplete'", TextView.class);
    completeTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.xrecyclerviewComment = Utils.findRequiredViewAsType(source, R.id.xrecyclerviewComment, "field 'xrecyclerviewComment'", XRecyclerView.class);
    // The id ll_pl is bound to the field tvCommentTitle as a LinearLayout. The field name and the
    // id differ, so search by id, not by field name, when editing the layout.
    target.tvCommentTitle = Utils.findRequiredViewAsType(source, R.id.ll_pl, "field 'tvCommentTitle'", LinearLayout.class);
    // The cardView id fills the freeView field, whose type is the app's FreeView widget; the cast
    // fails if the layout element is another class.
    view = Utils.findRequiredView(source, R.id.cardView, "field 'freeView' and method 'onClick'");
    target.freeView = Utils.castView(view, R.id.cardView, "field 'freeView'", FreeView.class);
    cardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlGone = Utils.findRequiredViewAsType(source, R.id.rl_gone, "field 'rlGone'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.play, "field 'play' and method 'onClick'");
    target.play = Utils.castView(view, R.id.play, "field 'play'", ImageView.class);
    playClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The iv_play id is bound to the ivLogo field. This is separate from the play field above,
    // which uses the play id.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivLogo' and method 'onClick'");
    target.ivLogo = Utils.castView(view, R.id.iv_play, "field 'ivLogo'", ImageView.class);
    logoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekBar'", SeekBar.class);
    target.current = Utils.findRequiredViewAsType(source, R.id.current, "field 'current'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_addStudy, "field 'tvAddStudy' and method 'onClick'");
    target.tvAddStudy = Utils.castView(view, R.id.tv_addStudy, "field 'tvAddStudy'", TextView.class);
    addStudyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_down, "field 'ivDown' and method 'onClick'");
    target.ivDown = Utils.castView(view, R.id.iv_down, "field 'ivDown'", ImageView.class);
    downClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_play10, "field 'llPlay10' and method 'onClick'");
    target.llPlay10 = Utils.castView(view, R.id.ll_play10, "field 'llPlay10'", LinearLayout.class);
    play10ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_play20, "field 'llPlay20' and method 'onClick'");
    target.llPlay20 = Utils.castView(view, R.id.ll_play20, "field 'llPlay20'", LinearLayout.class);
    play20ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // super_play1 and super_play2 fill ivvSuperPlay10 and ivvSuperPlay20 with no listeners, unlike
    // llPlay10 and llPlay20 above, which take clicks.
    target.ivvSuperPlay10 = Utils.findRequiredViewAsType(source, R.id.super_play1, "field 'ivvSuperPlay10'", ImageView.class);
    target.ivvSuperPlay20 = Utils.findRequiredViewAsType(source, R.id.super_play2, "field 'ivvSuperPlay20'", ImageView.class);
    target.tvPlay10 = Utils.findRequiredViewAsType(source, R.id.tv_play10, "field 'tvPlay10'", TextView.class);
    target.tvPlay20 = Utils.findRequiredViewAsType(source, R.id.tv_play20, "field 'tvPlay20'", TextView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", LinearLayout.class);
    target.tvHtml = Utils.findRequiredViewAsType(source, R.id.tv_html, "field 'tvHtml'", TextView.class);
    // The layout element for this id must be a PLVideoView or a subclass, or the type check
    // throws.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.VideoView, "field 'mVideoView'", PLVideoView.class);
    // loadingView is fetched with plain findRequiredView and no cast, so the layout may use any
    // View subclass for this id.
    target.loadingView = Utils.findRequiredView(source, R.id.LoadingView, "field 'loadingView'");
    view = Utils.findRequiredView(source, R.id.CoverView, "field 'mCoverView' and method 'onClick'");
    target.mCoverView = Utils.castView(view, R.id.CoverView, "field 'mCoverView'", ImageView.class);
    coverClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageView'", ImageView.class);
    target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.spech, "field 'llSpech' and method 'onClick'");
    target.llSpech = Utils.castView(view, R.id.spech, "field 'llSpech'", LinearLayout.class);
    spechClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last two fields are display-only; unbind() nulls them with the rest and has no listener
    // to remove for them.
    target.ivSpech = Utils.findRequiredViewAsType(source, R.id.iv_spech, "field 'ivSpech'", ImageView.class);
    target.tvSpech = Utils.findRequiredViewAsType(source, R.id.tv_spech, "field 'tvSpech'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local before clearing the field, so the nulling below still has a
    // reference to work on.
    DesActivity_ target = this.target;
    // A second call finds target null and throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first marks the binding as released before the activity's own fields are
    // nulled.
    this.target = null;

    // Nulls the activity's view references so it stops holding the view tree. This list must stay
    // in step with the fields assigned in the constructor.
    target.back = null;
    target.title = null;
    target.complete = null;
    target.write = null;
    target.word = null;
    target.collection = null;
    target.post = null;
    target.xrecyclerview = null;
    target.sound = null;
    target.centerIcon = null;
    target.center = null;
    target.chronometer = null;
    target.centerLinear = null;
    target.soundpost = null;
    target.popLinear = null;
    target.ivAdd = null;
    target.ivShare = null;
    target.tvComplete = null;
    target.xrecyclerviewComment = null;
    target.tvCommentTitle = null;
    target.freeView = null;
    target.rlGone = null;
    target.play = null;
    target.ivLogo = null;
    target.ivClose = null;
    target.seekBar = null;
    target.current = null;
    target.total = null;
    target.tvAddStudy = null;
    target.ivDown = null;
    target.llPlay10 = null;
    target.llPlay20 = null;
    target.ivvSuperPlay10 = null;
    target.ivvSuperPlay20 = null;
    target.tvPlay10 = null;
    target.tvPlay20 = null;
    target.rlVideo = null;
    target.tvHtml = null;
    target.mVideoView = null;
    target.loadingView = null;
    target.mCoverView = null;
    target.imageView = null;
    target.framelayout = null;
    target.llSpech = null;
    target.ivSpech = null;
    target.tvSpech = null;

    // Removing each listener breaks the path from the view back to the target through the
    // anonymous listener; then the stored view reference is dropped. None of these fields is null
    // here, because the constructor either set every one of them or threw.
    backClickView.setOnClickListener(null);
    backClickView = null;
    completeClickView.setOnClickListener(null);
    completeClickView = null;
    writeClickView.setOnClickListener(null);
    writeClickView = null;
    wordClickView.setOnClickListener(null);
    wordClickView = null;
    collectionClickView.setOnClickListener(null);
    collectionClickView = null;
    postClickView.setOnClickListener(null);
    postClickView = null;
    soundPostClickView.setOnClickListener(null);
    soundPostClickView = null;
    addClickView.setOnClickListener(null);
    addClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    completeTvClickView.setOnClickListener(null);
    completeTvClickView = null;
    cardClickView.setOnClickListener(null);
    cardClickView = null;
    playClickView.setOnClickListener(null);
    playClickView = null;
    logoClickView.setOnClickListener(null);
    logoClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
    addStudyClickView.setOnClickListener(null);
    addStudyClickView = null;
    downClickView.setOnClickListener(null);
    downClickView = null;
    play10ClickView.setOnClickListener(null);
    play10ClickView = null;
    play20ClickView.setOnClickListener(null);
    play20ClickView = null;
    coverClickView.setOnClickListener(null);
    coverClickView = null;
    spechClickView.setOnClickListener(null);
    spechClickView = null;
  }
}
