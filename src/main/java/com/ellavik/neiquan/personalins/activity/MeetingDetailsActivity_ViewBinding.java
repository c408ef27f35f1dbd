/*
 * Binds the views of a MeetingDetailsActivity to its fields by resource id and connects twelve
 * clickable views to the activity's single onClick handler. The constructor looks up each required
 * view under a root view, checks it against the field's declared type and stores it on the target.
 * Each clickable view is also kept in a field of this object, so that unbind can later detach its
 * listener. unbind is meant to run once, after binding: it nulls every bound field on the activity
 * and every stored view reference, and a second call throws.
 */
package com.ellavik.neiquan.personalins.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;

public class MeetingDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; it stays set until unbind, and null afterwards marks the bindings as
     * already cleared.
     */
    private MeetingDetailsActivity target;
    /**
     * Each of these fields holds a view that received a click listener, so unbind can remove that
     * listener after the activity's own fields have been nulled.
     */
    private View titleBackView;
    private View titleCompleteView;
    private View rlTimeView;
    private View zaoHuiView;
    private View wuHuiView;
    private View xiHuiView;
    private View timeSfView;
    private View rlSfView;
    private View rlTipView;
    private View rlTypeView;
    private View ivMobanView;
    private View titleComplete2View;

    @UiThread
    public MeetingDetailsActivity_ViewBinding(MeetingDetailsActivity target) {
        // The window's decor view is used as the search root, so any view in the activity's
        // content can be found by id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MeetingDetailsActivity_ViewBinding(final MeetingDetailsActivity target, View source) {
        this.target = target;

        // Reused for every clickable lookup, because the same view is both cast into a field and
        // given a listener.
        View view;
        // findRequiredView fails with an exception when the id is absent from the layout; the
        // description string only serves to name the field and method in that error.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
        titleBackView = view;
        // Debouncing drops further clicks that arrive before the current one has been handled, so
        // a rapid double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this constructor forwards to the same onClick, which must tell
                // the views apart by their ids.
                target.onClick(p0);
            }
        });
        // Views that only need a field and no listener are looked up and type-checked in one call.
        target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_complete, "field 'tvComplete' and method 'onClick'");
        target.tvComplete = Utils.castView(view, R.id.title_complete, "field 'tvComplete'", TextView.class);
        titleCompleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The two EditText fields and several plain text labels are bound without handlers; the
        // activity reads or updates them directly.
        target.editText = Utils.findRequiredViewAsType(source, R.id.meeting_et, "field 'editText'", EditText.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.meeting_time, "field 'tvTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_time, "field 'rlTime' and method 'onClick'");
        target.rlTime = Utils.castView(view, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
        rlTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTvSize = Utils.findRequiredViewAsType(source, R.id.tv_tvsize, "field 'tvTvSize'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_zaohui, "field 'tvZaoHui' and method 'onClick'");
        target.tvZaoHui = Utils.castView(view, R.id.tv_zaohui, "field 'tvZaoHui'", TextView.class);
        zaoHuiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wuhui, "field 'tvWuHui' and method 'onClick'");
        target.tvWuHui = Utils.castView(view, R.id.tv_wuhui, "field 'tvWuHui'", TextView.class);
        wuHuiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xihui, "field 'tvXiHui' and method 'onClick'");
        target.tvXiHui = Utils.castView(view, R.id.tv_xihui, "field 'tvXiHui'", TextView.class);
        xiHuiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.meeting_tim_sf, "field 'tvTimeSf' and method 'onClick'");
        target.tvTimeSf = Utils.castView(view, R.id.meeting_tim_sf, "field 'tvTimeSf'", TextView.class);
        timeSfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.meeting_et_title, "field 'etTitle'", EditText.class);
        target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
        target.tvMeetingTip = Utils.findRequiredViewAsType(source, R.id.meeting_tip, "field 'tvMeetingTip'", TextView.class);
        target.tvMeetingType = Utils.findRequiredViewAsType(source, R.id.meeting_type, "field 'tvMeetingType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_sf, "field 'rlSf' and method 'onClick'");
        target.rlSf = Utils.castView(view, R.id.rl_sf, "field 'rlSf'", RelativeLayout.class);
        rlSfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_tip, "field 'rlTip' and method 'onClick'");
        target.rlTip = Utils.castView(view, R.id.rl_tip, "field 'rlTip'", RelativeLayout.class);
        rlTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_type, "field 'rlType' and method 'onClick'");
        target.rlType = Utils.castView(view, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
        rlTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_moban, "field 'ivMoban' and method 'onClick'");
        // castView checks the view against RelativeLayout, the field's declared type, so the
        // layout must have that kind of view under this id or binding fails.
        target.ivMoban = Utils.castView(view, R.id.iv_moban, "field 'ivMoban'", RelativeLayout.class);
        ivMobanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The three right-side image views are bound only as fields; no listener is attached to
        // them.
        target.ivRight2 = Utils.findRequiredViewAsType(source, R.id.iv_right2, "field 'ivRight2'", ImageView.class);
        target.ivRight3 = Utils.findRequiredViewAsType(source, R.id.iv_right3, "field 'ivRight3'", ImageView.class);
        target.ivRight4 = Utils.findRequiredViewAsType(source, R.id.iv_right4, "field 'ivRight4'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.title_complete2, "field 'tvComplete2' and method 'onClick'");
        target.tvComplete2 = Utils.castView(view, R.id.title_complete2, "field 'tvComplete2'", TextView.class);
        titleComplete2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.tvTitleSize = Utils.findRequiredViewAsType(source, R.id.tv_titlesiez, "field 'tvTitleSize'", TextView.class);
        target.tvContentSize = Utils.findRequiredViewAsType(source, R.id.tv_contentsiez, "field 'tvContentSize'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is taken before this.target is cleared, so the activity's fields can still
        // be reached below.
        MeetingDetailsActivity target = this.target;
        // A second unbind, or an unbind after a failed one, stops here instead of dereferencing a
        // cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so any later call takes the exception path above.
        this.target = null;

        // Nulling the fields leaves the activity holding no references to views from a layout that
        // is being torn down.
        target.back = null;
        target.title = null;
        target.tvComplete = null;
        target.editText = null;
        target.tvTime = null;
        target.rlTime = null;
        target.tvTvSize = null;
        target.tvZaoHui = null;
        target.tvWuHui = null;
        target.tvXiHui = null;
        target.tvTimeSf = null;
        target.etTitle = null;
        target.popLinear = null;
        target.tvMeetingTip = null;
        target.tvMeetingType = null;
        target.rlSf = null;
        target.rlTip = null;
        target.rlType = null;
        target.ivMoban = null;
        target.ivRight2 = null;
        target.ivRight3 = null;
        target.ivRight4 = null;
        target.tvComplete2 = null;
        target.llTop = null;
        target.tvTitleSize = null;
        target.tvContentSize = null;

        // The anonymous listeners capture the activity, so removing them keeps the views from
        // holding on to it; each stored view reference is then dropped.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        titleCompleteView.setOnClickListener(null);
        titleCompleteView = null;
        rlTimeView.setOnClickListener(null);
        rlTimeView = null;
        zaoHuiView.setOnClickListener(null);
        zaoHuiView = null;
        wuHuiView.setOnClickListener(null);
        wuHuiView = null;
        xiHuiView.setOnClickListener(null);
        xiHuiView = null;
        timeSfView.setOnClickListener(null);
        timeSfView = null;
        rlSfView.setOnClickListener(null);
        rlSfView = null;
        rlTipView.setOnClickListener(null);
        rlTipView = null;
        rlTypeView.setOnClickListener(null);
        rlTypeView = null;
        ivMobanView.setOnClickListener(null);
        ivMobanView = null;
        titleComplete2View.setOnClickListener(null);
        titleComplete2View = null;
    }
}
