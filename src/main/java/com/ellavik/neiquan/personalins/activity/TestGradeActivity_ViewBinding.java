/*
 * Binds TestGradeActivity's fields to views in its layout. It also routes clicks on the back, next
 * and errors views through debounced listeners to the activity's onClick. Those three views are
 * kept here so unbind can detach their listeners. unbind may run once and clears all ten fields
 * the constructor set.
 */
package com.ellavik.neiquan.personalins.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;

public class TestGradeActivity_ViewBinding implements Unbinder {
    private TestGradeActivity target;

    private View backClickView;
    private View nextClickView;
    private View errorsClickView;

    @UiThread
    public TestGradeActivity_ViewBinding(TestGradeActivity activity) {
        // Uses the window's decor view as the search root, so it works only after setContentView.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public TestGradeActivity_ViewBinding(final TestGradeActivity target, View view) {
        this.target = target;

        View backView;
        // Each findRequiredView or findRequiredViewAsType call throws IllegalStateException, with
        // the quoted description, if the id is missing or the view has a different type.
        backView = Utils.findRequiredView(view, R.id.title_back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(backView, R.id.title_back, "field 'back'", ImageView.class);
        backClickView = backView;
        // Every listener captures target and calls its onClick. The debouncing base ignores
        // repeated clicks until the next frame, so a double tap on next will not open two test
        // screens.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(view, R.id.title_title, "field 'title'", TextView.class);
        target.tv = Utils.findRequiredViewAsType(view, R.id.testgrade_tv, "field 'tv'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(view, R.id.testgrade_tv2, "field 'tv2'", TextView.class);
        View nextView;
        nextView = Utils.findRequiredView(view, R.id.testgrade_btn_next, "field 'btnNext' and method 'onClick'");
        target.btnNext = Utils.castView(nextView, R.id.testgrade_btn_next, "field 'btnNext'", Button.class);
        nextClickView = nextView;
        nextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvComment = Utils.findRequiredViewAsType(view, R.id.testgrade_comment, "field 'tvComment'", TextView.class);
        target.testgradeLL = Utils.findRequiredViewAsType(view, R.id.testgrade_ll, "field 'testgradeLL'", LinearLayout.class);
        target.tvGrade = Utils.findRequiredViewAsType(view, R.id.testgrade_grade, "field 'tvGrade'", TextView.class);
        target.ivGif = Utils.findRequiredViewAsType(view, R.id.testgrade_gif, "field 'ivGif'", ImageView.class);
        View errorsView;
        errorsView = Utils.findRequiredView(view, R.id.testgrade_btn_errors, "field 'btnErrors' and method 'onClick'");
        target.btnErrors = Utils.castView(errorsView, R.id.testgrade_btn_errors, "field 'btnErrors'", Button.class);
        errorsClickView = errorsView;
        errorsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        TestGradeActivity target = this.target;
        // Calling unbind a second time throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields keeps the activity from holding views that have been torn down.
        target.back = null;
        target.title = null;
        target.tv = null;
        target.tv2 = null;
        target.btnNext = null;
        target.tvComment = null;
        target.testgradeLL = null;
        target.tvGrade = null;
        target.ivGif = null;
        target.btnErrors = null;

        // Detaching each listener removes the captured reference to the activity from the views.
        backClickView.setOnClickListener(null);
        backClickView = null;
        nextClickView.setOnClickListener(null);
        nextClickView = null;
        errorsClickView.setOnClickListener(null);
        errorsClickView = null;
    }
}
