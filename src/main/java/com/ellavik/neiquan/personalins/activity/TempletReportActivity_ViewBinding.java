/*
 * Connects TempletReportActivity to its inflated layout. The constructor looks up each view by
 * resource id and stores it in the activity's matching field. It attaches debounced click
 * listeners to the back, complete, share and add-image views, and all four forward to the
 * activity's single onClick. Those four views are also kept here so unbind can later detach their
 * listeners. unbind may run once and clears the seventeen activity fields the constructor filled.
 */
package com.ellavik.neiquan.personalins.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.util.utils.X5WebView;

public class TempletReportActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; the null check there is how a second unbind is detected.
     */
    private TempletReportActivity target;

    /**
     * Held only so unbind can remove the listener later. The add-image view has no activity field,
     * so addImageClickView is the only reference to it here.
     */
    private View backClickView;
    private View completeClickView;
    private View shareClickView;
    private View addImageClickView;

    @UiThread
    public TempletReportActivity_ViewBinding(TempletReportActivity target) {
        // Binds against the window's decor view, so every required id must already exist in the
        // activity's content, meaning setContentView has run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TempletReportActivity_ViewBinding(final TempletReportActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException quoting the description string when the id
        // is absent. castView then fails the same way if the view is not an ImageView, so a layout
        // mismatch shows up at bind time rather than at first use.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
        backClickView = view;
        // The anonymous listener captures the final target, which is why unbind must detach it.
        // The debouncing base ignores further clicks that arrive before the next frame, then calls
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_complete, "field 'complete' and method 'onClick'");
        target.complete = Utils.castView(view, R.id.title_complete, "field 'complete'", TextView.class);
        completeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", X5WebView.class);
        target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'recyclerView'", RecyclerView.class);
        target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.xrecyclerview2, "field 'recyclerView2'", RecyclerView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.tvZnum = Utils.findRequiredViewAsType(source, R.id.tv_znum, "field 'tvZnum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_iv, "field 'ivShare' and method 'onClick'");
        target.ivShare = Utils.castView(view, R.id.title_iv, "field 'ivShare'", ImageView.class);
        shareClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivPlay = Utils.findRequiredViewAsType(source, R.id.play, "field 'ivPlay'", ImageView.class);
        target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.current, "field 'tvCurrent'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.total, "field 'tvTotal'", TextView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekBar'", SeekBar.class);
        target.llLuYIn = Utils.findRequiredViewAsType(source, R.id.ll_luyin, "field 'llLuYIn'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        // This view is bound for clicks only, with no field. The activity's onClick must tell it
        // apart from the other three clickable views by its id.
        view = Utils.findRequiredView(source, R.id.iv_addImage, "method 'onClick'");
        addImageClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        TempletReportActivity target = this.target;
        // A second unbind throws instead of quietly clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the views be garbage-collected while the activity object is
        // still referenced.
        target.back = null;
        target.title = null;
        target.complete = null;
        target.webview = null;
        target.notice = null;
        target.recyclerView = null;
        target.recyclerView2 = null;
        target.llContent = null;
        target.tvZnum = null;
        target.ivShare = null;
        target.tvTitle = null;
        target.ivPlay = null;
        target.tvCurrent = null;
        target.tvTotal = null;
        target.seekBar = null;
        target.llLuYIn = null;
        target.scrollView = null;

        // Removing each listener breaks the path from these views back to the activity through the
        // captured target.
        backClickView.setOnClickListener(null);
        backClickView = null;
        completeClickView.setOnClickListener(null);
        completeClickView = null;
        shareClickView.setOnClickListener(null);
        shareClickView = null;
        addImageClickView.setOnClickListener(null);
        addImageClickView = null;
    }
}
