/*
 * Binds MainActivity's five tab views and two layout containers to the activity's fields and sends
 * every tab click to the single onClick method. The constructor resolves each id from the decor
 * view, casting the tabs to TextView and the containers to RelativeLayout or LinearLayout. unbind
 * nulls all seven fields and detaches the five listeners, and it may run only once.
 */
package com.ellavik.neiquan.personalins.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private MainActivity target;

  /**
   * Kept so that unbind can detach each tab's listener after the activity fields are nulled.
   */
  private View homeTabView;
  private View classTabView;
  private View collectionTabView;
  private View helpTabView;
  private View mineTabView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no main_tab_home view, and castView then checks
    // that it is a TextView. The message text names the field and method for that error.
    view = Utils.findRequiredView(source, R.id.main_tab_home, "field 'tabHome' and method 'onClick'");
    target.tabHome = Utils.castView(view, R.id.main_tab_home, "field 'tabHome'", TextView.class);
    homeTabView = view;
    // All five tabs share target.onClick, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tab_audimax, "field 'tabClass' and method 'onClick'");
    target.tabClass = Utils.castView(view, R.id.main_tab_audimax, "field 'tabClass'", TextView.class);
    classTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tab_collection, "field 'tabCollection' and method 'onClick'");
    target.tabCollection = Utils.castView(view, R.id.main_tab_collection, "field 'tabCollection'", TextView.class);
    collectionTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tab_help, "field 'tabHelp' and method 'onClick'");
    target.tabHelp = Utils.castView(view, R.id.main_tab_help, "field 'tabHelp'", TextView.class);
    helpTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tab_mine, "field 'tabMine' and method 'onClick'");
    target.tabMine = Utils.castView(view, R.id.main_tab_mine, "field 'tabMine'", TextView.class);
    mineTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The two containers get no listener, so unbind only nulls their fields.
    target.rlTabCollectio = Utils.findRequiredViewAsType(source, R.id.rl_tab_collectio, "field 'rlTabCollectio'", RelativeLayout.class);
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // Cleared before the fields so that a second unbind fails the check above.
    this.target = null;

    target.tabHome = null;
    target.tabClass = null;
    target.tabCollection = null;
    target.tabHelp = null;
    target.tabMine = null;
    target.rlTabCollectio = null;
    target.popLinear = null;

    // Removing each tab listener stops the views from referencing the activity through the
    // anonymous classes.
    homeTabView.setOnClickListener(null);
    homeTabView = null;
    classTabView.setOnClickListener(null);
    classTabView = null;
    collectionTabView.setOnClickListener(null);
    collectionTabView = null;
    helpTabView.setOnClickListener(null);
    helpTabView = null;
    mineTabView.setOnClickListener(null);
    mineTabView = null;
  }
}
