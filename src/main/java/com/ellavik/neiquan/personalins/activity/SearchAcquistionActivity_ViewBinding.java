/*
 * Binds SearchAcquistionActivity's views to that activity's fields and sends clicks on some of
 * those views to its one onClick(View) handler. The constructor looks up each view by resource id
 * under the given root and casts it to the field's widget type. For each clickable view, it keeps
 * a private reference and attaches a DebouncingOnClickListener that forwards to target.onClick.
 * unbind reverses all of this: it nulls every field it assigned on the activity, detaches each
 * stored listener and drops the stored references. It may run only once per binding; a second call
 * throws IllegalStateException.
 */
package com.ellavik.neiquan.personalins.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;

public class SearchAcquistionActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; set to null by unbind, and that null is how a
   * repeated unbind is detected.
   */
  private SearchAcquistionActivity target;

  /**
   * This field and the view fields below keep each clickable view so unbind can detach its
   * listener later; they are needed even where the activity has its own field for the same view.
   */
  private View viewTitleBack;

  private View viewPerson;

  private View viewContact;

  private View viewBusiness;

  private View viewBrithdayStarttime;

  private View viewBrithdayStoptime;

  private View viewFollowStarttime;

  private View viewFollowStoptime;

  private View viewMakeStarttime;

  private View viewMakeStoptime;

  private View viewDjs;

  private View viewXqfx;

  private View viewDcc;

  private View viewDzjs;

  private View viewDjb;

  private View viewZj;

  private View viewZjs;

  private View viewHeight;

  private View viewCenter;

  private View viewLow;

  /**
   * viewChongzhi, viewSearch, viewSex and viewMarriage are the only references to these four
   * views, because the activity has no fields for them.
   */
  private View viewChongzhi;

  private View viewSearch;

  private View viewSex;

  private View viewMarriage;

  /**
   * Uses the window's decor view as the lookup root, so every id is searched across the whole
   * window; setContentView must already have run or the required lookups fail.
   */
  @UiThread
  public SearchAcquistionActivity_ViewBinding(SearchAcquistionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchAcquistionActivity_ViewBinding(final SearchAcquistionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source, and castView throws if the view is
    // not an ImageView, so a layout change fails here at bind time rather than later in onClick.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    viewTitleBack = view;
    // ButterKnife's debouncer drops a click that arrives before the main thread re-enables it. Its
    // enabled flag is shared by all these listeners, so a quick second tap on any bound view, this
    // one or another, is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor forwards to the same target.onClick, so the activity
        // has to tell the views apart by v.getId().
        target.onClick(v);
      }
    });
    // The title is only looked up and typed, with no click handling.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_person, "field 'tvPerson' and method 'onClick'");
    target.tvPerson = Utils.castView(view, R.id.tv_person, "field 'tvPerson'", TextView.class);
    viewPerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each clickable tab text (person, contact, business) is bound next to a LinearLayout that
    // gets no listener; only the text view reports clicks.
    target.linPerson = Utils.findRequiredViewAsType(source, R.id.ll_person, "field 'linPerson'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_contact, "field 'tvContact' and method 'onClick'");
    target.tvContact = Utils.castView(view, R.id.tv_contact, "field 'tvContact'", TextView.class);
    viewContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llContact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'llContact'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_business, "field 'tvBusiness' and method 'onClick'");
    target.tvBusiness = Utils.castView(view, R.id.tv_business, "field 'tvBusiness'", TextView.class);
    viewBusiness = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.linBusiness = Utils.findRequiredViewAsType(source, R.id.ll_business, "field 'linBusiness'", LinearLayout.class);
    // These inputs are plain typed lookups. The sex and marriage values are TextViews without
    // listeners; their clicks come from the rl_sex and rl_marriage rows bound at the end.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.etMarriage = Utils.findRequiredViewAsType(source, R.id.et_marriage, "field 'etMarriage'", TextView.class);
    target.etIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_time_idnumber, "field 'etIdNumber'", EditText.class);
    target.tvLowStarttiem = Utils.findRequiredViewAsType(source, R.id.et_starttime, "field 'tvLowStarttiem'", EditText.class);
    target.tvTimeHeiht = Utils.findRequiredViewAsType(source, R.id.tv_time_height, "field 'tvTimeHeiht'", EditText.class);
    // The id prefix says et_, but the field is cast to TextView. Since EditText extends TextView,
    // the cast passes whichever of the two the layout uses.
    view = Utils.findRequiredView(source, R.id.et_brithday_starttime, "field 'tvBrithdayStarttime' and method 'onClick'");
    target.tvBrithdayStarttime = Utils.castView(view, R.id.et_brithday_starttime, "field 'tvBrithdayStarttime'", TextView.class);
    viewBrithdayStarttime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The birthday, follow and make range ends follow the same pattern. The follow stop id uses
    // the tv_ prefix while the others use et_, so the layout must match these ids exactly.
    view = Utils.findRequiredView(source, R.id.et_brithday_stoptime, "field 'tvBrithdayStopTIme' and method 'onClick'");
    target.tvBrithdayStopTIme = Utils.castView(view, R.id.et_brithday_stoptime, "field 'tvBrithdayStopTIme'", TextView.class);
    viewBrithdayStoptime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etTimePhone = Utils.findRequiredViewAsType(source, R.id.tv_time_phone, "field 'etTimePhone'", EditText.class);
    target.etFixPhne = Utils.findRequiredViewAsType(source, R.id.tv_fix_phone, "field 'etFixPhne'", EditText.class);
    target.etTimeAddess = Utils.findRequiredViewAsType(source, R.id.tv_time_address, "field 'etTimeAddess'", EditText.class);
    target.etFllowNumber = Utils.findRequiredViewAsType(source, R.id.tv_follow_number, "field 'etFllowNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_follow_starttime, "field 'tvFollowStartTime' and method 'onClick'");
    target.tvFollowStartTime = Utils.castView(view, R.id.et_follow_starttime, "field 'tvFollowStartTime'", TextView.class);
    viewFollowStarttime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow_stoptime, "field 'tvFollowStopTime' and method 'onClick'");
    target.tvFollowStopTime = Utils.castView(view, R.id.tv_follow_stoptime, "field 'tvFollowStopTime'", TextView.class);
    viewFollowStoptime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_make_starttime, "field 'tvMakeStartTime' and method 'onClick'");
    target.tvMakeStartTime = Utils.castView(view, R.id.et_make_starttime, "field 'tvMakeStartTime'", TextView.class);
    viewMakeStarttime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_make_stoptime, "field 'tvMakeStopTime' and method 'onClick'");
    target.tvMakeStopTime = Utils.castView(view, R.id.et_make_stoptime, "field 'tvMakeStopTime'", TextView.class);
    viewMakeStoptime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These ten views are cast to CheckBox. CompoundButton toggles its checked state inside
    // performClick before the click listener runs, so onClick sees the new state. The toggle still
    // happens when the debouncer drops the listener call.
    view = Utils.findRequiredView(source, R.id.tv_djs, "field 'tvDjs' and method 'onClick'");
    target.tvDjs = Utils.castView(view, R.id.tv_djs, "field 'tvDjs'", CheckBox.class);
    viewDjs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xqfx, "field 'tvXqfx' and method 'onClick'");
    target.tvXqfx = Utils.castView(view, R.id.tv_xqfx, "field 'tvXqfx'", CheckBox.class);
    viewXqfx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dcc, "field 'tvDcc' and method 'onClick'");
    target.tvDcc = Utils.castView(view, R.id.tv_dcc, "field 'tvDcc'", CheckBox.class);
    viewDcc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dzjs, "field 'tvDzjs' and method 'onClick'");
    target.tvDzjs = Utils.castView(view, R.id.tv_dzjs, "field 'tvDzjs'", CheckBox.class);
    viewDzjs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_djb, "field 'tvDjb' and method 'onClick'");
    target.tvDjb = Utils.castView(view, R.id.tv_djb, "field 'tvDjb'", CheckBox.class);
    viewDjb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zj, "field 'tvzj' and method 'onClick'");
    target.tvzj = Utils.castView(view, R.id.tv_zj, "field 'tvzj'", CheckBox.class);
    viewZj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zjs, "field 'tvZjs' and method 'onClick'");
    target.tvZjs = Utils.castView(view, R.id.tv_zjs, "field 'tvZjs'", CheckBox.class);
    viewZjs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_height, "field 'tvHeight' and method 'onClick'");
    target.tvHeight = Utils.castView(view, R.id.tv_height, "field 'tvHeight'", CheckBox.class);
    viewHeight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_center, "field 'tvCenter' and method 'onClick'");
    target.tvCenter = Utils.castView(view, R.id.tv_center, "field 'tvCenter'", CheckBox.class);
    viewCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_low, "field 'tvLow' and method 'onClick'");
    target.tvLow = Utils.castView(view, R.id.tv_low, "field 'tvLow'", CheckBox.class);
    viewLow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Three more input boxes with no click handling.
    target.etZjs = Utils.findRequiredViewAsType(source, R.id.et_zjs, "field 'etZjs'", EditText.class);
    target.etCjjs = Utils.findRequiredViewAsType(source, R.id.et_cjjs, "field 'etCjjs'", EditText.class);
    target.etBfje = Utils.findRequiredViewAsType(source, R.id.et_bfje, "field 'etBfje'", EditText.class);
    // The reset and search buttons are bound only for clicks; the description names just the
    // method, because no activity field receives them.
    view = Utils.findRequiredView(source, R.id.btn_chongzhi, "method 'onClick'");
    viewChongzhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Clicks on the sex and marriage rows reach onClick through the row container rather than the
    // TextViews inside it.
    view = Utils.findRequiredView(source, R.id.rl_sex, "method 'onClick'");
    viewSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_marriage, "method 'onClick'");
    viewMarriage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local and nulls the field before any clearing, so a repeated call
    // reaches the throw instead of clearing twice.
    SearchAcquistionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each view field on the activity so it no longer holds its views; code that touches
    // these fields after unbind gets a NullPointerException.
    target.back = null;
    target.title = null;
    target.tvPerson = null;
    target.linPerson = null;
    target.tvContact = null;
    target.llContact = null;
    target.tvBusiness = null;
    target.linBusiness = null;
    target.tvName = null;
    target.tvSex = null;
    target.etMarriage = null;
    target.etIdNumber = null;
    target.tvLowStarttiem = null;
    target.tvTimeHeiht = null;
    target.tvBrithdayStarttime = null;
    target.tvBrithdayStopTIme = null;
    target.etTimePhone = null;
    target.etFixPhne = null;
    target.etTimeAddess = null;
    target.etFllowNumber = null;
    target.tvFollowStartTime = null;
    target.tvFollowStopTime = null;
    target.tvMakeStartTime = null;
    target.tvMakeStopTime = null;
    target.tvDjs = null;
    target.tvXqfx = null;
    target.tvDcc = null;
    target.tvDzjs = null;
    target.tvDjb = null;
    target.tvzj = null;
    target.tvZjs = null;
    target.tvHeight = null;
    target.tvCenter = null;
    target.tvLow = null;
    target.etZjs = null;
    target.etCjjs = null;
    target.etBfje = null;

    // Detaches each listener before dropping the reference, because each anonymous listener
    // captures target and would otherwise keep the activity reachable through the view.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewPerson.setOnClickListener(null);
    viewPerson = null;
    viewContact.setOnClickListener(null);
    viewContact = null;
    viewBusiness.setOnClickListener(null);
    viewBusiness = null;
    viewBrithdayStarttime.setOnClickListener(null);
    viewBrithdayStarttime = null;
    viewBrithdayStoptime.setOnClickListener(null);
    viewBrithdayStoptime = null;
    viewFollowStarttime.setOnClickListener(null);
    viewFollowStarttime = null;
    viewFollowStoptime.setOnClickListener(null);
    viewFollowStoptime = null;
    viewMakeStarttime.setOnClickListener(null);
    viewMakeStarttime = null;
    viewMakeStoptime.setOnClickListener(null);
    viewMakeStoptime = null;
    viewDjs.setOnClickListener(null);
    viewDjs = null;
    viewXqfx.setOnClickListener(null);
    viewXqfx = null;
    viewDcc.setOnClickListener(null);
    viewDcc = null;
    viewDzjs.setOnClickListener(null);
    viewDzjs = null;
    viewDjb.setOnClickListener(null);
    viewDjb = null;
    viewZj.setOnClickListener(null);
    viewZj = null;
    viewZjs.setOnClickListener(null);
    viewZjs = null;
    viewHeight.setOnClickListener(null);
    viewHeight = null;
    viewCenter.setOnClickListener(null);
    viewCenter = null;
    viewLow.setOnClickListener(null);
    viewLow = null;
    viewChongzhi.setOnClickListener(null);
    viewChongzhi = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewSex.setOnClickListener(null);
    viewSex = null;
    viewMarriage.setOnClickListener(null);
    viewMarriage = null;
  }
}
