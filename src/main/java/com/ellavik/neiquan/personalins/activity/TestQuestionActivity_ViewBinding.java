/*
 * Binds the views of a test-question screen to fields of TestQuestionActivity and sends clicks on
 * four of them to the activity's onClick, using ButterKnife's Unbinder contract. The one-argument
 * constructor uses the window's decor view as the lookup root. The two-argument constructor does
 * every lookup, type check and listener setup against whatever root it is given. The four
 * clickable views are also kept in this object's own fields, so unbind can detach their listeners
 * after it has cleared every field on the activity. A second call to unbind throws
 * IllegalStateException.
 */
package com.ellavik.neiquan.personalins.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.util.FillBlankView;
import com.pili.pldroid.player.widget.PLVideoView;

public class TestQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs, and a null value here marks the bindings as already
   * cleared.
   */
  private TestQuestionActivity target;

  /**
   * This field and the three below keep the clickable views apart from the activity's fields,
   * because unbind nulls those fields before it removes the listeners.
   */
  private View backView;

  private View topView;

  private View nextView;

  private View spechView;

  @UiThread
  public TestQuestionActivity_ViewBinding(TestQuestionActivity target) {
    // The decor view is the window's root, so this works only once the activity's content view is
    // set; before that, each required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestQuestionActivity_ViewBinding(final TestQuestionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, using this description in its message, when the id is not in the
    // tree, so a layout without title_back fails here instead of leaving back null. castView then
    // throws if the found view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    backView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous accepted
    // click's posted reset has run, and that gate is shared by every debouncing listener, so
    // tapping back and then next very quickly delivers only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same onClick, so the activity has to tell the sources apart
        // by the clicked view.
        target.onClick(v);
      }
    });
    // Views bound through findRequiredViewAsType get no listener, so no extra reference to them is
    // kept for unbind.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.testquest_play, "field 'ivPlay'", ImageView.class);
    target.ivPlay1 = Utils.findRequiredViewAsType(source, R.id.testquest_play1, "field 'ivPlay1'", ImageView.class);
    target.ivPlay2 = Utils.findRequiredViewAsType(source, R.id.testquest_play2, "field 'ivPlay2'", ImageView.class);
    target.ivPlay3 = Utils.findRequiredViewAsType(source, R.id.testquest_play3, "field 'ivPlay3'", ImageView.class);
    target.ivPlay4 = Utils.findRequiredViewAsType(source, R.id.testquest_play4, "field 'ivPlay4'", ImageView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.testquest_seekbar, "field 'seekBar'", SeekBar.class);
    target.seekBar1 = Utils.findRequiredViewAsType(source, R.id.testquest_seekbar1, "field 'seekBar1'", SeekBar.class);
    target.seekBar2 = Utils.findRequiredViewAsType(source, R.id.testquest_seekbar2, "field 'seekBar2'", SeekBar.class);
    target.seekBar3 = Utils.findRequiredViewAsType(source, R.id.testquest_seekbar3, "field 'seekBar3'", SeekBar.class);
    target.seekBar4 = Utils.findRequiredViewAsType(source, R.id.testquest_seekbar4, "field 'seekBar4'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.testquset_top, "field 'btnTop' and method 'onClick'");
    target.btnTop = Utils.castView(view, R.id.testquset_top, "field 'btnTop'", Button.class);
    topView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.testquset_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.testquset_next, "field 'btnNext'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.testquest_time, "field 'tvTime'", TextView.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.testquest_time1, "field 'tvTime1'", TextView.class);
    // tvTimea2 and tvTime2 are bound to two different ids, so renaming either field or id means
    // changing the layout and this line together.
    target.tvTimea2 = Utils.findRequiredViewAsType(source, R.id.testquest_timea2, "field 'tvTimea2'", TextView.class);
    target.tvTime3 = Utils.findRequiredViewAsType(source, R.id.testquest_time3, "field 'tvTime3'", TextView.class);
    target.tvTime4 = Utils.findRequiredViewAsType(source, R.id.testquest_time4, "field 'tvTime4'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.testquest_time2, "field 'tvTime2'", TextView.class);
    target.tvTime21 = Utils.findRequiredViewAsType(source, R.id.testquest_time21, "field 'tvTime21'", TextView.class);
    target.tvTime22 = Utils.findRequiredViewAsType(source, R.id.testquest_time22, "field 'tvTime22'", TextView.class);
    target.tvTime23 = Utils.findRequiredViewAsType(source, R.id.testquest_time23, "field 'tvTime23'", TextView.class);
    target.tvTime24 = Utils.findRequiredViewAsType(source, R.id.testquest_time24, "field 'tvTime24'", TextView.class);
    target.tvIn = Utils.findRequiredViewAsType(source, R.id.testquesition_in, "field 'tvIn'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.testquesition_all, "field 'tvAll'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.testquest_title, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.testquest_type, "field 'tvType'", TextView.class);
    target.llAudio = Utils.findRequiredViewAsType(source, R.id.testquesition_ll, "field 'llAudio'", LinearLayout.class);
    target.llAudio1 = Utils.findRequiredViewAsType(source, R.id.testquesition_ll1, "field 'llAudio1'", LinearLayout.class);
    target.llAudio2 = Utils.findRequiredViewAsType(source, R.id.testquesition_ll2, "field 'llAudio2'", LinearLayout.class);
    target.llAudio3 = Utils.findRequiredViewAsType(source, R.id.testquesition_ll3, "field 'llAudio3'", LinearLayout.class);
    target.llAudio4 = Utils.findRequiredViewAsType(source, R.id.testquesition_ll4, "field 'llAudio4'", LinearLayout.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xRecyclerView'", RecyclerView.class);
    target.llTestGrade = Utils.findRequiredViewAsType(source, R.id.testgrade_ll, "field 'llTestGrade'", LinearLayout.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.testgrade_grade, "field 'tvGrade'", TextView.class);
    target.tvTestType = Utils.findRequiredViewAsType(source, R.id.testquestion_type, "field 'tvTestType'", TextView.class);
    target.rvRadio = Utils.findRequiredViewAsType(source, R.id.textquestion_radio, "field 'rvRadio'", RecyclerView.class);
    // The type check needs the VideoView id to be a PLVideoView from the player library, not a
    // plain VideoView.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.VideoView, "field 'mVideoView'", PLVideoView.class);
    // No cast is done here, so any view class under the LoadingView id is accepted.
    target.loadingView = Utils.findRequiredView(source, R.id.LoadingView, "field 'loadingView'");
    target.mCoverView = Utils.findRequiredViewAsType(source, R.id.CoverView, "field 'mCoverView'", ImageView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageView'", ImageView.class);
    target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
    // The whole LinearLayout takes the click, not just the icon and text inside it.
    view = Utils.findRequiredView(source, R.id.spech, "field 'llSpech' and method 'onClick'");
    target.llSpech = Utils.castView(view, R.id.spech, "field 'llSpech'", LinearLayout.class);
    spechView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivSpech = Utils.findRequiredViewAsType(source, R.id.iv_spech, "field 'ivSpech'", ImageView.class);
    // The fillblanview id has to be the custom FillBlankView class, or the cast throws.
    target.fbvContent = Utils.findRequiredViewAsType(source, R.id.fillblanview, "field 'fbvContent'", FillBlankView.class);
    target.tvSpech = Utils.findRequiredViewAsType(source, R.id.tv_spech, "field 'tvSpech'", TextView.class);
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
  }

  /**
   * Subclasses that override unbind must call this version, or the fields and listeners below stay
   * set.
   */
  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the statements below keep reaching the activity after the field is nulled.
    TestQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first makes any later unbind call fail the check above.
    this.target = null;

    // Nulling each field drops the activity's references to the view tree, so code that uses these
    // fields after unbind gets a NullPointerException.
    target.back = null;
    target.title = null;
    target.ivPlay = null;
    target.ivPlay1 = null;
    target.ivPlay2 = null;
    target.ivPlay3 = null;
    target.ivPlay4 = null;
    target.seekBar = null;
    target.seekBar1 = null;
    target.seekBar2 = null;
    target.seekBar3 = null;
    target.seekBar4 = null;
    target.btnTop = null;
    target.btnNext = null;
    target.tvTime = null;
    target.tvTime1 = null;
    target.tvTimea2 = null;
    target.tvTime3 = null;
    target.tvTime4 = null;
    target.tvTime2 = null;
    target.tvTime21 = null;
    target.tvTime22 = null;
    target.tvTime23 = null;
    target.tvTime24 = null;
    target.tvIn = null;
    target.tvAll = null;
    target.tvTitle = null;
    target.tvType = null;
    target.llAudio = null;
    target.llAudio1 = null;
    target.llAudio2 = null;
    target.llAudio3 = null;
    target.llAudio4 = null;
    target.xRecyclerView = null;
    target.llTestGrade = null;
    target.tvGrade = null;
    target.tvTestType = null;
    target.rvRadio = null;
    target.mVideoView = null;
    target.loadingView = null;
    target.mCoverView = null;
    target.imageView = null;
    target.framelayout = null;
    target.llSpech = null;
    target.ivSpech = null;
    target.fbvContent = null;
    target.tvSpech = null;
    target.popLinear = null;

    // The listeners are removed through this object's saved references, because target.back and
    // the other fields are already null; this also releases each anonymous listener's hold on the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    topView.setOnClickListener(null);
    topView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    spechView.setOnClickListener(null);
    spechView = null;
  }
}
