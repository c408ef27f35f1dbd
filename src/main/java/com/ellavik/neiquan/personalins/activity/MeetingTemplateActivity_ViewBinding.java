/*
 * Connects a MeetingTemplateActivity to its layout's views and later undoes the link. The
 * constructor stores the back view, title, list, the three meeting-type tabs and the tab row on
 * the activity's fields. The back view and all three tabs get debounced listeners that call the
 * activity's single onClick, and each of those four views is kept here. unbind clears the fields
 * and those four listeners, and it throws if called a second time.
 */
package com.ellavik.neiquan.personalins.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;

public class MeetingTemplateActivity_ViewBinding implements Unbinder {
    private MeetingTemplateActivity target;

    private View view7f0907fc;
    private View view7f090af6;
    private View view7f090ad0;
    private View view7f090ad7;

    /**
     * Searches the decor view of the activity's window, so the content view must already be set
     * when this constructor runs.
     */
    @UiThread
    public MeetingTemplateActivity_ViewBinding(MeetingTemplateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MeetingTemplateActivity_ViewBinding(final MeetingTemplateActivity target, View source) {
        this.target = target;

        View view;
        // A required view, so binding throws, naming the field and the method, if the layout has
        // no title_back.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
        view7f0907fc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The morning tab shares onClick with the back view, and onClick tells them apart by view
        // id. It is kept in view7f090af6 for unbind.
        view = Utils.findRequiredView(source, R.id.tv_zaohui, "field 'tvZaoHui' and method 'onClick'");
        target.tvZaoHui = Utils.castView(view, R.id.tv_zaohui, "field 'tvZaoHui'", TextView.class);
        view7f090af6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The noon tab is wired the same way and kept in view7f090ad0.
        view = Utils.findRequiredView(source, R.id.tv_wuhui, "field 'tvWuHui' and method 'onClick'");
        target.tvWuHui = Utils.castView(view, R.id.tv_wuhui, "field 'tvWuHui'", TextView.class);
        view7f090ad0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The evening tab is wired the same way and kept in view7f090ad7.
        view = Utils.findRequiredView(source, R.id.tv_xihui, "field 'tvXiHui' and method 'onClick'");
        target.tvXiHui = Utils.castView(view, R.id.tv_xihui, "field 'tvXiHui'", TextView.class);
        view7f090ad7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Only bound, with no listener, because the activity merely hides this row in message
        // mode.
        target.linMeetingType = Utils.findRequiredViewAsType(source, R.id.ll_meetingtype, "field 'linMeetingType'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target and then clearing it makes unbind one-shot, so a repeat call throws
        // instead of reaching views that are already null.
        MeetingTemplateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.recyclerView = null;
        target.tvZaoHui = null;
        target.tvWuHui = null;
        target.tvXiHui = null;
        target.linMeetingType = null;

        // Removing the four listeners stops the views from keeping the activity reachable through
        // the anonymous listeners.
        view7f0907fc.setOnClickListener(null);
        view7f0907fc = null;
        view7f090af6.setOnClickListener(null);
        view7f090af6 = null;
        view7f090ad0.setOnClickListener(null);
        view7f090ad0 = null;
        view7f090ad7.setOnClickListener(null);
        view7f090ad7 = null;
    }
}
