/*
 * Binds MySpeechDeatilsActivity's views. The constructor looks up every required view in source
 * and stores it in the activity's fields. For ten of them it also installs a debouncing listener
 * that forwards the tapped view to the activity's single onClick, which must then tell them apart
 * by id. unbind clears all those fields and listeners, and may run only once. A layout that lacks
 * an id or uses another view type fails when the binding is created.
 */
package com.ellavik.neiquan.personalins.activity;

import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.personalins.R;

/**
 * Binds MySpeechDeatilsActivity's views and sends the bound clicks to its onClick (same form as the generated bindings).
 */
public class MySpeechDeatilsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  private MySpeechDeatilsActivity target;

  /**
   * This and the following View fields keep the ten clickable views apart from the activity's
   * fields, so unbind can detach each listener after those fields are nulled.
   */
  private View viewTitleBack;

  private View viewIvShare;

  private View viewTitleComplete;

  private View viewDesWrite;

  private View viewDesCollection;

  private View viewDesPost;

  private View viewSoundpost;

  private View viewIvAdd;

  private View viewDesWord;

  private View viewTitleCompleteTv;

  @UiThread
  public MySpeechDeatilsActivity_ViewBinding(MySpeechDeatilsActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySpeechDeatilsActivity_ViewBinding(final MySpeechDeatilsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped, cast into the activity's field, then
    // remembered in the matching binding field.
    View view;
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.xrecyclerviewComment = Utils.findRequiredViewAsType(source, R.id.xrecyclerviewComment, "field 'xrecyclerviewComment'", XRecyclerView.class);
    // castView throws with the quoted description when the view under des_collection is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.des_collection, "field 'collection' and method 'onClick'");
    target.collection = Utils.castView(view, R.id.des_collection, "field 'collection'", ImageView.class);
    viewDesCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // des_word is an EditText that also gets a click listener, so taps on the input field reach
    // onClick as well.
    view = Utils.findRequiredView(source, R.id.des_word, "field 'word' and method 'onClick'");
    target.word = Utils.castView(view, R.id.des_word, "field 'word'", EditText.class);
    viewDesWord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sound = Utils.findRequiredViewAsType(source, R.id.des_sound, "field 'sound'", TextView.class);
    view = Utils.findRequiredView(source, R.id.des_write, "field 'write' and method 'onClick'");
    target.write = Utils.castView(view, R.id.des_write, "field 'write'", TextView.class);
    viewDesWrite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The chronometer and the centre views are only looked up and type-checked, and they get no
    // listener.
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'chronometer'", Chronometer.class);
    target.center = Utils.findRequiredViewAsType(source, R.id.des_center, "field 'center'", TextView.class);
    target.centerLinear = Utils.findRequiredViewAsType(source, R.id.des_center_linear, "field 'centerLinear'", LinearLayout.class);
    target.centerIcon = Utils.findRequiredViewAsType(source, R.id.des_center_icon, "field 'centerIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    // title_complete_tv (a TextView) and title_complete (an ImageView) are separate ids with
    // separate listeners, and both end in the same onClick.
    view = Utils.findRequiredView(source, R.id.title_complete_tv, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.title_complete_tv, "field 'tvComplete'", TextView.class);
    viewTitleCompleteTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'complete' and method 'onClick'");
    target.complete = Utils.castView(view, R.id.title_complete, "field 'complete'", ImageView.class);
    viewTitleComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    viewIvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llBottom, popLinear and tvCommentTitle are bound without listeners.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.des_post, "field 'post' and method 'onClick'");
    target.post = Utils.castView(view, R.id.des_post, "field 'post'", TextView.class);
    viewDesPost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    // soundpost is the last clickable view, and its listener is removed in unbind like the other
    // nine.
    view = Utils.findRequiredView(source, R.id.soundpost, "field 'soundpost' and method 'onClick'");
    target.soundpost = Utils.castView(view, R.id.soundpost, "field 'soundpost'", TextView.class);
    viewSoundpost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_recycle_title, "field 'tvCommentTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySpeechDeatilsActivity target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the views of this layout.
    target.xrecyclerview = null;
    target.xrecyclerviewComment = null;
    target.collection = null;
    target.word = null;
    target.sound = null;
    target.write = null;
    target.chronometer = null;
    target.center = null;
    target.centerLinear = null;
    target.centerIcon = null;
    target.back = null;
    target.title = null;
    target.tvComplete = null;
    target.complete = null;
    target.ivAdd = null;
    target.ivShare = null;
    target.llBottom = null;
    target.post = null;
    target.popLinear = null;
    target.soundpost = null;
    target.tvCommentTitle = null;

    // Each anonymous listener holds the activity through the captured final target, so detaching
    // them also releases those references.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewTitleComplete.setOnClickListener(null);
    viewTitleComplete = null;
    viewDesWrite.setOnClickListener(null);
    viewDesWrite = null;
    viewDesCollection.setOnClickListener(null);
    viewDesCollection = null;
    viewDesPost.setOnClickListener(null);
    viewDesPost = null;
    viewSoundpost.setOnClickListener(null);
    viewSoundpost = null;
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
    viewDesWord.setOnClickListener(null);
    viewDesWord = null;
    viewTitleCompleteTv.setOnClickListener(null);
    viewTitleCompleteTv = null;
  }
}

