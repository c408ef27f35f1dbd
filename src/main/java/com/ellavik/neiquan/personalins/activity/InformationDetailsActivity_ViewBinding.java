/*
 * Connects an InformationDetailsActivity to its inflated layout. The constructor looks up each
 * required view by resource id, casts it and stores it in the activity's fields, and gives the
 * clickable ones a debouncing click listener. Every listener forwards to the single
 * target.onClick(View), so the activity tells clicks apart by the view passed in. Views that carry
 * a listener are also kept in this object's own fields so unbind() can detach them. unbind() may
 * run only once; afterwards both the activity's view fields and these references are null.
 */
package com.ellavik.neiquan.personalins.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.util.utils.X5WebView;
import com.ellavik.neiquan.personalins.widget.CustomScrollView;
import com.ellavik.neiquan.personalins.widget.FreeView;
import com.pili.pldroid.player.widget.PLVideoView;

/**
 * As the Unbinder for this activity, this object's unbind() is what reverses everything the
 * constructor set up.
 */
public class InformationDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled first thing in unbind(); a null value is how a second
     * unbind() call is detected.
     */
    private InformationDetailsActivity target;

    /**
     * Holds each view that received a click listener, including iv_share and iv_white_tousu, which
     * the activity does not store. unbind() uses these to remove the listeners.
     */
    private View titleBackView;
    private View titleIvView;
    private View whiteBackView;
    private View commentView;
    private View zanView;
    private View zanLiveView;
    private View rlZanView;
    private View shouCangView;
    private View rlCommentView;
    private View coverView;
    private View freeCardView;
    private View playView;
    private View ivPlayView;
    private View closeView;
    private View shareView;
    private View tousuView;

    /**
     * Binds against the window's decor view, so each id below is searched for in the whole window
     * hierarchy. The content view must already be set, or the required lookups fail.
     */
    @UiThread
    public InformationDetailsActivity_ViewBinding(InformationDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InformationDetailsActivity_ViewBinding(final InformationDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when no view with this id exists under
        // source; the quoted text names the field and method in that error message.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
        // castView checks the found view against ImageView and throws if the layout declares a
        // different type under this id.
        target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
        titleBackView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it
        // after this one, so a quick double tap reaches target.onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All clickable views forward to this same handler, so
                // InformationDetailsActivity.onClick must branch on the view's id to know what was
                // tapped.
                target.onClick(p0);
            }
        });
        // title_title is bound as a field only; it gets no click listener and so needs no
        // reference kept for unbind().
        target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_iv, "field 'ivTitle' and method 'onClick'");
        target.ivTitle = Utils.castView(view, R.id.title_iv, "field 'ivTitle'", ImageView.class);
        titleIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_white_back, "field 'ivWhiteBack' and method 'onClick'");
        target.ivWhiteBack = Utils.castView(view, R.id.iv_white_back, "field 'ivWhiteBack'", ImageView.class);
        whiteBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // R.id.title is the title bar container stored in rlTitle as a LinearLayout; it is a
        // different view from title_title, which fills the TextView field title.
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'rlTitle'", LinearLayout.class);
        target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
        // tvComment comes from R.id.tv_comment1 and is clickable, while tvComent further down
        // comes from R.id.tv_comment and has no listener; the two are separate views.
        view = Utils.findRequiredView(source, R.id.tv_comment1, "field 'tvComment' and method 'onClick'");
        target.tvComment = Utils.castView(view, R.id.tv_comment1, "field 'tvComment'", TextView.class);
        commentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
        // Two separate web views are bound: webView is an android WebView from R.id.webview, and
        // webview is an X5WebView from R.id.webview_x5. The field names differ only in letter
        // case.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // The ids in this block do not match their field names, for example rlRecord comes from
        // testquesition_ll4, so the layout must provide the ids exactly as written here.
        target.rlRecord = Utils.findRequiredViewAsType(source, R.id.testquesition_ll4, "field 'rlRecord'", RelativeLayout.class);
        target.tvTime24 = Utils.findRequiredViewAsType(source, R.id.testquest_time24, "field 'tvTime24'", TextView.class);
        target.tvTime4 = Utils.findRequiredViewAsType(source, R.id.testquest_time4, "field 'tvTime4'", TextView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.testquest_seekbar4, "field 'seekBar'", SeekBar.class);
        target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_zan, "field 'tvZan' and method 'onClick'");
        target.tvZan = Utils.castView(view, R.id.tv_zan, "field 'tvZan'", TextView.class);
        zanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zanlive, "field 'tvZanLive' and method 'onClick'");
        target.tvZanLive = Utils.castView(view, R.id.tv_zanlive, "field 'tvZanLive'", TextView.class);
        zanLiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_zan, "field 'rlZan' and method 'onClick'");
        target.rlZan = Utils.castView(view, R.id.rl_zan, "field 'rlZan'", RelativeLayout.class);
        rlZanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_shoucang, "field 'ivShouCang' and method 'onClick'");
        target.ivShouCang = Utils.castView(view, R.id.iv_shoucang, "field 'ivShouCang'", ImageView.class);
        shouCangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llNorthingBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llNorthingBg'", LinearLayout.class);
        target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recyclerview_list, "field 'recyclerViewList'", RecyclerView.class);
        target.tvComentNum = Utils.findRequiredViewAsType(source, R.id.tv_commentnum, "field 'tvComentNum'", TextView.class);
        target.rvLable = Utils.findRequiredViewAsType(source, R.id.rv_lable, "field 'rvLable'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rl_comment, "field 'rlComment' and method 'onClick'");
        target.rlComment = Utils.castView(view, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
        rlCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", CustomScrollView.class);
        target.tvComent = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComent'", TextView.class);
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.VideoView, "field 'mVideoView'", PLVideoView.class);
        // loadingView is kept as a plain View with no cast, so any view type is accepted under
        // R.id.LoadingView.
        target.loadingView = Utils.findRequiredView(source, R.id.LoadingView, "field 'loadingView'");
        view = Utils.findRequiredView(source, R.id.CoverView, "field 'mCoverView' and method 'onClick'");
        target.mCoverView = Utils.castView(view, R.id.CoverView, "field 'mCoverView'", ImageView.class);
        coverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview_x5, "field 'webview'", X5WebView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageView'", ImageView.class);
        target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
        target.llBGXia = Utils.findRequiredViewAsType(source, R.id.ll_bg_xia, "field 'llBGXia'", LinearLayout.class);
        target.llBtm = Utils.findRequiredViewAsType(source, R.id.ll_btm, "field 'llBtm'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // The view under R.id.cardView must be a FreeView and lands in the freeView field. Its
        // listener reference is named freeCardView, so search by id when changing it.
        view = Utils.findRequiredView(source, R.id.cardView, "field 'freeView' and method 'onClick'");
        target.freeView = Utils.castView(view, R.id.cardView, "field 'freeView'", FreeView.class);
        freeCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlGone = Utils.findRequiredViewAsType(source, R.id.rl_gone, "field 'rlGone'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.play, "field 'play' and method 'onClick'");
        target.play = Utils.castView(view, R.id.play, "field 'play'", ImageView.class);
        playView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // iv_play is stored in ivLogo, not in play; the view with id play goes to the play field
        // above, and both route to onClick.
        view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivLogo' and method 'onClick'");
        target.ivLogo = Utils.castView(view, R.id.iv_play, "field 'ivLogo'", ImageView.class);
        ivPlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // seekBarWeb from R.id.seekbar is a second SeekBar, distinct from seekBar bound from
        // R.id.testquest_seekbar4.
        target.seekBarWeb = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekBarWeb'", SeekBar.class);
        target.current = Utils.findRequiredViewAsType(source, R.id.current, "field 'current'", TextView.class);
        target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
        // iv_share is bound for its click only. No activity field receives it, so shareView is the
        // only reference that unbind() can use to detach the listener; iv_white_tousu below works
        // the same way.
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_white_tousu, "method 'onClick'");
        tousuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InformationDetailsActivity target = this.target;
        // A second unbind() finds target already null and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing the fields keeps the guard above effective even if a
        // later step throws.
        this.target = null;

        // Clears every field assigned in the constructor so the activity no longer refers to the
        // views. Activity code that reads these fields after unbinding sees null.
        target.back = null;
        target.title = null;
        target.ivTitle = null;
        target.ivWhiteBack = null;
        target.rlTitle = null;
        target.rlVideo = null;
        target.tvComment = null;
        target.xrecyclerview = null;
        target.webView = null;
        target.tvTitle = null;
        target.tvTime = null;
        target.rlRecord = null;
        target.tvTime24 = null;
        target.tvTime4 = null;
        target.seekBar = null;
        target.popLinear = null;
        target.tvZan = null;
        target.tvZanLive = null;
        target.rlZan = null;
        target.ivShouCang = null;
        target.llNorthingBg = null;
        target.recyclerViewList = null;
        target.tvComentNum = null;
        target.rvLable = null;
        target.rlComment = null;
        target.scrollView = null;
        target.tvComent = null;
        target.mVideoView = null;
        target.loadingView = null;
        target.mCoverView = null;
        target.webview = null;
        target.imageView = null;
        target.framelayout = null;
        target.llBGXia = null;
        target.llBtm = null;
        target.tvName = null;
        target.freeView = null;
        target.rlGone = null;
        target.play = null;
        target.ivLogo = null;
        target.ivClose = null;
        target.seekBarWeb = null;
        target.current = null;
        target.total = null;

        // Removing each listener drops the view's reference to the anonymous listener, which
        // captures target. The local fields are then nulled so this binding releases the views as
        // well.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        titleIvView.setOnClickListener(null);
        titleIvView = null;
        whiteBackView.setOnClickListener(null);
        whiteBackView = null;
        commentView.setOnClickListener(null);
        commentView = null;
        zanView.setOnClickListener(null);
        zanView = null;
        zanLiveView.setOnClickListener(null);
        zanLiveView = null;
        rlZanView.setOnClickListener(null);
        rlZanView = null;
        shouCangView.setOnClickListener(null);
        shouCangView = null;
        rlCommentView.setOnClickListener(null);
        rlCommentView = null;
        coverView.setOnClickListener(null);
        coverView = null;
        freeCardView.setOnClickListener(null);
        freeCardView = null;
        playView.setOnClickListener(null);
        playView = null;
        ivPlayView.setOnClickListener(null);
        ivPlayView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        tousuView.setOnClickListener(null);
        tousuView = null;
    }
}
