/*
 * Attaches a DesActivity to its layout. Views are looked up by id, type-checked and assigned to
 * the activity's fields, and thirteen of them get click listeners that all forward to the
 * activity's onClick. Each of those clicked views is also kept in a private field so unbind can
 * remove its listener. Unbind then nulls both the activity's view fields and these references. The
 * binding must be created after the activity's content is set and unbound exactly once.
 */
package com.ellavik.neiquan.personalins.activity;

import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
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

public class DesActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; checking for null is the only guard against unbinding twice.
   */
  private DesActivity target;

  /**
   * There is one such field per view given a click listener, so unbind detaches exactly the
   * thirteen listeners set in the constructor.
   */
  private View backClickView;

  private View completeClickView;

  private View writeClickView;

  private View wordClickView;

  private View collectionClickView;

  private View postClickView;

  private View shareClickView;

  private View soundpostClickView;

  private View addClickView;

  private View completeTvClickView;

  private View freeViewClickView;

  private View playClickView;

  private View closeClickView;

  /**
   * Searches the whole window from its decor view. The content view must already be set, or the
   * first required lookup throws.
   */
  @UiThread
  public DesActivity_ViewBinding(DesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id throws IllegalStateException whose message includes the description string, and a
   * view of the wrong class throws on cast. Layout element types and field types must therefore
   * agree.
   */
  @UiThread
  public DesActivity_ViewBinding(final DesActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    backClickView = view;
    // A debounced click is dropped if another debounced click was already accepted in the same
    // main-thread pass, so rapid double taps produce one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All thirteen listeners call the same onClick, which has to branch on the view passed in.
        target.onClick(p0);
      }
    });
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
    // des_write is cast to TextView, so replacing that layout element with a class that is not a
    // TextView makes binding throw.
    view = Utils.findRequiredView(source, R.id.des_write, "field 'write' and method 'onClick'");
    target.write = Utils.castView(view, R.id.des_write, "field 'write'", TextView.class);
    writeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The EditText word also gets a click listener, so taps on the input reach onClick just as
    // button taps do.
    view = Utils.findRequiredView(source, R.id.des_word, "field 'word' and method 'onClick'");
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
    // The layout element must be the imported XRecyclerView class, not a plain RecyclerView, or
    // the typed lookup fails.
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.sound = Utils.findRequiredViewAsType(source, R.id.des_sound, "field 'sound'", TextView.class);
    target.centerIcon = Utils.findRequiredViewAsType(source, R.id.des_center_icon, "field 'centerIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.center = Utils.findRequiredViewAsType(source, R.id.des_center, "field 'center'", TextView.class);
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'chronometer'", Chronometer.class);
    target.centerLinear = Utils.findRequiredViewAsType(source, R.id.des_center_linear, "field 'centerLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.soundpost, "field 'soundpost' and method 'onClick'");
    target.soundpost = Utils.castView(view, R.id.soundpost, "field 'soundpost'", TextView.class);
    soundpostClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    addClickView = view;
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
    // The view with id cardView is bound as the FreeView widget under the field name freeView, so
    // the id and the field name don't match.
    view = Utils.findRequiredView(source, R.id.cardView, "field 'freeView' and method 'onClick'");
    target.freeView = Utils.castView(view, R.id.cardView, "field 'freeView'", FreeView.class);
    freeViewClickView = view;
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
    // ivLogo is read from iv_play, while play is a separate view with id play. These are two
    // distinct ImageViews, and only play gets a click listener.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // seekBar, current and total are only assigned; this binding attaches no listener to them.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekBar'", SeekBar.class);
    target.current = Utils.findRequiredViewAsType(source, R.id.current, "field 'current'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and clearing the field first makes a second call throw instead
    // of nulling the fields again.
    DesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the activity's view fields are null, so anything touching them after unbind
    // must handle null.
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
    target.ivShare = null;
    target.center = null;
    target.chronometer = null;
    target.centerLinear = null;
    target.soundpost = null;
    target.popLinear = null;
    target.llBottom = null;
    target.ivAdd = null;
    target.tvComplete = null;
    target.freeView = null;
    target.rlGone = null;
    target.play = null;
    target.ivLogo = null;
    target.ivClose = null;
    target.seekBar = null;
    target.current = null;
    target.total = null;

    // Each listener is an anonymous class holding the activity. Clearing it lets the activity be
    // collected and stops clicks from arriving after unbind.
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
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    soundpostClickView.setOnClickListener(null);
    soundpostClickView = null;
    addClickView.setOnClickListener(null);
    addClickView = null;
    completeTvClickView.setOnClickListener(null);
    completeTvClickView = null;
    freeViewClickView.setOnClickListener(null);
    freeViewClickView = null;
    playClickView.setOnClickListener(null);
    playClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
  }
}
