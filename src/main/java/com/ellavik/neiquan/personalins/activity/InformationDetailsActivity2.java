/*
 * Shows one news item: its header, its body and its comment thread, and lets the user like, save,
 * share, report, comment on it and add it to a study plan. onCreate binds the views and builds the
 * lists, then fires the detail, read-count and first comment-page requests; each Volley success
 * callback then fills or updates the screen. The detail's type picks the body: a flattened list of
 * scene rows with their own audio, a web page whose audio links open a floating player, a
 * recorded-audio header, or a PLVideoView. Three players share state through fields: mPlayer for
 * the record and scene audio, player for web audio, and the video view. Time on screen and the
 * likes, comments, shares and saves made are tracked in fields. onDestroy stores a history entry
 * in preferences and, after more than ten seconds, posts a usage record.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.InformationCommentListAdapter;
import com.ellavik.neiquan.personalins.adapter.InformationLableAdapter;
import com.ellavik.neiquan.personalins.adapter.InformationRecycleAdapter;
import com.ellavik.neiquan.personalins.adapter.ReportRecordsAdapter;
import com.ellavik.neiquan.personalins.info.BuriedPointInfo;
import com.ellavik.neiquan.personalins.info.DesInfo;
import com.ellavik.neiquan.personalins.info.EaseUser;
import com.ellavik.neiquan.personalins.info.InformationInfo;
import com.ellavik.neiquan.personalins.info.StringBean;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.info.TeamListInfo;
import com.ellavik.neiquan.personalins.info.TopicInfo;
import com.ellavik.neiquan.personalins.service.IMusicService;
import com.ellavik.neiquan.personalins.util.DialogUtil;
import com.ellavik.neiquan.personalins.util.GlideUtil;
import com.ellavik.neiquan.personalins.util.LogUtil;
import com.ellavik.neiquan.personalins.util.PopupWindowUtil;
import com.ellavik.neiquan.personalins.util.ScreenUtil;
import com.ellavik.neiquan.personalins.util.TextDrawableUtil;
import com.ellavik.neiquan.personalins.util.TimeUtil;
import com.ellavik.neiquan.personalins.util.ToastUtil;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;
import com.ellavik.neiquan.personalins.widget.AlertDialog;
import com.ellavik.neiquan.personalins.widget.CustomScrollView;
import com.ellavik.neiquan.personalins.widget.FreeView;
import com.ellavik.neiquan.personalins.widget.MediaController;
import com.pili.pldroid.player.PLOnAudioFrameListener;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PLOnVideoFrameListener;
import com.pili.pldroid.player.widget.PLVideoView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class InformationDetailsActivity2 extends BaseActivity implements XRecyclerView.LoadingListener, InformationCommentListAdapter.OnItemViewClickListener,
    InformationCommentListAdapter.OnItemClickListener, View.OnClickListener, InformationRecycleAdapter.OnItemClickListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnBufferingUpdateListener, CustomScrollView.OnScrollChangeListener,
    ReportRecordsAdapter.OnItemViewClickListener{
    /**
     * Taken from the activity itself so that callbacks in anonymous classes can pass a Context
     * without qualifying this.
     */
    private Context context = InformationDetailsActivity2.this;

    private InformationLableAdapter    informationLableAdapter;
    private List<TopicInfo.ListInfo>   lableList            = new ArrayList<>();
    private InformationRecycleAdapter  informationAdapterTop;
    private List<TopicInfo.ListInfo>   itemInfos                    = new ArrayList<>();
    private static ArrayList<String>   mList                        = new ArrayList<>();
    private List<TopicInfo.ListInfo>   wonderfulList                         = new ArrayList<>();
    private InformationCommentListAdapter informationCommentListAdapter;
    /**
     * Static, and found by id in initView rather than bound by ButterKnife. It is the seek bar of
     * the recorded-audio header driven by mHandler message 0, and setSeekBarListener relies on
     * initView having run first.
     */
    private static SeekBar seekBar;
    private PopupWindow sharePop;
    private View AddView;
    private TextView    addFriend, addGroup;
    private LinearLayoutManager layoutManager;
    private ReportRecordsAdapter reportRecordsAdapter;
    @BindView(R.id.title_iv)
    ImageView ivTitle;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commentnum)
    TextView tvComentNum;
    @BindView(R.id.tv_comment)
    TextView tvComent;
    @BindView(R.id.tv_comment1)
    TextView tvComment;
    @BindView(R.id.iv_shoucang)
    ImageView ivShouCang;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_addStudy)
    TextView tvAddStudy;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerViewList;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.ll_bg)
    LinearLayout llNorthingBg;
    @BindView(R.id.rv_lable)
    RecyclerView rvLable;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.super_play1)
    ImageView ivvSuperPlay10;
    @BindView(R.id.iv_white_back)
    ImageView ivWhiteBack;
    @BindView(R.id.tv_play10)
    TextView tvPlay10;
    @BindView(R.id.super_play2)
    ImageView ivvSuperPlay20;
    @BindView(R.id.tv_play20)
    TextView tvPlay20;
    @BindView(R.id.scroll_view)
    CustomScrollView scrollView;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    @BindView(R.id.rl_playAll)
    RelativeLayout rlPlayAll;
    @BindView(R.id.tv_zan)
    TextView tvZan;
    @BindView(R.id.rl_gone)
    RelativeLayout rlGone;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.recyclerViewRecody)
    RecyclerView   recyclerViewRecod;
    @BindView(R.id.spech)
    LinearLayout       llSpech;
    @BindView(R.id.tv_spech)
    TextView           tvSpech;
    @BindView(R.id.iv_spech)
    ImageView          ivSpech;
    @BindView(R.id.framelayout)
    FrameLayout        framelayout;
    @BindView(R.id.testquesition_ll4)
    RelativeLayout     rlRecord;
    @BindView(R.id.rl_zan)
    RelativeLayout     rlZan;
    @BindView(R.id.rl_comment)
    RelativeLayout     rlComment;
    @BindView(R.id.ll_play10)
    LinearLayout       llPlay10;
    @BindView(R.id.ll_play20)
    LinearLayout       llPlay20;
    @BindView(R.id.title)
    LinearLayout       rlTitle;
    @BindView(R.id.tv_zanlive)
    TextView           tvZanLive;
    @BindView(R.id.iv_play)
    ImageView          ivLogo;
    /**
     * Play button of the recorded-audio header. Like seekBar it is static and looked up in
     * initView, and initPlay() attaches its click handler.
     */
    private static ImageView ivPlay;
    @BindView(R.id.testquest_time4)
    TextView           tvTime4;
    @BindView(R.id.testquest_time24)
    TextView           tvTime24;
    @BindView(R.id.CoverView)
    ImageView          mCoverView;
    @BindView(R.id.VideoView)
    PLVideoView        mVideoView;
    @BindView(R.id.LoadingView)
    View               loadingView;
    @BindView(R.id.imageview)
    ImageView          imageView;
    @BindView(R.id.ll_btm)
    LinearLayout       llBtm;
    private String     id;
    private LinearLayout llTouSu, llAdd;
    private TextView tvDiss, tvSend;
    private EditText etContent;
    private String   html;
    private String titlestr;
    private String zanNum;

    private String type;
    private String TAG = "tag";
    /**
     * Toggled by the speed button over the video. true means the video is running at double speed
     * and the label reads x2.0.
     */
    private boolean isSpech = false;
    private boolean mIsLiveStreaming = false;
    private String videoUrl = "http://gslb.miaopai.com/stream/ed5HCfnhovu3tyIQAiv60Q__.mp4";
    /**
     * One MediaPlayer shared by the recorded-audio header (initPlay()) and the scene rows
     * (initPlay with four arguments). Starting either one replaces or releases the other's player,
     * and mHandler checks this field for null before each tick.
     */
    private MediaPlayer mPlayer;
    /**
     * Last page number the server reported for the comment list. Load-more asks for the page after
     * it, and a refresh resets it to 1.
     */
    private int currentpage = 1;
    /**
     * Copied from each comment-page response. onScrollToEnd loads another page only while it is
     * true.
     */
    private boolean hasNext;
    private String  audioUrl   = "";
    /**
     * true while the item is in the user's saved list. The save icon calls DeteteCollHead when it
     * is true and CollHead when it is false.
     */
    private boolean isColl     = false;
    /**
     * Chooses what tv_send posts: a complaint when true, a comment when false. Opening the comment
     * box sets it false, and the report row in the popup sets it true.
     */
    private boolean isTouSu    = true;
    /**
     * Set once the recorded-audio player has prepared. Until then, mHandler ticks only show the
     * play icon.
     */
    private boolean isTrue    = false;//是否播放
    /**
     * Set when the header play button is tapped. The next mHandler tick that finds the player
     * prepared starts playback, clears the flag and stops the spinner, so a tap made before
     * preparation finishes still starts audio later.
     */
    private boolean isStart = false;//判断是否播放

    /**
     * Posts runnable TIME milliseconds after the video is prepared, which hides the cover.
     * onDestroy removes the pending runnable.
     */
    private Handler            handler1 = new Handler();
    private int TIME=5000;
    /**
     * true while the video frame fills the screen height. onClickSwitchScreen flips it.
     */
    private boolean isMax = false;

    /**
     * Service connection and binder for a music service. onServiceConnected casts the binder to
     * IMusicService.
     */
    private bindServiceConn mConn;
    private IMusicService   mService;
    /**
     * Set true by a click on a comment row. onDestroy unbinds mConn only while this is still
     * false.
     */
    private boolean         isBound  = false;

    //埋点
    private String isComment              = "2";//评论
    /**
     * Usage flags sent with the report from onDestroy. They start at "2" and become "1" when a
     * comment, like, share or save succeeds in this visit.
     */
    private String isLike              = "2";//点赞
    private String isShare              = "2";//分享
    private String isCollection         = "2";//收藏
    /**
     * Start of the interval that is currently being counted as time on screen. The pause, resume
     * and completion paths shift it as they move time into utime.
     */
    private long   bStartTime           = 0;//总进入时长开始时间
    /**
     * Moment the screen was created. It is sent as the start time of the usage and history
     * records.
     */
    private long   tStartTime           = 0;//整个开始时长开始时间
    /**
     * Screen time already banked from earlier intervals. onDestroy adds the open interval (now
     * minus bStartTime) to it and reports only if the sum is over 10 seconds.
     */
    private long   utime           = 0;//中间停留时间
    /**
     * true while the web-page audio in the floating card is playing. onPause banks screen time
     * only when it is false, so time spent listening keeps counting while the app is in the
     * background.
     */
    private boolean isPlay = false;
    /**
     * Set by onPause and cleared by onResume, so onResume can tell a return from the background
     * from the first resume.
     */
    private boolean isPause = false;

    //处理业务
    private boolean isOpenView = true;
    /**
     * Rows of the scene list built from a type "3" detail. Each group contributes a title-only row
     * and then its scenes, and position indexes into this list for playback.
     */
    private List<TeamListInfo.ResponseInfoBean> saleListInfoList = new ArrayList<>();
    private List<TeamListInfo.ResponseInfoBean> saleListChartList = new ArrayList<>();
    /**
     * For the scene row now playing, true means its own audioUrl is playing (or is next), and
     * false means its systemAudioUrl is playing. On completion the row's audioUrl follows, and
     * after that the next row starts.
     */
    private boolean isTwo = false;
    private boolean isAll = true;
    /**
     * The two speed toggles for the web audio exclude each other: turning on one turns off the
     * other. Turning either off sets the speed back to 1.0.
     */
    private boolean isSuperPlay10 = false;
    private boolean isSuperPlay20 = false;
    @BindView(R.id.play)
    ImageView        play;
    @BindView(R.id.iv_close)
    ImageView        ivClose;
    @BindView(R.id.iv_down)
    ImageView        ivDown;
    @BindView(R.id.current)
    TextView         current;
    @BindView(R.id.total)
    TextView         total;
    @BindView(R.id.seekbar)
    SeekBar          seekBarWeb;
    /**
     * Player for audio linked from the web page. initTotal and play create it, completion and
     * onDestroy release it, and the timer task reads its position.
     */
    private MediaPlayer      player;
    /**
     * Ticks once a second while the web audio plays, so that myhandler can move seekBarWeb. It is
     * cancelled on pause, on completion and in onDestroy.
     */
    private Timer            timer;
    /**
     * URL of the web audio now loaded. It is used to skip reloading the same link, to resume
     * play() and to save history in onDestroy.
     */
    private String           localUrl;
    /**
     * History entry saved earlier for this item, found by initHistorica. When its playUrl matches
     * localUrl, playback resumes at its playTime.
     */
    private BuriedPointInfo.ResponseInfoBean HistoricalinfoBean;
    @BindView(R.id.cardView)
    FreeView freeView;

    @BindView(R.id.ll_bg_xia)
    LinearLayout llBGXia;

    @BindView(R.id.webview_x5)
    WebView webview;

    /**
     * Binding comes first because initView reads the bound views. Both start times are taken
     * before any request is sent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_informationdetails);
        ButterKnife.bind(this);
        // Both clocks start here. bStartTime may later be shifted by the pause accounting, while
        // tStartTime stays as the true start.
        bStartTime = System.currentTimeMillis();
        tStartTime = System.currentTimeMillis();
        initView();
        initAddView();
        setSeekBarListener();
        // Runs after initView because it matches history entries against id, which initView reads
        // from the intent. The detail response arrives asynchronously, so the entry is set before
        // web audio is prepared.
        initHistorica();
    }


    /**
     * Reads the intent, adapts the toolbar to the user's identity, sets up the three lists and the
     * web view, and starts the detail, read-count and comment requests. It also wires the
     * web-audio seek bar.
     */
    @Override
    protected void initView() {
        super.initView();

        ivSpech.setColorFilter(context.getResources().getColor(R.color.white));
        scrollView.setOnScrollChangeListener(this);
        // These two are looked up by hand rather than through ButterKnife and are kept in static
        // fields that the handler and listeners use.
        ivPlay = (ImageView) findViewById(R.id.testquest_play4);
        seekBar = (SeekBar) findViewById(R.id.testquest_seekbar4);
        //数据加载
        id = getIntent().getStringExtra("id");
        // id is the consultation id sent with every request, and type comes from the caller. "2"
        // makes play-all start at row 1, and "task" adds task ids to the usage record and triggers
        // the refresh broadcast.
        type = getIntent().getStringExtra("type");
        title.setText("");
        ivTitle.setImageDrawable(getResources().getDrawable(R.mipmap.point_nav_shequxq));
        ivTitle.setVisibility(View.VISIBLE);
        // Identity comes from shared preferences. "TL" shows the add-to-study button and "TSR"
        // hides share, and other values leave the defaults unchanged.
        if (MyApplication.spUtil.get("identity").equals("TL")) {
            tvAddStudy.setVisibility(View.VISIBLE);
        } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
            ivShare.setVisibility(View.GONE);
        }

        //自定义的LinearLayoutManager
        layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                //禁止RecyclerView滑动
                return false;
            }
        };
        // The scene list cannot scroll by itself, so it scrolls with the outer CustomScrollView.
        // This field is also used later to find a row's view by its adapter position.
        recyclerViewRecod.setLayoutManager(layoutManager);

        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, LinearLayoutManager.VERTICAL);
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setLoadingListener(this);

        // This local shadows the field. The field keeps belonging to recyclerViewRecod, and this
        // second manager goes to recyclerViewList.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewList.setLayoutManager(layoutManager);

        // Nested scrolling is turned off so that the outer scroll view moves the comments. The end
        // of the list is detected through onScrollToEnd instead.
        xrecyclerview.setHasFixedSize(true);
        xrecyclerview.setNestedScrollingEnabled(false);
        // 标签
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(context);
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvLable.setLayoutManager(layoutManager1);

        // Above KITKAT the webView view is used and its client is the first branch of initWebView.
        // On older systems the second view, webview, and its own client are used. postHead loads
        // the page into the same choice.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT){
            initWebView(true);
        }else {
            initWebView(false);
        }
        // 获取网页信息
        postHead();
        //阅读量
        SaveHead();
        // 评论列表
        settingContent();

        // The seek is applied only when the user lets go. The player is paused, moved and
        // restarted, and the time label is set from the bar.
        seekBarWeb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (player != null) {
                    player.pause();
                    player.seekTo(seekBar.getProgress());
                    player.start();
                }
                // The default time zone's raw offset is subtracted from the position before it is
                // handed to TimeUtil. myhandler makes the same adjustment, so the label reads the
                // same whether a drag or the timer last set it.
                current.setText(TimeUtil.getTimeByMillSecond(seekBar.getProgress() - TimeZone.getDefault().getRawOffset()));
            }

        });
    }


    /**
     * One switch for all clicks. The ids in the annotation are bound by ButterKnife, while tv_diss
     * and tv_send live in the popup and reach here because initAddView registers this activity as
     * their listener.
     */
    @Override
    @OnClick({R.id.rl_comment, R.id.iv_shoucang, R.id.iv_white_tousu, R.id.iv_share, R.id.tv_zan, R.id.rl_zan, R.id.title_back, R.id.iv_white_back, R.id.tv_addStudy, R.id.title_iv, R.id.spech, R.id.ll_play10, R.id.ll_play20, R.id.CoverView, R.id.rl_playAll, R.id.tv_zanlive,R.id.iv_play, R.id.play, R.id.iv_close,R.id.iv_down,R.id.cardView,R.id.tv_comment1})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_comment:
                // Posting the scroll defers it until the pending layout pass, so tvComent.getTop()
                // is read after the views are laid out.
                new Handler().post(new Runnable() {
                    public void run() {
                        scrollView.scrollTo(0, tvComent.getTop());
                    }
                });
                break;
            case R.id.spech:
                //倍速播放，速度高16位为分子、低16位为分母
                if (isSpech) {
                    // By the rule above, 0x00010001 is 1/1, normal speed, and 0x00020001 below is
                    // 2/1, double speed.
                    mVideoView.setPlaySpeed(0x00010001);
                    isSpech = false;
                    tvSpech.setText("");
                    tvSpech.setTextColor(getResources().getColor(R.color.white));
                    ivSpech.setColorFilter(context.getResources().getColor(R.color.white));
                } else {
                    mVideoView.setPlaySpeed(0x00020001);
                    isSpech = true;
                    tvSpech.setText("x2.0");
                    tvSpech.setTextColor(getResources().getColor(R.color.color3b97fb));
                    ivSpech.setColorFilter(context.getResources().getColor(R.color.color3b97fb));
                }
                break;
            // Sharing is marked in the usage flags as soon as the share screen opens. The item id
            // and title travel to ShareActivity as Gson JSON of an EaseUser that wraps a DesInfo
            // of type "news".
            case R.id.iv_share:
                isShare = "1";
                DesInfo desInfo = new DesInfo();
                EaseUser easeUser = new EaseUser();
                desInfo.setNewsId(id);
                desInfo.setTitle(titlestr);
                desInfo.setAccountType("news");
                easeUser.setDetails(desInfo);

                String easeuser = new Gson().toJson(easeUser,
                        EaseUser.class);
                ShareActivity.startIntent(context,easeuser);
                break;
            case R.id.title_back:
            case R.id.iv_white_back:
                finish();
                break;
            case R.id.iv_shoucang:
                // isColl was set from the detail response and is updated by the save and unsave
                // callbacks. The icon changes only after the server answers.
                if (isColl) {
                    DeteteCollHead();
                } else {
                    CollHead();
                }
                break;
            case R.id.iv_white_tousu:
            case R.id.title_iv:
                // Both report buttons open the shared popup in its menu state: the add row is
                // shown and the text input is hidden.
                llAdd.setVisibility(View.VISIBLE);
                llTouSu.setVisibility(View.GONE);
                sharePop = PopupWindowUtil.showPopImg3(context, AddView, popLinear);
                break;
            //播放加速
            case R.id.ll_play10:
                // Speeds go to the web-audio player through setPlaySpeed: this toggle gives 2.0
                // and ll_play20 gives 3.0. On API levels below 23, or with no player, the label
                // changes but the speed does not.
                if (isSuperPlay10) {
                    isSuperPlay10 = false;
                    ivvSuperPlay10.setImageDrawable(getResources().getDrawable(R.mipmap.superplay_nor));
                    tvPlay10.setTextColor(getResources().getColor(R.color.color2a2a2a));
                    setPlaySpeed(1.0f);
                } else {
                    isSuperPlay10 = true;
                    ivvSuperPlay10.setImageDrawable(getResources().getDrawable(R.mipmap.superplay));
                    tvPlay10.setTextColor(getResources().getColor(R.color.color3b97fb));

                    isSuperPlay20 = false;
                    ivvSuperPlay20.setImageDrawable(getResources().getDrawable(R.mipmap.superplay_nor));
                    tvPlay20.setTextColor(getResources().getColor(R.color.color2a2a2a));

                    setPlaySpeed(2.0f);
                }
                break;
            case R.id.ll_play20:
                if (isSuperPlay20) {
                    isSuperPlay20 = false;
                    ivvSuperPlay20.setImageDrawable(getResources().getDrawable(R.mipmap.superplay_nor));
                    tvPlay20.setTextColor(getResources().getColor(R.color.color2a2a2a));
                    setPlaySpeed(1.0f);
                } else {
                    isSuperPlay20 = true;
                    ivvSuperPlay20.setImageDrawable(getResources().getDrawable(R.mipmap.superplay));
                    tvPlay20.setTextColor(getResources().getColor(R.color.color3b97fb));
                    isSuperPlay10 = false;
                    ivvSuperPlay10.setImageDrawable(getResources().getDrawable(R.mipmap.superplay_nor));
                    tvPlay10.setTextColor(getResources().getColor(R.color.color2a2a2a));
                    setPlaySpeed(3.0f);
                }
                break;
            case R.id.tv_addStudy:
                saveStudy();
                break;
            // The logo shows or hides the rlGone panel, and isOpenView tracks the current state.
            case R.id.iv_play:
                if (isOpenView) {
                    rlGone.setVisibility(View.GONE);
                    isOpenView = false;
                }else{
                    rlGone.setVisibility(View.VISIBLE);
                    isOpenView = true;
                }
                break;
            // The cover image doubles as the play and pause button for the video. Its icon shows
            // the action the next tap will take.
            case R.id.CoverView:
                if (mVideoView.isPlaying()) {
                    mVideoView.pause();
                    mCoverView.setImageDrawable(getResources().getDrawable(R.mipmap.play_shipin));
                } else {
                    mVideoView.start();
                    mCoverView.setImageDrawable(getResources().getDrawable(R.mipmap.stop_shipin));
                }
                break;
            case R.id.tv_zanlive:
            case R.id.rl_zan:
            case R.id.tv_zan:
                FadHead();
                break;
            // Play-all starts at row 1 when type is "2" and at row 0 otherwise. A row with a
            // system audio URL plays it first (isTwo false); a row without one plays its own
            // audioUrl (isTwo true). The completion chain in initPlay then runs on through the
            // rows.
            case R.id.rl_playAll:
                if (!TextUtils.isEmpty(type) && type.equals("2")) {
                    position = 1;
                }else{
                    position = 0;
                }

                // The row view is fetched from the record list's layout manager, so the row must
                // have a laid-out view for its play icon, seek bar and time label to be found.
                if (position < saleListInfoList.size()) {
                    View view1 = layoutManager.findViewByPosition(position);
                    ImageView imageView = (ImageView) view1.findViewById(R.id.iv_play);
                    SeekBar mSetSeekBar = (SeekBar) view1.findViewById(R.id.seekbar);
                    TextView textView = (TextView) view1.findViewById(R.id.time2);
                    if (TextUtils.isEmpty(saleListInfoList.get(position).systemAudioUrl)) {
                        isTwo = true;
                        initPlay(saleListInfoList.get(position).audioUrl, mSetSeekBar, imageView, textView);
                    } else {
                        isTwo = false;
                        initPlay(saleListInfoList.get(position).systemAudioUrl, mSetSeekBar, imageView, textView);
                    }
                }
                break;
            // Closing the card pauses the web audio, does the same screen-time banking as the
            // pause button, and hides the card. The player itself is kept.
            case R.id.iv_close:
                if (player != null) {
                    if (player.isPlaying()) {
                        player.pause();
                        play.setImageResource(R.mipmap.icon_bofang_des);
                        if (timer != null) {
                            timer.cancel();
                        }
                        isPlay = false;
                        if (bStartTime > 0 ){
                            long curtime = System.currentTimeMillis();
                            // The 10 seconds taken off utime are put back by moving bStartTime 10
                            // seconds earlier, so the total is unchanged. Example: a pause 60 s in
                            // makes utime 50,000, and onDestroy 5 s later adds 15,000, giving
                            // 65,000 ms.
                            utime = (curtime - bStartTime)+utime-10*1000;
                            bStartTime = (System.currentTimeMillis()-10*1000);
                        }
                    }
                }

                freeView.setVisibility(View.GONE);
                break;
            case R.id.iv_down:
                // Opens the web audio's URL in an outside app, and only once a link has been
                // loaded.
                if (!TextUtils.isEmpty(localUrl)){
                    toWeb(localUrl);
                }

                break;
            case R.id.cardView:
                // isDrag tells a drag of the floating card from a tap. Only a tap reopens the
                // rlGone panel.
                if (!freeView.isDrag()) {
                    rlGone.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.play:
                // A tap with a player present toggles play and pause. A resume continues from the
                // seek bar position and starts a fresh one-second timer.
                if (!freeView.isDrag() && player != null) {
                    if (player.isPlaying()) {
                        player.pause();
                        play.setImageResource(R.mipmap.icon_bofang_des);
                        if (timer != null) {
                            timer.cancel();
                        }
                        isPlay = false;
                        if (bStartTime > 0 ){
                            long curtime = System.currentTimeMillis();
                            utime = (curtime - bStartTime)+utime-10*1000;
                            bStartTime = (System.currentTimeMillis()-10*1000);
                        }
                    } else {
                        isPlay = true;
                        play.setImageResource(R.mipmap.icon_zhanting);
                        player.seekTo(seekBarWeb.getProgress());
                        player.start();
                        timer = new Timer();
                        timer.schedule(new MyTimerTask(), 0, 1000);
                    }
                } else {
                    // Reached while the card is dragged or when no player exists, for example
                    // after playback has completed. The audio is prepared again from localUrl.
                    initTotal(this.localUrl);
                }
                break;
            // Opens the popup in input mode for a comment. Setting isTouSu false makes tv_send
            // post a comment rather than a complaint.
            case R.id.tv_comment1:
                isTouSu = false;
                llAdd.setVisibility(View.GONE);
                llTouSu.setVisibility(View.VISIBLE);
                etContent.setHint("请输入您的评论");
                sharePop = PopupWindowUtil.showPopImg3(context, AddView, popLinear);
                break;
            case R.id.tv_diss:
                PopupWindowUtil.dismiss(context, sharePop, popLinear);
                break;
            case R.id.tv_send:
                PopupWindowUtil.dismiss(context, sharePop, popLinear);
                // The popup is closed before the request goes out. The text is read from etContent
                // inside the request method.
                if (isTouSu) {
                    //投诉
                    ComplaintConsulta();
                } else {
                    // 评论
                    SaveComment();
                }
                break;
            default:
                break;

        }
    }

    /**
     * Changes the web-audio player's speed through PlaybackParams, which exists from API 23. It
     * returns false on older systems or if the call throws, and a null player ends up in the catch
     * block too.
     */
    private boolean setPlaySpeed(float speed) {
        boolean result = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ) {
            try {
                PlaybackParams pp = player.getPlaybackParams();
                pp.setSpeed(speed);
                player.setPlaybackParams(pp);
                result = true;
            } catch (Exception e) {
                Log.e(TAG, "setPlaySpeed: ", e);
            }
        }
        return result;
    }
    /**
     * Hands the link to any app that handles ACTION_VIEW for that URI.
     */
    private void toWeb(String link){
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(link);
        intent.setData(content_url);
        startActivity(intent);
    }
    /**
     * Entry point for other screens. The id extra is the consultation id and the type extra is
     * read into the type field in initView.
     */
    public static void startIntent(Context context, String id, String type) {
        Intent intent = new Intent(context, InformationDetailsActivity2.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    //情报详情
    public void postHead() {
        // Loads the item detail. Success hides the error panel and fills the header, labels,
        // recommendations, study, like and save state, and then the body picked by the detail's
        // type. Any other code shows the error panel and hides the bottom bar.
        Map<String, Object> params = new HashMap<>();
        params.put("consultationId", id);
        params.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String paramsJson = gson.toJson(params);
        try {
            // Each request builder here goes the same way: a parameter map, then Gson JSON, then a
            // JSONObject stored in the shared myJsonObject field that Volley sends.
            myJsonObject = new JSONObject(paramsJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLisNO(context, "https://app-server.example:8088/telephone-operator/consultation/info.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功yrl" + response);
                DialogUtil.dismissLoading();

                InformationInfo info = new Gson().fromJson(response.toString(), InformationInfo.class);
                if (info.code.equals("0")) {
                    llBGXia.setVisibility(View.GONE);
                    // Type "3" carries its scene data as a JSON string in content, parsed here as
                    // a TeamInfo bean. Any other type is shown as a web page built from the item
                    // id.
                    if (!TextUtils.isEmpty(info.response.info.type) && info.response.info.type.equals("3")) {
                        TeamInfo.ResponseInfoBean mBean = new Gson().fromJson(info.response.info.content, TeamInfo.ResponseInfoBean.class);
                        saleListChartList = mBean.sceneChartList;
                        // Flattening runs only if the first group has scenes. Example: group A
                        // with 2 scenes and group B with 1 give 5 rows: A title, A1, A2, B title,
                        // B1. The title rows are new beans holding only flowTitle.
                        if (mBean.sceneContentList != null && mBean.sceneContentList.size() > 0 && mBean.sceneContentList.get(0).sceneList != null && mBean.sceneContentList.get(0).sceneList.size() > 0) {
                            for (int i = 0; i < mBean.sceneContentList.size(); i++) {
                                TeamListInfo.ResponseInfoBean responseInfoBean = new TeamListInfo.ResponseInfoBean();
                                responseInfoBean.flowTitle = mBean.sceneContentList.get(i).flowTitle;
                                saleListInfoList.add(responseInfoBean);
                                if (mBean.sceneContentList.get(i).sceneList != null && mBean.sceneContentList.get(i).sceneList.size() > 0) {
                                    for (int j = 0; j < mBean.sceneContentList.get(i).sceneList.size(); j++) {
                                        saleListInfoList.add(mBean.sceneContentList.get(i).sceneList.get(j));
                                    }
                                }
                            }
                        } else if (mBean.sceneContentList != null) {
                            // Otherwise the list is replaced by sceneContentList unchanged, when
                            // there is one.
                            saleListInfoList = mBean.sceneContentList;
                        }
                        settingItemRecord(saleListInfoList);
                    } else {
                        // Web-type items get no play-all bar. The page is loaded into the same web
                        // view that initWebView chose for this API level.
                        rlPlayAll.setVisibility(View.GONE);
                          html = "https://app-server.example:8088/telephone-operator/consultation/consultationInfo.do?id=" + id;;
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                            webView.loadUrl(html);
                        }else {
                            webview.loadUrl(html);
                        }
                    }
                    titlestr = info.response.info.title;
                    lableList = info.response.info.labelList;
                    tvTitle.setText(titlestr);
                    informationLableAdapter = new InformationLableAdapter(context);
                    rvLable.setAdapter(informationLableAdapter);
                    informationLableAdapter.refresh(lableList);
                    tvTime.setText(info.response.info.dtCreat);
                    tvName.setText(info.response.info.authorUserId);
                    wonderfulList = info.response.wonderful;
                    // isStudyplan "1" means the item is already in the study plan. The button is
                    // then shown as added and disabled, as saveStudy does after a successful save.
                    if (!TextUtils.isEmpty(info.response.info.isStudyplan) && info.response.info.isStudyplan.equals("1")) {
                        tvAddStudy.setText("已加入");
                        tvAddStudy.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                        tvAddStudy.setTextColor(getResources().getColor(R.color.color464646));
                            tvAddStudy.setEnabled(false);
                        }
                        //视频播放设置
                        if (info.response.info.type.equals("1") && !TextUtils.isEmpty(info.response.info.record)) {
                            // Type "1" with a record URL shows the recorded-audio header and
                            // prepares its player. The video like button is hidden in this case.
                            rlTitle.setVisibility(View.VISIBLE);
                            rlRecord.setVisibility(View.VISIBLE);
                            audioUrl = info.response.info.record;
                            initPlay();
                            tvZanLive.setVisibility(View.GONE);
                    } else if (info.response.info.type.equals("2")) {
                        rlTitle.setVisibility(View.GONE);
                        rlVideo.setVisibility(View.VISIBLE);

                        mVideoView.setBufferingIndicator(loadingView);
                        mVideoView.setCoverView(imageView);
                        mVideoView.setOnBufferingUpdateListener(mOnBufferingUpdateListener);
                        mVideoView.setOnCompletionListener(mOnCompletionListener);
                        mVideoView.setOnErrorListener(mOnErrorListener);
                        mVideoView.setOnVideoFrameListener(mOnVideoFrameListener);
                        mVideoView.setOnAudioFrameListener(mOnAudioFrameListener);
                        Intent intent = getIntent();
                        mVideoView.setVideoPath(info.response.info.video);
                        // Looping follows the optional "loop" extra of the launching intent and is
                        // off by default.
                        mVideoView.setLooping(intent.getBooleanExtra("loop", false));

                        // mIsLiveStreaming is false when this runs, so the controller is built for
                        // on-demand video. The controller's speed buttons reach
                        // mOnClickSpeedAdjustListener.
                        mMediaController = new MediaController(context, false, mIsLiveStreaming, mVideoView);
                        mMediaController.setOnClickSpeedAdjustListener(mOnClickSpeedAdjustListener);
                        mVideoView.setMediaController(mMediaController);
                        mVideoView.setOnPreparedListener(mOnPreparedListener);
                        // Backslashes are stripped from the cover image URL. Glide is skipped once
                        // the activity is finishing.
                        String img = info.response.info.videoImg.replace("\\", "");
                        if (!isFinishing()) {
                            GlideUtil.glideImg(context, img, imageView);
                        }
                        rlZan.setVisibility(View.GONE);
                        tvZanLive.setVisibility(View.VISIBLE);
                    }
                    if (info.response.info.isFab.equals("0")) {

                    } else {

                    }
                    // zanNum keeps the server's count as text. FadHead later shows it plus one.
                    tvZan.setText(info.response.info.zanNum + "人赞过");
                    zanNum = info.response.info.zanNum;
                    // Only a value other than "0" changes anything: the filled save icon is shown
                    // and isColl is set.
                    if (info.response.info.isColl.equals("0")) {

                    } else {
                        ivShouCang.setImageDrawable(getResources().getDrawable(R.mipmap.sc2_tabbar_));
                        isColl = true;
                    }
                } else {
                    llBGXia.setVisibility(View.VISIBLE);
                    llBtm.setVisibility(View.GONE);
                }
            }
        });
    }



    /**
     * Sets up the chosen web view with a client that catches three kinds of link. A link
     * containing "@@@" is a data lookup, a link matching either of two fixed prefixes is audio for
     * the floating card, and anything else loads normally.
     */
    public void initWebView(boolean isWebView) {
        if (isWebView) {// 系统播放
            webview.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                    Log.d("tag", "url===" + s + "u==" + s.substring(0, Math.min(18, s.length())));
                    // The part after the first "@@@" is the lookup name passed to
                    // postHead(String). Returning true keeps the web view from loading the link.
                    if (s.contains("@@@")) {
                        String it[] = s.split("@@@");
                        postHead(it[1]);
                        return true;
                    } else if (s.contains("http://huawuyuan") || s.contains("http://android")) {
                        // An audio link shows the floating card. It is prepared only if it differs
                        // from localUrl, so tapping the loaded link again does not restart it.
                        freeView.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(localUrl) || (!TextUtils.isEmpty(localUrl) && !localUrl.equals(s))) {
                            initTotal(s);
                        }
                        return true;
                    } else {
                        return super.shouldOverrideUrlLoading(webView, s);
                    }
                }

                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                    return super.shouldInterceptRequest(view, request);
                }

                // When a page itself finishes loading at an audio link, that link is also loaded
                // into the card. The loading dialog is then dismissed.
                @Override
                public void onPageFinished(WebView webView, String s) {
                    LogUtil.i("========onPageFinished=====url=====" + s);
                    super.onPageFinished(webView, s);
                    LogUtil.i("========superonPageFinished==========");
                    if (s.contains("http://huawuyuan") || s.contains("http://android")) {
                        freeView.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(localUrl) || (!TextUtils.isEmpty(localUrl) && !localUrl.equals(s))) {
                            initTotal(s);
                        }
                    }
                    DialogUtil.dismissLoading();
                }
            });

            // 支持JavaScript
            WebSettings settings = webView.getSettings();
            // File access is off; JavaScript, DOM storage, the database, zoom and wide viewport
            // are on, and pages are fitted in overview mode.
            settings.setAllowFileAccess(false);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
            settings.setUseWideViewPort(true);
            settings.setSupportMultipleWindows(false);
            settings.setLoadWithOverviewMode(true);
            settings.setDatabaseEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setJavaScriptEnabled(true);
            settings.setGeolocationEnabled(true);
        } else {
            // Legacy path for API levels up to KITKAT: the second web view is shown and given its
            // own client.
            webView.setVisibility(View.GONE);
            webview.setVisibility(View.VISIBLE);
            webview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                    Log.d("tag", "url===" + s);
                    // In this client an "@@@" link is split, but the parts are not used, and the
                    // load is blocked.
                    if (s.contains("@@@")) {
                        s.split("@@@");
                        return true;
                    } else if (s.contains("http://huawuyuan") || s.contains("http://android")) {
                        freeView.setVisibility(View.VISIBLE);
                        // Tapping the audio link that is already loaded toggles it, like the
                        // card's play button. A new link, or a dragged card or missing player,
                        // prepares the audio from scratch.
                        if (!TextUtils.isEmpty(localUrl) && localUrl.equals(s)) {
                            if (!freeView.isDrag() && player != null) {
                                if (player.isPlaying()) {
                                    player.pause();
                                    play.setImageResource(R.mipmap.icon_bofang_des);
                                    if (timer != null) {
                                        timer.cancel();
                                    }
                                    isPlay = false;
                                    if (bStartTime > 0 ){
                                        long curtime = System.currentTimeMillis();
                                        utime = (curtime - bStartTime)+utime-10*1000;
                                        bStartTime = (System.currentTimeMillis()-10*1000);
                                    }
                                } else {
                                    isPlay = true;
                                    play.setImageResource(R.mipmap.icon_zhanting);
                                    player.seekTo(seekBarWeb.getProgress());
                                    player.start();
                                    timer = new Timer();
                                    timer.schedule(new MyTimerTask(), 0, 1000);

                                }
                            } else {
                                initTotal(s);
                            }
                        } else {
                            initTotal(s);

                        }
                        return true;

                    } else {
                        return super.shouldOverrideUrlLoading(webView, s);
                    }
                }


                // This override runs only on LOLLIPOP and above. It loads the card for any request
                // whose URL matches the audio prefixes and passes every request on unchanged.
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                    Log.e("should", "request.getUrl().toString() is " + request.getUrl().toString());
                    if (request.getUrl().toString().contains("http://huawuyuan") || request.getUrl().toString().contains("http://android")) {
                        freeView.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(localUrl) || (!TextUtils.isEmpty(localUrl) && !localUrl.equals(request.getUrl().toString()))) {
                            initTotal(request.getUrl().toString());
                        }
                    }
                    return super.shouldInterceptRequest(view, request);
                }

                @Override
                public void onPageFinished(WebView webView, String s) {
                    LogUtil.i("========onPageFinished==========url==" + s);
                    super.onPageFinished(webView, s);
                    LogUtil.i("========superonPageFinished==========");
                    DialogUtil.dismissLoading();
                }
            });
        }
    }

    //阅读量
    public void SaveHead() {
        // Tells the server the item was read. The response is parsed, but nothing on screen
        // depends on it.
        Map<String, Object> params = new HashMap<>();
        params.put("consultationId", id);
        Gson gson = new Gson();
        String paramsJson = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(paramsJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://app-server.example:8088/telephone-operator/consultation/saveConsultationReadNum.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();

                InformationInfo info = new Gson().fromJson(response.toString(), InformationInfo.class);
                if (info.code.equals("0")) {
                } else {
                }
            }
        });
    }

    //点赞接口
    public void FadHead() {
        // Likes the item. On success the like flag is set, the video like icon is filled, and the
        // count label shows zanNum plus one: "7" gives "8人赞过". zanNum is not updated, so a repeat
        // success shows the same number.
        Map<String, Object> params = new HashMap<>();
        params.put("consultationId", id);
        params.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String paramsJson = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(paramsJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://app-server.example:8088/telephone-operator/consultation/consultationFab.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();

                InformationInfo info = new Gson().fromJson(response.toString(), InformationInfo.class);
                if (info.code.equals("0")) {
                    isLike = "1";
                    TextDrawableUtil.settingTextDrawableTwo(InformationDetailsActivity2.this.context, tvZanLive, getResources().getDrawable(R.mipmap.zan2_shipin_), 2);
                    tvZan.setText(Integer.valueOf(zanNum) + 1 + "人赞过");

                } else {

                }
            }
        });
    }

    //任务中心
    public void postSaveTask(final String targetid) {
        // Logs a type "19" task action for targetid with the current task child id. On success it
        // sends the "ref_Task" broadcast with id "3".
        Map<String, Object> params = new HashMap<>();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("taskChildId", MyApplication.getIntance().taskId);
        params.put("type", "19");
        params.put("targetId", targetid);

        Gson gson = new Gson();
        String paramsJson = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(paramsJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://app-server.example:9001/jt/taskTrain/addUserTaskLog", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);

                TeamInfo info = new Gson().fromJson(response.toString(), TeamInfo.class);
                if (info.code.equals("0")) {
                    Intent intent1 = new Intent();
                    intent1.setAction("ref_Task");
                    intent1.putExtra("id", "3");
                    sendBroadcast(intent1);
                } else {

                }
            }
        });
    }

    //收藏
    public void CollHead() {
        // Saves the item. On success the save flag goes into the usage record and isColl and the
        // icon are updated.
        Map<String, Object> params = new HashMap<>();
        params.put("consultationId", id);
        params.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String paramsJson = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(paramsJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://app-server.example:8088/telephone-operator/consultation/saveConsultationColl.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();

                InformationInfo info = new Gson().fromJson(response.toString(), InformationInfo.class);
                if (info.code.equals("0")) {
                    isCollection = "1";
                    isColl = true;
                    ivShouCang.setImageDrawable(getResources().getDrawable(R.mipmap.sc2_tabbar_));

                } else {

                }
            }
        });

    }

    // 投诉
    public void ComplaintConsulta() {
        // Posts the popup text as a complaint of type "1" about this item. Success shows a toast
        // only.
        Map<String, Object> params = new HashMap<>();
        params.put("contentId", id);
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("content", etContent.getText().toString());
        params.put("type", "1");
        Gson gson = new Gson();
        String paramsJson = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(paramsJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://app-server.example:8088/telephone-operator/consultation/complaintConsultation.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();

                InformationInfo info = new Gson().fromJson(response.toString(), InformationInfo.class);
                if (info.code.equals("0")) {
                    ToastUtil.showTest(context, "投诉成功");

                }
            }
        });

    }

    // 去评论
    public void SaveComment() {
        // Posts the popup text as a comment. On success the comment flag is set, the input is
        // cleared and the first page is reloaded, and a task log is sent when a task id is set in
        // the application.
        Map<String, Object> params = new HashMap<>();
        params.put("consultationId", id);
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("content", etContent.getText().toString());
        Gson gson = new Gson();
        String paramsJson = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(paramsJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://app-server.example:8088/telephone-operator/consultation/saveComment.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();

                InformationInfo info = new Gson().fromJson(response.toString(), InformationInfo.class);
                if (info.code.equals("0")) {
                    isComment = "1";
                    ToastUtil.showTest(context, "评论成功");
                    etContent.setText("");
                    postCommentList(false, 1);
                    if (!TextUtils.isEmpty(MyApplication.getIntance().taskId)) {
                        postSaveTask(id);
                    }

                } else {

                }
            }
        });

    }

    //取消收藏
    public void DeteteCollHead() {
        // Removes the item from saved. On success isColl is cleared and the empty icon returns,
        // but the usage flag isCollection stays as it was.
        Map<String, Object> params = new HashMap<>();
        params.put("consultationId", id);
        params.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String paramsJson = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(paramsJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://app-server.example:8088/telephone-operator/consultation/deleteConsultationColl.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();

                InformationInfo info = new Gson().fromJson(response, InformationInfo.class);
                if (info.code.equals("0")) {
                    isColl = false;
                    ivShouCang.setImageDrawable(getResources().getDrawable(R.mipmap.sc1_tabbar));
                } else {

                }
            }
        });
    }


    /***********************************************************评论**********************************************/
    private void settingContent() {
        // Shows the loading dialog and requests the page in currentpage. The comment response
        // dismisses the dialog.
        DialogUtil.showLoading(context, false);
        postCommentList(false, currentpage);
    }

    //评论列表请求
    public void postCommentList(final boolean isLoading, int pageNum) {
        // Fetches one page of 10 comments. With isLoading the page is appended to itemInfos and
        // the adapter refreshed; without it the list is replaced, the count shown when it is not
        // "0", and the adapter rebuilt. When hasNext is false, load-more is turned off.
        Map<String, Object> params = new HashMap<>();
        params.put("consultationId", id);
        params.put("pageNum", pageNum + "");
        params.put("pageSize", "10");
        params.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String paramsJson = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(paramsJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://app-server.example:8088/telephone-operator/consultation/consultationComment.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();

                // Loading and refresh indicators are stopped before parsing, so they stop whatever
                // the code says.
                if (xrecyclerview != null) {
                    xrecyclerview.loadMoreComplete();
                    xrecyclerview.refreshComplete();
                }
                InformationInfo info = new Gson().fromJson(response.toString(), InformationInfo.class);
                if (info.code.equals("0")) {
                    if (info.response != null) {
                        if (isLoading) {
                            currentpage = info.response.currentPage;
                            itemInfos.addAll(info.response.list);
                            informationCommentListAdapter.refresh(itemInfos);
                        } else {
                            currentpage = info.response.currentPage;
                            itemInfos = info.response.list;
                            if (!TextUtils.isEmpty(info.response.count) && !info.response.count.equals("0")) {
                                tvComentNum.setText(info.response.count);
                                tvComentNum.setVisibility(View.VISIBLE);
                            }
                            settingItem(itemInfos);
                        }
                        hasNext = info.response.hasNext;
                        if (!info.response.hasNext) {
                            if (xrecyclerview != null) {
                                xrecyclerview.noMoreLoading();
                                xrecyclerview.setLoadingMoreEnabled(false);
                            }
                        }   //加载完毕后没有更多数据了
                    }
                }
            }
        });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Resets paging, releases the players and web views, then writes the history entry and,
        // after more than 10 s on screen, the usage report. The history runs before the players
        // are released, so seekBarWeb still holds the last position.
        super.onDestroy();
        currentpage = 1;

        // Unbinding needs both a connection and a service, and is skipped once a comment row click
        // has set isBound.
        if (mConn != null && mService != null) {
            if (!isBound) {
                unbindService(mConn);
            }
        }
        if(mPlayer != null){
            mPlayer.stop();
            mHandler.removeCallbacksAndMessages(null);
        }
        if (webView != null) {
            webView.destroy();
        }
        if (webview != null) {
            webview.destroy();
        }
        // Removes the pending cover-hiding runnable so it cannot touch the views after
        // destruction.
        handler1.removeCallbacks(runnable);
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
        mVideoView.stopPlayback();
        // History is a JSON BuriedPointInfo in the "historicalPlay" preference. An entry for this
        // id is updated and moved to the front, and otherwise a new entry is put at the front.
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("historicalPlay"))) {
            BuriedPointInfo spBuriedPointInfo = new Gson().fromJson(MyApplication.spUtil.get("historicalPlay"), BuriedPointInfo.class);
            boolean isHave = false;
            if (spBuriedPointInfo.historicalJson != null && spBuriedPointInfo.historicalJson.size() > 0) {
                for (int i = 0; i < spBuriedPointInfo.historicalJson.size(); i++) {
                    // A matching entry gets the web seek bar's position and the end time, and is
                    // then removed and reinserted at index 0 so the most recent item comes first.
                    if (spBuriedPointInfo.historicalJson.get(i).classId.equals(id)) {
                        spBuriedPointInfo.historicalJson.get(i).playTime = seekBarWeb.getProgress() + "";
                        spBuriedPointInfo.historicalJson.get(i).endTime = System.currentTimeMillis() + "";
                        BuriedPointInfo.ResponseInfoBean it = spBuriedPointInfo.historicalJson.get(i);
                        spBuriedPointInfo.historicalJson.remove(i);
                        spBuriedPointInfo.historicalJson.add(0, it);
                        isHave = true;
                    }
                }
            }
            if (!isHave){
                BuriedPointInfo.ResponseInfoBean responseInfoBean = new BuriedPointInfo.ResponseInfoBean();
                responseInfoBean.classId = id;
                responseInfoBean.type = type;
                responseInfoBean.classType = "11";
                responseInfoBean.title = titlestr;
                if (!TextUtils.isEmpty(localUrl)){
                    responseInfoBean.playUrl = localUrl;
                    responseInfoBean.playTime = seekBarWeb.getProgress() + "";
                }
                responseInfoBean.endTime = System.currentTimeMillis() + "";
                // A list of 51 entries drops its last one before the new entry goes first, so it
                // stays at 51. Lists of 50 or fewer simply grow by one.
                if (spBuriedPointInfo.historicalJson.size() >50){
                    spBuriedPointInfo.historicalJson.remove(spBuriedPointInfo.historicalJson.size()-1);
                }
                spBuriedPointInfo.historicalJson.add(0, responseInfoBean);
            }


            String jsons = new Gson().toJson(spBuriedPointInfo);
            MyApplication.spUtil.put("historicalPlay", jsons);
        } else {
            // With no stored history a new record is started, stamped with the screen's creation
            // time, holding only this entry.
            BuriedPointInfo buriedPointInfo = new BuriedPointInfo();
            buriedPointInfo.startTime = tStartTime + "";
            BuriedPointInfo.ResponseInfoBean responseInfoBean = new BuriedPointInfo.ResponseInfoBean();
            responseInfoBean.classId = id;
            responseInfoBean.type = type;
            responseInfoBean.classType = "11";
            responseInfoBean.title = titlestr;
            if (!TextUtils.isEmpty(localUrl)){
                responseInfoBean.playUrl = localUrl;
                responseInfoBean.playTime = seekBarWeb.getProgress() + "";
            }
            responseInfoBean.endTime = System.currentTimeMillis() + "";
            buriedPointInfo.historicalJson.add(0, responseInfoBean);

            String json = new Gson().toJson(buriedPointInfo);
            MyApplication.spUtil.put("historicalPlay", json);
        }




        long curtime = System.currentTimeMillis();
        // The open interval plus banked utime is the time on screen. Example: 8 s banked and 4 s
        // open give 12,000 ms, which is over 10,000, so a record is built and posted.
        if ((curtime - bStartTime)+utime > 10*1000) {
            BuriedPointInfo buriedPointInfo;
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo"))) {
                buriedPointInfo = new Gson().fromJson(MyApplication.spUtil.get("buriedpointinfo"), BuriedPointInfo.class);
            } else {
                buriedPointInfo = new BuriedPointInfo();
                buriedPointInfo.startTime = bStartTime + "";
            }
            BuriedPointInfo.ResponseInfoBean responseInfoBean = new BuriedPointInfo.ResponseInfoBean();
            responseInfoBean.consultationId = id;
            responseInfoBean.userId = MyApplication.spUtil.get("account");
            responseInfoBean.startTime = tStartTime + "";
            responseInfoBean.useTime = (curtime - bStartTime)+utime + "";
            responseInfoBean.endTime = curtime + "";
            responseInfoBean.goIntoTyp = MyApplication.getIntance().studyPath;
            responseInfoBean.isComment = isComment;
            responseInfoBean.isShare = isShare;
            responseInfoBean.isCollection = isCollection;
            responseInfoBean.isPraise = isLike;

            // Only task launches add the package, child and day ids from the application.
            if (!TextUtils.isEmpty(type) && type.equals("task")) {
                responseInfoBean.taskPackageId = MyApplication.getIntance().pakageId + "";
                responseInfoBean.taskChildId = MyApplication.getIntance().taskId + "";
                responseInfoBean.taskDayId = MyApplication.getIntance().taskDayId + "";
            }
            buriedPointInfo.communityJson.add(responseInfoBean);

            String json = new Gson().toJson(buriedPointInfo);
            // The record is added to any pending data loaded from "buriedpointinfo" and sent.
            // Preferences are written only by the success callback in putUserDo.
            putUserDo(buriedPointInfo);
        }
        // The web-audio player is released last, after its position has been read for the history
        // entry.
        if (player != null) {
            player.release();
            player = null;
            if (timer != null) {
                timer.cancel();
            }

        }
    }

    //上报埋点数据
    public void putUserDo(final BuriedPointInfo buriedPointInfo) {
        // Posts the five JSON lists of the usage record. On code "0" it clears them, restarts
        // startTime, stores the emptied record and, for tasks, sends "ref_Task".
        Map<String, Object> params = new HashMap<>();
        params.put("studyJson", buriedPointInfo.studyJson);
        params.put("communityJson", buriedPointInfo.communityJson);
        params.put("loginJson", buriedPointInfo.loginJson);
        params.put("modularJson", buriedPointInfo.modularJson);
        params.put("studyScheduleJson", buriedPointInfo.studyScheduleJson);

        Gson gson = new Gson();
        String paramsJson = gson.toJson(params);
        LogUtil.i("json===" + paramsJson);
        try {
            myJsonObject = new JSONObject(paramsJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://app-server.example:8088/telephone-operator/deed/recordStudyClass.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                try {
                    StringBean info = new Gson().fromJson(response.toString(), StringBean.class);
                    if (info.code.equals("0")) {
                        buriedPointInfo.loginJson.clear();
                        buriedPointInfo.studyJson.clear();
                        buriedPointInfo.communityJson.clear();
                        buriedPointInfo.modularJson.clear();
                        buriedPointInfo.studyScheduleJson.clear();
                        buriedPointInfo.startTime = System.currentTimeMillis() + "";
                        String json = new Gson().toJson(buriedPointInfo);
                        MyApplication.spUtil.put("buriedpointinfo", json);
                        if (!TextUtils.isEmpty(type) && type.equals("task")) {
                            Intent intent = new Intent();
                            intent.setAction("ref_Task");
                            intent.putExtra("id", "3");
                            sendBroadcast(intent);
                        }
                    }
                    // The application's isStart flag is cleared after any parseable response,
                    // whatever its code.
                    MyApplication.getIntance().isStart = false;

                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    protected void onResume() {
        // Back from the background with no web audio playing, counting restarts 11 seconds in the
        // past. Example: 20 s banked before leaving and 5 s after returning give 20,000 plus
        // 16,000.
        super.onResume();
        if (isPause && !isPlay) {
            bStartTime = System.currentTimeMillis() - 10*1000 -1*1000;
        }
        isPause = false;
    }



    @Override
    protected void onPause() {
        // Dismisses the video controller's window and pauses the video. Screen time is banked
        // unless web audio is playing.
        super.onPause();
        isPause = true;
        if (mMediaController != null) {
            mMediaController.getWindow_2().dismiss();
            mVideoView.pause();
        }
        // bStartTime is not moved here. onResume resets it, so the time spent in the background is
        // not counted.
        if (!isPlay) {
            if (bStartTime > 0 ){
                long curtime = System.currentTimeMillis();
                utime = (curtime - bStartTime)+utime;
            }
        }

    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Pull-to-refresh is disabled in initView, so this runs only if the XRecyclerView calls it
        // anyway.
        currentpage = 1;
        postCommentList(false, currentpage);
    }

    /**
     * 加载数据
     */
    @Override
    public void onLoadMore() {
        // Asks for the page after the last one the server reported, and postCommentList appends
        // it.
        postCommentList(true, currentpage + 1);
    }

    /**
     * Connects the top adapter's row clicks to this activity, and does nothing while
     * informationAdapterTop is null.
     */
    private void settingRecycle() {
        if (informationAdapterTop != null) {
            informationAdapterTop.setOnItemClickListener(this);
        }
    }


    /**
     * A non-empty list gets a new adapter with this activity as its row and view-click listener.
     * An empty list changes nothing. If the list view is null, it is looked up again and the
     * comments are requested again.
     */
    private void settingItem(List<TopicInfo.ListInfo> list) {
        if (list.size() != 0) {
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.VISIBLE);
                llNorthingBg.setVisibility(View.GONE);
                informationCommentListAdapter = new InformationCommentListAdapter(context, "");
                xrecyclerview.setAdapter(informationCommentListAdapter);
                informationCommentListAdapter.setDatas(list);
                informationCommentListAdapter.setOnItemClickListener(this);
                informationCommentListAdapter.setOnItemViewClickListener(this);
            } else {
                try {
                    initXrecycleView();
                    settingContent();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Empty scene data hides the list. Otherwise a fresh adapter is filled, with this activity
     * handling clicks on each row's play control.
     */
    private void settingItemRecord(List<TeamListInfo.ResponseInfoBean> list) {
        if (list.size() == 0) {
            recyclerViewRecod.setVisibility(View.GONE);
        } else {
            if (xrecyclerview != null) {
                recyclerViewRecod.setVisibility(View.VISIBLE);
                reportRecordsAdapter = new ReportRecordsAdapter(context);
                recyclerViewRecod.setAdapter(reportRecordsAdapter);
                reportRecordsAdapter.refresh(list);
                reportRecordsAdapter.setOnItemViewClickListener(this);
            }
        }

    }

    private void initXrecycleView() {
        xrecyclerview = (XRecyclerView) findViewById(R.id.xrecyclerview);

    }

    @Override
    public void onItemClick(int position) {
        // A comment row click sets isBound and pauses whatever mPlayer is playing.
        isBound = true;
        if (mPlayer != null) {
            setPause();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Prepared callback of the recorded-audio player set in initPlay(). It marks the player
        // ready and sets the duration label and the seek bar range in milliseconds.
        isTrue = true;
        int duration = mPlayer.getDuration();
        tvTime24.setText(formatTime(duration));
        seekBar.setMax(duration);
    }


    @Override
    public void onViewClick(int position, int clickType) {
        // clickType 1 is the like control: isFab "1" sends a like and anything else an unlike.
        // clickType 2 asks before deleting. Any other value opens the comment's detail screen.
        if (clickType == 1) {
            if (itemInfos.get(position).isFab.equals("1")) {
                CommentZan(itemInfos.get(position).id);
            } else {
                CommentDeleteZan(itemInfos.get(position).id);
            }
        } else if (clickType == 2) {
            new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确定要删除吗？")
                .setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            CommentDelete(itemInfos.get(position).id, position);
                        }
                    })
                .setNegativeButton("取消",
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                        }
                    }).create().show();
        } else {
            HotCommentDetailAtivity.startIntent(context, itemInfos.get(position).id, itemInfos.get(position));
        }


    }

    //删除评论
    public void CommentDelete(String commentId, final int postions) {
        // Removes the row at postions on success. The index was captured when the click happened,
        // so the list must not change in between.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("commentId", commentId);
        String paramsJson = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(paramsJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://app-server.example:8088/telephone-operator/consultation/deleteComment.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                try {
                    TopicInfo info = new Gson().fromJson(response.toString(), TopicInfo.class);
                    if (info.code.equals("0")) {
                        itemInfos.remove(postions);
                        informationCommentListAdapter.notifyDataSetChanged();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //评论点赞
    public void CommentZan(String commentId) {
        // Likes one comment, and on success reloads the first comment page to show the new state.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("commentId", commentId);
        String paramsJson = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(paramsJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://app-server.example:8088/telephone-operator/consultation/commentFab.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                try {
                    TopicInfo info = new Gson().fromJson(response.toString(), TopicInfo.class);
                    if (info.code.equals("0")) {
                        settingContent();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //评论取消点赞
    public void CommentDeleteZan(String commentId) {
        // Removes the user's like from one comment and reloads the first page on success.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("commentId", commentId);
        String paramsJson = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(paramsJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://app-server.example:8088/telephone-operator/consultation/deleteCommentFab.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                try {
                    TopicInfo info = new Gson().fromJson(response.toString(), TopicInfo.class);
                    if (info.code.equals("0")) {
                        settingContent();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    private MediaController mMediaController;

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
    }

    /**
     * Formats milliseconds as minutes:seconds, padding seconds under 10. Example: 125,000 ms gives
     * 125 s, so "2:05"; 3,725,000 ms gives "62:05", with no hour part.
     */
    public static String formatTime(int time) {
        String result;
        int seconds;
        seconds = time / 1000;
        if (seconds % 60 < 10) {
            result = "" + seconds / 60 + ":0" + seconds % 60;
        } else {
            result = "" + seconds / 60 + ":" + seconds % 60;
        }
        return result;
    }

    /**
     * Keeps the binder as IMusicService and calls updatePlayText, which does nothing.
     */
    class bindServiceConn implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mService = (IMusicService) service;
            updatePlayText();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the comments when a screen started with request code 1 returns result code 4.
        if (requestCode == 1 && resultCode == 4) {
            settingContent();
        }
    }

    //添加弹窗
    private void initAddView() {
        // Builds the shared popup: the "举报投诉" report row, a text input and dismiss and send
        // buttons. The row switches the popup to complaint input, and the buttons go through
        // onClick.
        AddView = LayoutInflater.from(context).inflate(R.layout.me_pop_add, null);
        addFriend = (TextView) AddView.findViewById(R.id.pop_addfriend);
        llTouSu = (LinearLayout) AddView.findViewById(R.id.ll_tousu);
        llAdd = (LinearLayout) AddView.findViewById(R.id.ll_add);
        tvDiss = AddView.findViewById(R.id.tv_diss);
        tvSend = AddView.findViewById(R.id.tv_send);
        etContent = AddView.findViewById(R.id.et_content);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Typing hides the menu row and colours the send button. Clearing the text does
                // not restore them.
                if (!TextUtils.isEmpty(editable.toString())) {
                    llAdd.setVisibility(View.GONE);
                    tvSend.setTextColor(getResources().getColor(R.color.newred));
                }
            }
        });
        addFriend.setText("举报投诉");
        TextDrawableUtil.settingTextDrawable(context, addFriend, R.mipmap.nubao_shequ, 1);
        addGroup = (TextView) AddView.findViewById(R.id.pop_addgroup);
        addGroup.setVisibility(View.GONE);
        tvDiss.setOnClickListener(this);
        tvSend.setOnClickListener(this);
        addFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isTouSu = true;
                llAdd.setVisibility(View.GONE);
                llTouSu.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * Turns each byte into two uppercase hex digits. Example: byte -1 masked to 255 gives "FF",
     * and 0x3A gives "3A". Without the 0xFF mask a negative byte would give a negative index.
     */
    private String bytesToHex(byte[] bytes) {
        final char[] hexArray = "0123456789ABCDEF".toCharArray();
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }


    /**
     * Switches the video between a 200 dp frame with the bottom bar and a frame as tall as the
     * screen without it. The controller is told the new state.
     */
    public void onClickSwitchScreen(View view) {
        if (isMax) {
            isMax = false;
            llBtm.setVisibility(View.VISIBLE);

            mMediaController.setShowWindow(isMax, context);
            DisplayMetrics dm=getResources().getDisplayMetrics();
            int widthPixels=dm.widthPixels;
            // Example: 200 dp at density 2.75 gives 550.5, which truncates to 550 px.
            int height =  dp2px(context,200);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) framelayout.getLayoutParams();
            layoutParams.height =  height;
            framelayout.setLayoutParams(layoutParams);

        } else {
            isMax = true;
            llBtm.setVisibility(View.GONE);
            mMediaController.setShowWindow(isMax, context);
            DisplayMetrics dm=getResources().getDisplayMetrics();
            int widthPixels=dm.widthPixels;
            int heightPixels=dm.heightPixels;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) framelayout.getLayoutParams();
            layoutParams.height =  ScreenUtil.getScreenHeight(context);
            framelayout.setLayoutParams(layoutParams);
        }

    }

    /**
     * The added 0.5 rounds to the nearest pixel before the cast truncates.
     */
    private int dp2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    // 速度高16位为分子、低16位为分母
    private MediaController.OnClickSpeedAdjustListener mOnClickSpeedAdjustListener = new MediaController.OnClickSpeedAdjustListener() {
        @Override
        public void onClickNormal() {
            // Normal speed is 1/1. The slower button's 0x00010002 below is 1/2, half speed.
            mVideoView.setPlaySpeed(0x00010001);
        }

        @Override
        public void onClickFaster() {
            mVideoView.setPlaySpeed(0x00020001);
        }

        @Override
        public void onClickSlower() {
            mVideoView.setPlaySpeed(0x00010002);
        }
    };

    /**
     * Message 0 drives the recorded-audio header once a second, starting it on the first tick
     * after a tap. Message 1 moves the scene row's seek bar. Any other message resets the header
     * icon.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (mPlayer != null) {
                    // Before the player is prepared the tick only shows the play icon and
                    // schedules the next tick, so tapping early just waits.
                    if (isTrue) {
                        if (isStart) {
                            mPlayer.start();
                            isStart = false;
                            ivPlay.clearAnimation();
                            ivPlay.setImageDrawable(getResources().getDrawable(R.mipmap.addsoundspeech_ing));
                        }
                        int time = mPlayer.getCurrentPosition();
                        seekBar.setProgress(time);
                        tvTime4.setText(formatTime(time));
                    } else {
                        ivPlay.setImageDrawable(getResources().getDrawable(R.mipmap.icon_play));

                    }
                    // The loop reschedules itself every second and stops when mPlayer becomes
                    // null, for example after stop() or a scene switch.
                    mHandler.sendEmptyMessageDelayed(0, 1000);
                }
            } else if (msg.what == 1) {
                // Moves the seek bar of the scene row passed to the last initPlay call. This loop
                // also stops when a completion releases and clears mPlayer.
                if (mPlayer != null) {
                    int time = mPlayer.getCurrentPosition();
                    adaSeekBar.setProgress(time);
                    mHandler.sendEmptyMessageDelayed(1, 1000);
                }
            } else {
                ivPlay.setImageDrawable(getResources().getDrawable(R.mipmap.icon_play));
            }
        }
    };

    /**
     * ERROR_CODE_IO_ERROR only logs and returns false without closing. ERROR_CODE_SEEK_FAILED shows
     * a toast and returns true without closing. Every other code shows a toast and closes the screen.
     */
    private PLOnErrorListener mOnErrorListener = new PLOnErrorListener() {
        @Override
        public boolean onError(int errorCode) {
            Log.e(TAG, "Error happened, errorCode = " + errorCode);
            switch (errorCode) {
                case PLOnErrorListener.ERROR_CODE_IO_ERROR:
                    Log.e(TAG, "IO Error!");
                    return false;
                case PLOnErrorListener.ERROR_CODE_OPEN_FAILED:
                    ToastUtil.showTest(context, "failed to open player !");
                    break;
                case PLOnErrorListener.ERROR_CODE_SEEK_FAILED:
                    ToastUtil.showTest(context, "failed to seek !");
                    return true;
                case PLOnErrorListener.ERROR_CODE_CACHE_FAILED:
                    ToastUtil.showTest(context, "failed to cache url !");
                    break;
                default:
                    ToastUtil.showTest(context, "unknown error !");
                    break;

            }
            finish();
            return true;
        }
    };

    /**
     * At the end of the video the cover shows the play icon again, so tapping it restarts
     * playback.
     */
    private PLOnCompletionListener mOnCompletionListener = new PLOnCompletionListener() {
        @Override
        public void onCompletion() {
            Log.i(TAG, "Play Completed !");
            mCoverView.setImageDrawable(getResources().getDrawable(R.mipmap.play_shipin));
            mCoverView.setVisibility(View.VISIBLE);
            // mIsLiveStreaming starts false and no code in this class changes it, so the
            // controller's progress is refreshed here.
            if (!mIsLiveStreaming) {
                mMediaController.refreshProgress();
            }
        }
    };

    private PLOnBufferingUpdateListener mOnBufferingUpdateListener = new PLOnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(int percent) {
            Log.i(TAG, "onBufferingUpdate: " + percent);
        }
    };

    /**
     * Logs each video frame. When format is 2 and bytes 19 to 22 match a fixed hex value, bytes 23
     * to 30 are read as a hexadecimal long and logged.
     */
    private PLOnVideoFrameListener mOnVideoFrameListener = new PLOnVideoFrameListener() {
        @Override
        public void onVideoFrameAvailable(byte[] data, int size, int width, int height, int format, long ts) {
            Log.i(TAG, "onVideoFrameAvailable: " + size + ", " + width + " x " + height + ", " + format + ", " + ts);

            if ((format == 2) && (bytesToHex(Arrays.copyOfRange(data, 19, 23)).equals("74733634"))) {
                // Eight bytes give 16 hex digits, parsed in base 16 into a long.
                long timestamp = Long.valueOf(bytesToHex(Arrays.copyOfRange(data, 23, 31)), 16);
                Log.i(TAG, " timestamp: " + timestamp);
            }
        }
    };
    private PLOnAudioFrameListener mOnAudioFrameListener = new PLOnAudioFrameListener() {
        @Override
        public void onAudioFrameAvailable(byte[] data, int size, int samplerate, int channels, int datawidth, long ts) {
            Log.i(TAG, "onAudioFrameAvailable: " + size + ", " + samplerate + ", " + channels + ", " + datawidth + ", " + ts);
        }
    };
    /**
     * Hides the video cover, run by handler1 TIME (5000) ms after the video is prepared.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            mCoverView.setVisibility(View.GONE);

        }
    };

    private PLOnPreparedListener mOnPreparedListener = new PLOnPreparedListener() {
        @Override
        public void onPrepared(int preparedTime) {
            mCoverView.setVisibility(View.VISIBLE);
            // The cover is shown as soon as preparation finishes and hidden 5 s later.
            handler1.postDelayed(runnable, TIME);

        }
    };


    /**
     * The outer scroll view reached the bottom. After 200 ms the next comment page is requested,
     * provided the last response said more pages exist.
     */
    @Override
    public void onScrollToEnd() {
                /*重新加载*/
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (hasNext) {
                    postCommentList(true, currentpage + 1);
                }
            }

        }, 200);
    }



    @Override
    public void onScrollToStart() {

    }


    private TextView tvListTime;
    private SeekBar adaSeekBar;
    /**
     * Prepares the recorded-audio header from audioUrl and wires its play button. A tap while
     * playing pauses; a tap while stopped sets isStart, spins the icon and starts the one-second
     * mHandler loop.
     */
    public void initPlay(){
        mPlayer = new MediaPlayer();
        //播放路径
        try {
            mPlayer.setDataSource(audioUrl);
            // prepareAsync returns at once. onPrepared on this activity later marks the player
            // ready.
            mPlayer.prepareAsync();
            mPlayer.setOnPreparedListener(this);

        } catch (IOException e) {
            e.printStackTrace();
        }
        ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (mPlayer == null) {
                    } else {
                        if (mPlayer.isPlaying()) {
                            isStart = false;
                            setPause();

                        } else {
                            isStart = true;
                            // 3,600,000 degrees over 20,000,000 ms is 0.18 degrees per ms, one
                            // turn every 2 seconds. Animation.INFINITE keeps it turning until
                            // clearAnimation.
                            RotateAnimation rotateAnimation = new RotateAnimation(0f, 3600000, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                            rotateAnimation.setDuration(20000000); 
                            rotateAnimation.setInterpolator(new LinearInterpolator());   

                            rotateAnimation.setRepeatCount(Animation.INFINITE);  
                            rotateAnimation.setRepeatMode(Animation.RESTART);  

                            // Until the handler finds the player prepared and starts it, the
                            // spinning loading icon stands in for the play icon.
                            ivPlay.setImageDrawable(getResources().getDrawable(R.mipmap.icon_play_loding));
                            ivPlay.startAnimation(rotateAnimation);
                            mHandler.sendEmptyMessageDelayed(0, 1000);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Plays one scene row's audio into that row's controls. Any current mPlayer is released first,
     * and a new one is prepared on a worker thread. Preparing starts playback and the seek bar
     * loop, and completion carries on through the rows.
     */
    public void initPlay(final String audioUrl, SeekBar seekBar, final ImageView iv_play, TextView time) {
        this.adaSeekBar = seekBar;
        this.tvListTime = time;
        this.tvListTime.setVisibility(View.VISIBLE);
        seekBar.setVisibility(View.VISIBLE);
        // Releasing here is what lets a row switch or a completion chain stop the previous audio
        // before the next one starts.
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
        mPlayer = new MediaPlayer();

        // setDataSource runs on a background thread, and prepareAsync completes through the
        // listener below. An empty URL leaves the player unprepared.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    if (!TextUtils.isEmpty(audioUrl)) {

                        mPlayer.setDataSource(audioUrl);
                        LogUtil.i("audiourl===="+audioUrl);
                        mPlayer.prepareAsync();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();

        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                iv_play.setImageResource(R.mipmap.icon_bofang);
                seekBar.setMax(mPlayer.getDuration());
                tvListTime.setVisibility(View.VISIBLE);
                seekBar.setVisibility(View.VISIBLE);
                // Starts the once-a-second message 1 loop that moves this row's seek bar.
                mHandler.sendEmptyMessageDelayed(1, 1000);

                try {
                    mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mPlayer.release();
                            mPlayer = null;
                            iv_play.setImageResource(R.mipmap.icon_zanting);
                            seekBar.setProgress(0);
                            seekBar.setVisibility(View.GONE);
                            // Continuing playback after a row ends: a row whose system audio has
                            // just played goes on to its own audioUrl in the same controls. After
                            // that, position moves to the next row, which starts with its system
                            // audio if it has one.
                            if (position < saleListInfoList.size()) {
                                if (!isTwo) {
                                    isTwo = true;
                                    initPlay(saleListInfoList.get(position).audioUrl, seekBar, iv_play, tvListTime);
                                } else {
                                    // The next row is played only if its view is laid out.
                                    // Otherwise the chain stops at this position.
                                    position += 1;
                                    if (position < saleListInfoList.size()) {
                                        View view1 = layoutManager.findViewByPosition(position);
                                        if (view1 != null) {
                                            ImageView imageView = (ImageView) view1.findViewById(R.id.iv_play);
                                            SeekBar mSetSeekBar = (SeekBar) view1.findViewById(R.id.seekbar);
                                            TextView textView = (TextView) view1.findViewById(R.id.time2);
                                            if (TextUtils.isEmpty(saleListInfoList.get(position).systemAudioUrl)) {
                                                isTwo = true;
                                                initPlay(saleListInfoList.get(position).audioUrl, mSetSeekBar, imageView, textView);
                                            } else {
                                                isTwo = false;
                                                initPlay(saleListInfoList.get(position).systemAudioUrl, mSetSeekBar, imageView, textView);
                                            }
                                        }
                                    }
                                }

                            }
                        }
                    });
                } catch (Exception e) {
                    LogUtil.i("播放失败");
                }

            }
        });
    }

    private int position;
    /**
     * Pauses mPlayer if it is playing and resets the header icon. With no player it does nothing.
     */
    public void setPause(){
        if (mPlayer == null) {
        } else {
            if (mPlayer.isPlaying()) {
                mPlayer.pause();
                ivPlay.setImageDrawable(getResources().getDrawable(R.mipmap.icon_play));

            }
        }
    }

    public void updatePlayText(){

    }

    /**
     * Stops and releases mPlayer and clears the field, which also ends the mHandler loops at their
     * next tick.
     */
    public void stop() {
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
    }

    private static void updateProgress() {
    }

    /**
     * Lets the user scrub the recorded-audio header. Only changes made by the user seek, so
     * handler updates of the progress do not seek back.
     */
    public void setSeekBarListener() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mPlayer != null) {
                    if (fromUser) {
                        mPlayer.seekTo(progress);
                    }
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Runs on the Timer's own thread, so it only posts message 1 to myhandler, which updates the
     * views on the main thread.
     */
    class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            Message message = Message.obtain();
            message.what = 1;
            myhandler.sendMessage(message);
        }
    }

    /**
     * Copies the web player's position into seekBarWeb and the time label. Exceptions are caught
     * and printed, which covers ticks that arrive after the player has been released.
     */
    private Handler myhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            if (1 == what) {

                try {
                    seekBarWeb.setProgress(player.getCurrentPosition());
                    current.setText(TimeUtil.getTimeByMillSecond(player.getCurrentPosition() - TimeZone.getDefault().getRawOffset()));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    };

    /**
     * Click on a scene row's play control. A different row releases the current audio, resets the
     * old row's controls and starts the new row. The same row pauses while playing, resumes from
     * its seek bar if a player exists, and otherwise starts again.
     */
    @Override
    public void onViewClick(int position, int clickType, ImageView mSetPlay, SeekBar mSetSeekBar, TextView time2) {
        // The old row's controls are reset only if its view is still laid out. Otherwise nothing
        // changes and position keeps the old row.
        if (this.position != position && this.position < saleListInfoList.size()) {
            View view1 = layoutManager.findViewByPosition(this.position);
            if (view1 != null) {
                ImageView imageView = (ImageView) view1.findViewById(R.id.iv_play);
                SeekBar mSetSeekBar1 = (SeekBar) view1.findViewById(R.id.seekbar);
                if (mPlayer != null) {
                    mPlayer.release();
                }
                mPlayer = null;
                imageView.setImageResource(R.mipmap.icon_zanting);
                mSetSeekBar1.setProgress(0);
                mSetSeekBar1.setVisibility(View.GONE);

                if (TextUtils.isEmpty(saleListInfoList.get(position).systemAudioUrl)) {
                    isTwo = true;
                    initPlay(saleListInfoList.get(position).audioUrl, mSetSeekBar, mSetPlay, time2);
                } else {
                    isTwo = false;
                    initPlay(saleListInfoList.get(position).systemAudioUrl, mSetSeekBar, mSetPlay, time2);
                }
                this.position = position;
            }
        } else {
            if (mPlayer != null && mPlayer.isPlaying()) {
                if (mPlayer != null && mPlayer.isPlaying()) {
                    LogUtil.i("暂停了");
                    mPlayer.pause();
                    mSetPlay.setImageResource(R.mipmap.icon_zanting);
                }
            } else {
                // Resume seeks to the row's seek bar first, so the playback continues where the
                // bar shows.
                if (mPlayer != null && mSetSeekBar != null) {
                    LogUtil.i("开始播放");
                    mSetPlay.setImageDrawable(getResources().getDrawable(R.mipmap.icon_bofang));
                    mSetSeekBar.setVisibility(View.VISIBLE);
                    mPlayer.seekTo(mSetSeekBar.getProgress());
                    mPlayer.start();
                } else {
                    // With no player, for example after this row finished, the row starts again
                    // from its system audio if it has one.
                    if (TextUtils.isEmpty(saleListInfoList.get(position).systemAudioUrl)) {
                        isTwo = true;
                        initPlay(saleListInfoList.get(position).audioUrl, mSetSeekBar, mSetPlay, time2);
                    } else {
                        isTwo = false;
                        initPlay(saleListInfoList.get(position).systemAudioUrl, mSetSeekBar, mSetPlay, time2);
                    }
                }
            }
        }
    }



    /**
     * Looks up the name taken from an "@@@" link. On success it reloads the legacy web view and
     * opens the detail screen for the returned id, title and type.
     */
    public void postHead(String zhishi) {

        Map<String, Object> params = new HashMap<>();

        params.put("name", ""+zhishi);

        Gson gson = new Gson();
        String paramsJson = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(paramsJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://app-server.example:8088/telephone-operator/chain/selectData.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);

                TopicInfo info = new Gson().fromJson(response.toString(), TopicInfo.class);
                if (info.code.equals("0")) {
                    webview.reload();
                    newstartIntent(context,false,info.response.dataId,info.response.title,info.response.type);
                }
            }
        });
    }
    /**
     * Above KITKAT DesActivity_ is opened, and DesActivity otherwise. The extras use the key
     * constants below, with sharing turned off by the caller and "isStudy" set to "true".
     */
    public void newstartIntent(Context context, boolean isCanShare,String dataId,String title,String type) {
        Intent intent1;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            intent1 = new Intent(context, DesActivity_.class);
            }else {
            intent1 = new Intent(context, DesActivity.class);

        }
        intent1.putExtra(INTENT_TO_DES_DATA_ID, dataId);
        intent1.putExtra(DES_NAME, title);
        intent1.putExtra(DES_TYPE, type);
        intent1.putExtra(DES_CAN_SHARE,isCanShare);
        intent1.putExtra("isStudy","true");
        ((Activity) context).startActivity(intent1);
    }
    /**
     * Extra keys shared with the detail screens opened by newstartIntent. They must match the keys
     * those screens read.
     */
    private static final String INTENT_TO_DES_DATA_ID = "intent_to_des_dataid";
    private static final String DES_NAME = "des_name";
    private static final String DES_TYPE = "des_type";
    private static final String DES_CAN_SHARE = "des_can_share";

    //网页内音频播放
    private void initTotal(final String url) {
        // localUrl is set before preparation, so a repeat tap on the same link is ignored while
        // this one loads.
        localUrl = url;
        if (player != null) {
            player.stop();
            player = null;
        }
        player = new MediaPlayer();

        // This first player is prepared only to learn the duration. Its prepared callback sets up
        // the range and labels, then play() resets it and prepares the same URL again at the
        // chosen position.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    if (!TextUtils.isEmpty(url)) {
                        player.setDataSource(url);
                        player.prepareAsync();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                LogUtil.i("durcation  " +player.getDuration());
                 seekBarWeb.setMax(player.getDuration());//总时长
                if (player.getDuration() > 0){
                    // The duration text from TimeUtil has every "m" replaced by ":" and every "s"
                    // removed. It is shown only when the duration is positive.
                    total.setText(TimeUtil.generateTime(player.getDuration()).replace("m", ":").replace("s", ""));
                }
                play.setImageResource(R.mipmap.icon_zhanting);
                // Resumes where the saved history left off, but only for the same audio URL. Any
                // other link starts at 0.
                if (HistoricalinfoBean != null && !TextUtils.isEmpty(HistoricalinfoBean.playUrl) && HistoricalinfoBean.playUrl.equals(localUrl)){
                    play(Integer.valueOf(HistoricalinfoBean.playTime));
                }else{
                    play(0);
                }

            }
        });
    }
    /**
     * Resets the web player and prepares localUrl again on a worker thread. Once prepared it seeks
     * to currentpos, starts, sets isPlay and starts the one-second timer.
     */
    public void play(final int currentpos) {
        if (player == null) {
            player = new MediaPlayer();
        }
        // reset clears the source set by initTotal, so setDataSource can be called again on the
        // same player.
        player.reset();
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    if (!TextUtils.isEmpty(localUrl)) {
                        player.setDataSource(localUrl);
                        player.prepareAsync();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                seekBarWeb.setMax(player.getDuration());
                player.seekTo(currentpos);
                mp.start();
                timer = new Timer();
                isPlay = true;
                // The first tick comes 100 ms after start, and later ticks come every 1000 ms.
                timer.schedule(new MyTimerTask(), 100, 1000);
            }
        });

        try {
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // On completion isPlay is cleared and screen time banked as on a pause. The
                    // player is then released and the field cleared, so the next tap on play
                    // prepares it again through initTotal.
                    isPlay = false;
                    LogUtil.i("bofangwanbi=============================");
                    if (bStartTime > 0 ){
                        long curtime = System.currentTimeMillis();
                        utime = (curtime - bStartTime)+utime-10*1000;
                        bStartTime = (System.currentTimeMillis()-10*1000);
                    }
                    player.release();
                    player = null;
                    if (timer != null){
                        timer.cancel();
                    }
                    play.setImageResource(R.mipmap.icon_bofang_des);
                    seekBarWeb.setProgress(0);
                }
            });
        }catch (Exception e){
            LogUtil.i("播放失败");
        }

    }

//加入学习计划
public void saveStudy() {
        // Adds the item to the user's study plan as type "5". On code "0" the button is shown as
        // added and disabled, and "refush_studylpan" is broadcast so other screens can refresh.
        DialogUtil.showLoading(context, false);
        Map<String, Object> params = new HashMap<>();
        params.put("targetId", id);
        params.put("studyPlanType", "5");
        params.put("userId", MyApplication.spUtil.get("account"));

        Gson gson = new Gson();
        String paramsJson = gson.toJson(params);
        try {
        myJsonObject = new JSONObject(paramsJson);
        } catch (JSONException e) {
        e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://app-server.example:9001/jt/bigLecture/saveStudyPlan", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
@Override
public void OnSuccess(String response) {
        Log.i("aa", "post请求成功" + response);
        DialogUtil.dismissLoading();
        TeamInfo info = new Gson().fromJson(response.toString(), TeamInfo.class);
        try {
        if (info.code.equals("0")) {
        ToastUtil.showTest(context, "已加入学习训练清单");
        tvAddStudy.setText("已加入");
        tvAddStudy.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
        tvAddStudy.setTextColor(getResources().getColor(R.color.color464646));
           tvAddStudy.setEnabled(false);
        Intent intent1 = new Intent();
        intent1.setAction("refush_studylpan");
        sendBroadcast(intent1);
        }
        } catch (JsonSyntaxException e) {
        e.printStackTrace();
        } catch (Resources.NotFoundException e) {
        e.printStackTrace();
        }

        }
        });
        }

    /**
     * Finds this item's entry in the "historicalPlay" history. The loop does not stop at a match,
     * so the last matching entry wins.
     */
    private void initHistorica(){
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("historicalPlay"))) {
            BuriedPointInfo spBuriedPointInfo = new Gson().fromJson(MyApplication.spUtil.get("historicalPlay"), BuriedPointInfo.class);
            if (spBuriedPointInfo.historicalJson != null && spBuriedPointInfo.historicalJson.size() >0) {
                for (int i = 0; i < spBuriedPointInfo.historicalJson.size(); i++) {
                    if (spBuriedPointInfo.historicalJson.get(i).classId.equals(id)) {
                        HistoricalinfoBean = spBuriedPointInfo.historicalJson.get(i);
                    }
                }
            }
        }
    }
}
