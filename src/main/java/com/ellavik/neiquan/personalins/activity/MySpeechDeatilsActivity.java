/*
 * Shows the detail screen for one speech or recording item, picked by the data id in the intent.
 * The screen has a header WebView with the item's HTML body, a notes list (text or voice), a paged
 * comment list, a collect toggle, sharing and a hold-to-talk voice recorder. onCreate wires the
 * views, then settingContent builds the page URL and calls netDes, whose success loads the WebView
 * and requests the comments. Most requests turn a map into JSON with Gson and post it through
 * VolleyUtil. Their success callbacks update shared fields such as currentpage, desInfo,
 * saleItemInfos and itemInfos. onDestroy writes a play-history entry for the item into shared
 * preferences.
 */
package com.ellavik.neiquan.personalins.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.OSSException;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.InformationCommentListAdapter;
import com.ellavik.neiquan.personalins.adapter.NodeAdapter;
import com.ellavik.neiquan.personalins.adapter.TopicInfoStringAdapter;
import com.ellavik.neiquan.personalins.info.BaseInfo;
import com.ellavik.neiquan.personalins.info.BuriedPointInfo;
import com.ellavik.neiquan.personalins.info.DesInfo;
import com.ellavik.neiquan.personalins.info.EaseUser;
import com.ellavik.neiquan.personalins.info.InformationInfo;
import com.ellavik.neiquan.personalins.info.SaleItemInfo;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.info.TopicInfo;
import com.ellavik.neiquan.personalins.listener.OnItemClickListener;
import com.ellavik.neiquan.personalins.util.DialogUtil;
import com.ellavik.neiquan.personalins.util.KeyBoardUtil;
import com.ellavik.neiquan.personalins.util.LogUtil;
import com.ellavik.neiquan.personalins.util.PopupWindowUtil;
import com.ellavik.neiquan.personalins.util.ProjectUtil;
import com.ellavik.neiquan.personalins.util.TextDrawableUtil;
import com.ellavik.neiquan.personalins.util.TimeUtil;
import com.ellavik.neiquan.personalins.util.ToastUtil;
import com.ellavik.neiquan.personalins.util.ValidatorUtil;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.aliyun.AliUpLoadCallBack;
import com.ellavik.neiquan.personalins.util.aliyun.AliyunUploadUtils;
import com.ellavik.neiquan.personalins.util.recoder.AudioRecorder;
import com.ellavik.neiquan.personalins.util.recoder.FileUtils;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;
import com.ellavik.neiquan.personalins.widget.AlertDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import static android.content.ContentValues.TAG;

/**
 * 讲话详情
 */

public class MySpeechDeatilsActivity extends BaseActivity implements OnItemClickListener, XRecyclerView.LoadingListener, View.OnClickListener, InformationCommentListAdapter.OnItemViewClickListener, InformationCommentListAdapter.OnItemClickListener {
    /**
     * Keys of the intent extras written by startIntent. The value under INTENT_TO_DES_DATA_ID is
     * reused as dataId, relevanceId, consultationId, recordingId and the history classId, so every
     * request on this screen targets the same item.
     */
    private static final String INTENT_TO_DES_DATA_ID = "intent_to_des_dataid";
    private static final String DES_NAME = "des_name";
    private static final String DES_TYPE = "des_type";
    private static final String DES_CAN_SHARE = "des_can_share";
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.xrecyclerviewComment)
    XRecyclerView xrecyclerviewComment;
    @BindView(R.id.des_collection)
    ImageView collection;
    @BindView(R.id.des_word)
    EditText word;
    @BindView(R.id.des_sound)
    TextView sound;
    @BindView(R.id.des_write)
    TextView write;
    @BindView(R.id.chronometer)
    Chronometer chronometer;
    @BindView(R.id.des_center)
    TextView center;
    @BindView(R.id.des_center_linear)
    LinearLayout centerLinear;
    @BindView(R.id.des_center_icon)
    ImageView centerIcon;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete_tv)
    TextView tvComplete;
    @BindView(R.id.title_complete)
    ImageView complete;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.des_post)
    TextView post;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    @BindView(R.id.soundpost)
    TextView soundpost;
    @BindView(R.id.tv_recycle_title)
    TextView tvCommentTitle;
    /**
     * Held as a field so anonymous callbacks can pass the activity as a Context without qualifying
     * this.
     */
    private Context context = this;
    private InformationCommentListAdapter informationCommentListAdapter;
    /**
     * Page number of the comment list as last reported by the server; it starts at 1. onLoadMore
     * asks for currentpage + 1, and onRefresh, netPost and SaveComment reset it to 1. netNote also
     * writes the notes page into it, so both lists share this counter.
     */
    private int currentpage = 1;

    /**
     * Mirrors the hasNext flag of the last comment page that postCommentList received.
     */
    private boolean hasNext;
    private EditText et_comment;

    private DesInfo desInfo;


    private NodeAdapter nodeAdapter;
    /**
     * Backing list of the notes adapter; positions passed to onItemClick, play and netNoteDelete
     * index into it. A non-loading netNote replaces the list object, and the code calls
     * nodeAdapter.refresh after each change.
     */
    private List<SaleItemInfo> saleItemInfos = new ArrayList<>();
    private String desType;
    /**
     * True while the bottom bar is in text mode (edit box and post button shown), false in voice
     * mode (hold-to-talk button shown). netPost reads it to send type 1 for text or 2 for voice.
     */
    private boolean isPostText = true;
    /**
     * Whether the current recording is kept when the finger lifts. The touch handler sets it false
     * once the finger slides up past 200 pixels or the gesture is cancelled. The soundpost click
     * only uploads while it is true.
     */
    private boolean centerPost = true;
    private AudioManager am;
    private WebView webview;

    /**
     * Index of the note last started by play, so a new recording press can clear that row's
     * selected state.
     */
    private int currentPos;
    /**
     * Player for note playback; play releases and replaces it on each start, and stop (also called
     * from onStop) releases it.
     */
    private MediaPlayer player;
    private MediaPlayer mediaPlayer;

    /**
     * Wall-clock milliseconds at press and release of the record button; their difference is sent
     * as timeLength in netPost.
     */
    private long startTime, endTime;
    private View headerView;
    private TextView tvBijiTitle;
    private String titlestr;
    private String titleType;
    private List<TopicInfo.Menu> relatedClassList = new ArrayList<>();
    private TopicInfoStringAdapter topicInfoStringAdapter;
    private PopupWindow etPop;
    private View etView;
    private TextView btn_send;
    private TextView tvDiss;
    private TextView friend;
    private boolean isOpen = false;
    private String htmlStr = "";
    private int TIME = 60000;
    private Handler handler = new Handler();
    private int i = 0;

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            i++;
            handler.postDelayed(runnable, TIME);
        }
    };


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters here. desType must be read before initView uses it. initHeaderView must
        // run before initView adds headerView to the list and before postContent's callback
        // touches the header titles. settingItem binds the notes adapter before the touch handler
        // or any reply can call nodeAdapter.refresh.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_des);
        ButterKnife.bind(this);
        // Registers this activity with the application under its class name.
        MyApplication.add(ProjectUtil.getClassName(context), context);

        // startIntent sets neither isme nor taskType, so both are null when the screen is opened
        // through it.
        desType = getIntent().getStringExtra(DES_TYPE);
        isMe = getIntent().getStringExtra("isme");
        taskType = getIntent().getStringExtra("taskType");

        initHeaderView();

        initView();
        //弹出框
        initChargeView();

        settingItem();
        settingContent();
        initEtView();
    }

    /**
     * Builds the popup comment editor that the des_word and iv_add clicks show. Its send button,
     * relabelled "完成", and its dismiss button both route to onClick, which handles the tv_send and
     * tv_diss ids.
     */
    private void initEtView() {
        etView = LayoutInflater.from(context).inflate(R.layout.me_et, null);
        et_comment = (EditText) etView.findViewById(R.id.et_content);
        btn_send = (TextView) etView.findViewById(R.id.tv_send);
        tvDiss = (TextView) etView.findViewById(R.id.tv_diss);
        btn_send.setText("完成");
        tvDiss.setOnClickListener(this);
        btn_send.setOnClickListener(this);

    }

    /**
     * Prepares the delete confirmation for notes; onItemClick shows chargeDialog. The confirm case
     * in onClick deletes the note at itemPosition, while the cancel case only dismisses.
     */
    private void initChargeView() {
        chargeView = LayoutInflater.from(context).inflate(R.layout.me_dialog_charge
                , null);
        charge = (TextView) chargeView.findViewById(R.id.charge);
        notice = (TextView) chargeView.findViewById(R.id.notice);
        cancel = (TextView) chargeView.findViewById(R.id.cancel);

        charge.setText("确定");
        notice.setText("您确定要删除吗？");

        charge.setOnClickListener(this);
        cancel.setOnClickListener(this);

        chargeDialog = DialogUtil.showDialog(context, chargeView);
    }

    /**
     * Inflates the notes-list header. It holds the WebView, the notes title (shown only when notes
     * exist) and the related-comment and related-skill views that postContent fills.
     */
    private void initHeaderView() {
        headerView = LayoutInflater.from(context).inflate(R.layout.me_header_webview_myspeech, null);
        //    初始化头结构
        webview = (WebView) headerView.findViewById(R.id.webview);
        tvBijiTitle = (TextView) headerView.findViewById(R.id.tv_biji_title);
        tvTitle = (LinearLayout) headerView.findViewById(R.id.tv_head_title);
        tvTitle2 = (TextView) headerView.findViewById(R.id.tv_head_skill);
        tvTitle.setOnClickListener(this);
    }

    /**
     * Builds and loads the page through settingWebView and, for task type 16, records the task.
     * CommentZan and CommentDeleteZan call it again after a like change. That rebuilds the URL
     * with a new timestamp, reloads the details and comments at currentpage, and for task type 16
     * posts the task log again.
     */
    private void settingContent() {
        am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        settingWebView();

        if (!TextUtils.isEmpty(taskType) && taskType.equals("16")) {
            postSaveTask(getIntent().getStringExtra(INTENT_TO_DES_DATA_ID));
        }
    }

    private String wbStringContent;
    private String taskType;

    /**
     * 任务类型
     *
     * @param targetId 目标id
     */
    public void postSaveTask(String targetId) {
        Map<String, String> GsonPost = new HashMap<>();
        GsonPost.put("userId", MyApplication.spUtil.get("account"));
        GsonPost.put("taskChildId", MyApplication.getIntance().taskId);
        GsonPost.put("type", "16");
        GsonPost.put("targetId", targetId);
        //创建一个Gson对象
        Gson gson = new Gson();
        //将每条实体转换为 json 形式的字符串
        String json = gson.toJson(GsonPost);
        //解析json字符串得到一个 json 对象
        try {
            // Gson serializes the map and the result is parsed back into the shared myJsonObject
            // field, which each request method overwrites just before posting.
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "https://app-server.example:9001/jt/taskTrain/addUserTaskLog", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String str) {
                Log.i("aa", "post请求成功" + str);
                TeamInfo teamInfo = gson.fromJson(str.toString(), TeamInfo.class);
                // Only a "0" code counts as success here.
                if (teamInfo.code.equals("0")) {
                    Intent intent = new Intent();
                    intent.setAction("ref_Task");
                    intent.putExtra("id", "3");
                    sendBroadcast(intent);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the comments in replace mode only when requestCode and resultCode are both 6,
        // using the page held in currentpage.
        if (requestCode == resultCode && requestCode == 6) {
            postCommentList(false, currentpage);
        }
    }

    //读取评论
    public void postCommentList(final boolean isLoading, final int currentpage) {
        Map<String, String> GsonPost = new HashMap<>();
        GsonPost.put("consultationId", getIntent().getStringExtra(INTENT_TO_DES_DATA_ID));
        GsonPost.put("pageNum", "" + currentpage);
        GsonPost.put("pageSize", "10");
        GsonPost.put("userId", MyApplication.spUtil.get("account"));

        //创建一个Gson对象
        Gson gson = new Gson();
        //将每条实体转换为 json 形式的字符串
        String json = gson.toJson(GsonPost);
        //解析json字符串得到一个 json 对象

        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "https://app-server.example:8088/telephone-operator/consultation/consultationComment.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String str) {
                Log.i("aa", "post请求成功" + str);
                // The loading dialog and both lists' refresh and load-more indicators are finished
                // before parsing, so they stop whatever the reply code is.
                DialogUtil.dismissLoading();
                if (xrecyclerviewComment != null) {
                    xrecyclerviewComment.loadMoreComplete();
                    xrecyclerviewComment.refreshComplete();
                    //刷新
                    xrecyclerview.refreshComplete();
                    xrecyclerview.loadMoreComplete();
                }

                // Gson maps the reply onto InformationInfo; a reply with a non-"0" code or without
                // response leaves the list unchanged.
                InformationInfo itemInfos1 = gson.fromJson(str.toString(), InformationInfo.class);
                if (itemInfos1.code.equals("0")) {
                    if (itemInfos1.response != null) {
                        if (isLoading) {
                            //上拉加载的时候
                            MySpeechDeatilsActivity.this.currentpage = itemInfos1.response.currentPage;
                            itemInfos.addAll(itemInfos1.response.list);
                            if (informationCommentListAdapter != null) {
                                informationCommentListAdapter.refresh(itemInfos);
                            } else {
                                // No adapter exists yet when the first page was empty, so
                                // settingItem creates one here.
                                settingItem(itemInfos);
                            }
                        } else {
                            MySpeechDeatilsActivity.this.currentpage = itemInfos1.response.currentPage;
                            itemInfos = itemInfos1.response.list;
                            settingItem(itemInfos);
                        }
                        hasNext = itemInfos1.response.hasNext;
                        // When the server reports no next page, the comment list shows its no-more
                        // state and load-more is switched off.
                        if (itemInfos1.response.hasNext == false && xrecyclerviewComment != null) {
                            xrecyclerviewComment.noMoreLoading();
                            xrecyclerviewComment.setLoadingMoreEnabled(false);
                        }
                    }
                }
            }
        });
    }

    /**
     * Loads a page of notes using form parameters. Replace mode re-enables load-more, swaps in the
     * new list and shows the notes header title only for a non-empty page; load mode appends
     * non-null pages. A reply without a next page disables load-more on the notes list. netPost
     * calls it with page 1 after a note is posted.
     */
    private void netNote(final boolean isLoading, final int page) {

        VolleyUtil.post(context, "https://app-server.example:8088/telephone-operator/comment/list.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                xrecyclerview.refreshComplete();
                xrecyclerview.loadMoreComplete();
                currentpage = baseInfo.getCurrentPage();
                if (null != baseInfo) {
                    currentpage = baseInfo.getCurrentPage();
                    if (isLoading) {
                        LogUtil.i("=======isLoading======");
                        if (null != saleItemInfos) {
                            LogUtil.i("=======saleItemInfos != null======");
                            List<SaleItemInfo> list = baseInfo.getList();
                            if (list != null) {
                                saleItemInfos.addAll(list);
                            }
                            LogUtil.i("=======saleItemInfos.addAll(baseInfo.getList());");
                            if (nodeAdapter != null) {
                                nodeAdapter.refresh(saleItemInfos);
                            }
                            LogUtil.i("=======nodeAdapter.refresh(saleItemInfos);======");
                        }
                    } else {
                        LogUtil.i("=======} else {======");
                        xrecyclerview.setLoadingMoreEnabled(true);
                        saleItemInfos = baseInfo.getList();
                        // The header title is hidden when the returned notes page is empty or
                        // missing.
                        if (saleItemInfos != null && saleItemInfos.size() > 0) {
                            tvBijiTitle.setVisibility(View.VISIBLE);
                        } else {
                            tvBijiTitle.setVisibility(View.GONE);
                        }
                        nodeAdapter.refresh(saleItemInfos);
                        LogUtil.i("=======baseInfo.getList();======");
                    }
                    if (!baseInfo.isHasNext()) {
                        LogUtil.i("=======!baseInfo.isHasNext() != null======");
                        xrecyclerview.setLoadingMoreEnabled(false);
                        xrecyclerview.noMoreLoading();
                    }
                }
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                // VolleyUtil.PostValues is a static map filled here for this request. relevanceId
                // is added only when the id extra is present, and pageSize is fixed at 10.
                VolleyUtil.PostValues.put("pageIndex", "" + page);
                if (getIntent().getStringExtra(INTENT_TO_DES_DATA_ID) != null) {
                    VolleyUtil.PostValues.put("relevanceId", getIntent().getStringExtra(INTENT_TO_DES_DATA_ID));
                }
                return VolleyUtil.PostValues.put("pageSize", "10");
            }
        });

    }

    //设置的是评论列表
    private void settingItem(List<TopicInfo.ListInfo> itemInfos) {
        if (itemInfos.size() == 0) {
            tvCommentTitle.setVisibility(View.GONE);
        } else if (xrecyclerviewComment != null) {
            xrecyclerviewComment.setVisibility(View.VISIBLE);
            informationCommentListAdapter = new InformationCommentListAdapter(context, "no");
            xrecyclerviewComment.setAdapter(informationCommentListAdapter);
            informationCommentListAdapter.setDatas(itemInfos);
            informationCommentListAdapter.setOnItemClickListener(MySpeechDeatilsActivity.this);
            informationCommentListAdapter.setOnItemViewClickListener(MySpeechDeatilsActivity.this);
        } else {
            tvCommentTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the notes adapter to saleItemInfos and routes row clicks (delete and play) to
     * onItemClick(View, int).
     */
    private void settingItem() {
        nodeAdapter = new NodeAdapter(context, saleItemInfos);
        xrecyclerview.setAdapter(nodeAdapter);
        nodeAdapter.setOnItemClickListener(this);
    }

    private String type;

    /**
     * Fetches the item details by dataId and account. A non-empty remark in the reply is loaded as
     * inline HTML with a null base URL; otherwise the WebView loads the html URL that
     * settingWebView built just before calling this. Comments are requested only after this
     * succeeds.
     */
    private void netDes() {
        VolleyUtil.post(context, "https://app-server.example:8088/telephone-operator/recording/details.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                desInfo = baseInfo.getDetails();
                titlestr = desInfo.getTitle();
                if (!TextUtils.isEmpty(baseInfo.getDetails().getRemark())) {
                    webview.loadDataWithBaseURL(null, baseInfo.getDetails().getRemark(), "text/html", "utf-8", null);
                } else {
                    webview.loadUrl(html);
                }
                // type is kept for the share payload and for the history entry written in
                // onDestroy.
                type = desInfo.getType();
                // iscoll "1" means collected; both the bottom and top collect icons take the
                // filled image, otherwise the empty one.
                if ("1".equals(desInfo.getIscoll())) {
                    collection.setImageDrawable(getResources().getDrawable(R.mipmap.sc2_tabbar_));
                    complete.setImageDrawable(getResources().getDrawable(R.mipmap.sc2_tabbar_));
                } else {
                    complete.setImageDrawable(getResources().getDrawable(R.mipmap.sc1_tabbar));
                    collection.setImageDrawable(getResources().getDrawable(R.mipmap.sc1_tabbar));
                }

                postCommentList(false, currentpage);
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                VolleyUtil.PostValues.put("dataId", getIntent().getStringExtra(INTENT_TO_DES_DATA_ID));
                return VolleyUtil.PostValues.put("account", (String) MyApplication.spUtil.get("account"));
            }
        });
    }

    private String isMe;

    private String html;
    private int startY;
    private Dialog chargeDialog;
    private View chargeView;

    private TextView charge, cancel, notice;
    private AudioManager mAudioManager;

    private boolean mAudioFocus;

    /**
     * Sets toolbar and bottom-bar visibility from the intent extras and attaches the header and
     * layouts to both lists. It also installs the hold-to-talk handler and requests the
     * related-content data. A shareable item shows the bottom collect button, and desType "1"
     * shows the top collect icon and add button and hides the bottom bar.
     */
    @Override
    protected void initView() {
        super.initView();
        audioRecorder = AudioRecorder.getInstance();
        if (getIntent().getBooleanExtra(DES_CAN_SHARE, false)) {
            collection.setVisibility(View.VISIBLE);
            complete.setVisibility(View.GONE);
        } else {
            ivShare.setVisibility(View.GONE);
            complete.setVisibility(View.GONE);
        }

        if (desType != null && desType.equals("1")) {
            complete.setImageDrawable(getResources().getDrawable(R.mipmap.sc1_tabbar));
            complete.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.GONE);
            ivAdd.setVisibility(View.VISIBLE);
        }

        //是否显示完成按钮
        if (!TextUtils.isEmpty(getIntent().getStringExtra("accountType"))) {
            // Example: desType "5" with accountType "1" shows the complete text; desType "1" with
            // accountType "1" hides it. The isMe check below runs afterwards and can only hide it.
            if ((desType.equals("3") && getIntent().getStringExtra("accountType").equals("1")) ||
                    (desType.equals("5") && getIntent().getStringExtra("accountType").equals("1"))) {
                tvComplete.setVisibility(View.VISIBLE);
            } else {
                tvComplete.setVisibility(View.GONE);
            }
        }

        if (!TextUtils.isEmpty(isMe) && isMe.equals("false")) {
            tvComplete.setVisibility(View.GONE);
        }

        title.setText(getIntent().getStringExtra(DES_NAME));
        // The WebView header becomes the first row of the notes list, so it scrolls with the
        // notes.
        xrecyclerview.addHeaderView(headerView);
        //设置为线性
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, LinearLayoutManager.VERTICAL);
        //设置评论列表的线性
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerviewComment, LinearLayoutManager.VERTICAL);
        xrecyclerview.setHasFixedSize(true);

        xrecyclerview.setNestedScrollingEnabled (false);
        // Only the notes list gets this activity as loading listener, and the comment list has
        // pull-to-refresh off. Refresh and load-more gestures on the notes list therefore drive
        // onRefresh and onLoadMore, which page the comments.
        xrecyclerviewComment.setPullRefreshEnabled(false);
        xrecyclerview.setLoadingListener(this);
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Hold-to-talk gesture. A press stops any note playback, starts recording and the
        // chronometer, and takes audio focus. Sliding up past 200 pixels arms cancel. Release or
        // cancel stops recording and releases focus, then shows either the soundpost send button
        // (kept) or the record button again (cancelled). Returning true consumes every event so
        // MOVE and UP keep arriving here.
        sound.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        LogUtil.i("isFmActive: close" + "close" + "close");

                        // A playing note is stopped and its row unselected, using currentPos from
                        // the last play.
                        if (player != null)
                            if (player.isPlaying()) {
                                stop();
                                saleItemInfos.get(currentPos).setSelected(false);
                                nodeAdapter.refresh(saleItemInfos);
                            }
                        startY = (int) event.getY();
                        LogUtil.i("motionevent  start  " + startY);
                        startRecodeSound();

                        centerLinear.setVisibility(View.VISIBLE);
                        sound.setText("松开 结束");
                        requestAudioFocus();
                        chronometer.setBase(SystemClock.elapsedRealtime());
                        chronometer.start();
                        startTime = System.currentTimeMillis();
                        break;

                    case MotionEvent.ACTION_MOVE:
                        LogUtil.i("motionevent  movesize  " + (startY - event.getY()));
                        // startY minus the current y is the upward travel. Example: pressed at 900
                        // and now at 650 gives 250, over 200, so release will discard; back at 820
                        // gives 80, and keep is restored.
                        if ((startY - event.getY()) > 200) {
                            centerPost = false;
                            centerIcon.setImageResource(R.mipmap.des_icon_soundcancel);
                            center.setText("松开手指 取消");
                            center.setTextColor(context.getResources().getColor(R.color.red));
                            sound.setText("松开 取消");
                        } else {
                            centerPost = true;
                            centerIcon.setImageResource(R.mipmap.des_icon_sounding);
                            center.setText("手指上滑 取消");
                            center.setTextColor(context.getResources().getColor(R.color.white));
                            sound.setText("松开 结束");
                        }
                        break;

                    case MotionEvent.ACTION_CANCEL:
                        // No break: a cancelled gesture falls into the release branch with keep
                        // turned off, so the cleanup is shared.
                        centerPost = false;
                    case MotionEvent.ACTION_UP:
                        if (centerPost) {
                            soundpost.setVisibility(View.VISIBLE);
                            write.setVisibility(View.VISIBLE);
                            sound.setVisibility(View.GONE);
                        } else {
                            soundpost.setVisibility(View.GONE);
                            write.setVisibility(View.VISIBLE);
                            sound.setVisibility(View.VISIBLE);
                        }
                        LogUtil.i("motionevent  upup  " + event.getY());
                        // Recording stops on every release, kept or not; a kept file is only
                        // uploaded when soundpost is tapped.
                        audioRecorder.stopRecord(context);

                        chronometer.stop();
                        abandonAudioFocus();

                        centerLinear.setVisibility(View.GONE);
                        sound.setText("按住 说话");
                        endTime = System.currentTimeMillis();
                        LogUtil.i("timetimetime   " + TimeUtil.getTimeByMillSecond(endTime - startTime));
                        break;
                }
                return true;
            }
        });

        postContent(getIntent().getStringExtra(INTENT_TO_DES_DATA_ID));
    }

    /**
     * Builds the page URL from the stored "html5" base, the item id, the DES_TYPE extra, the
     * current time in milliseconds as sj, and and=1. Example: base B, id 7 and type 3 give
     * B?relevanceId=7&type=3&sj=<millis>&and=1, so each build differs. It then shows a loading
     * dialog, installs the link handler, takes audio focus and enables JavaScript before netDes
     * triggers the first load.
     */
    private void settingWebView() {
        html = MyApplication.spUtil.get("html5") + "?relevanceId=" + getIntent().getStringExtra(INTENT_TO_DES_DATA_ID)
                + "&type=" + getIntent().getStringExtra(DES_TYPE) + "&sj=" + System.currentTimeMillis() + "&and=1";
        LogUtil.i("html5html " + html);
        DialogUtil.showLoading(context, true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                Log.d("tag", "url===" + url);
                // Links containing "@@@" are handled in the app: the text after the first
                // separator goes to postHead, and returning true stops the WebView from
                // navigating. Example: "x@@@abc" splits to ["x", "abc"], so postHead gets "abc";
                // with "x@@@a@@@b" only "a" is passed.
                if (url.contains("@@@")) {
                    String[] s = url.split("@@@");
                    postHead(s[1]);
                    return true;
                }
                return super.shouldOverrideUrlLoading(webView, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                LogUtil.i("========onPageFinished==========" + "url==" + url);
                super.onPageFinished(view, url);
                LogUtil.i("========superonPageFinished==========");
                // Closes the loading dialog opened at the start of settingWebView, then shrinks
                // images to fit.
                DialogUtil.dismissLoading();
                //重置图片
                imgReset();
            }
        });
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        AudioManager.OnAudioFocusChangeListener afChangeListener = new AudioManager.OnAudioFocusChangeListener() {
            public void onAudioFocusChange(int focusChange) {
                LogUtil.i("onAudioFocusChange: " + focusChange);
            }
        };

        //最多尝试10次获取音频焦点
        int count = 0;
        // Asks at most 10 times for transient music-stream focus on the afChangeListener field,
        // which onStop later abandons, and leaves the loop at the first grant. Ten refusals simply
        // end the loop.
        while (true) {
            int result = am.requestAudioFocus(this.afChangeListener,//onStop放弃的是这个监听的焦点
                    // Use the music stream.
                    AudioManager.STREAM_MUSIC,
                    // Request transient focus.
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                LogUtil.i("I get Audio right: " + "");
                break;
            }
            count++;
            if (count >= 10)
                break;
        }
        WebSettings webSettings = webview.getSettings();
        // imgReset injects script through a javascript: URL, which runs only with JavaScript
        // enabled on these settings.
        webSettings.setJavaScriptEnabled(true);
        netDes();
    }

    /**
     * Uploads the recorded file under the "audio/" prefix. On success the root path plus file name
     * is posted as a voice note through netPost; on failure a toast is shown. The loading dialog
     * is dismissed on both paths.
     */
    private void netSoundtoAliyun(String path) {
        DialogUtil.showLoading(context, false);
        AliyunUploadUtils.getInstance(this).uploadSound(path, "audio/", new AliUpLoadCallBack() {
            @Override
            public void onSuccess(String RootPath, String path2, final String fileName) {
                DialogUtil.dismissLoading();
                LogUtil.i("RootPathimgsound     " + RootPath + fileName);
                netPost(RootPath + fileName);
            }

            @Override
            public void onFailure(String objectKey, OSSException exception) {
                DialogUtil.dismissLoading();
                ToastUtil.showMust(context, "上传失败");
                LogUtil.i("RootPathimgsound   fail " + exception.toString());
            }
        });
    }

    /**
     * The mAudioFocus flag prevents a second request while focus is held; a refused request is
     * logged and leaves the flag false.
     */
    private void requestAudioFocus() {        //请求音频输出
        Log.v(TAG, "requestAudioFocus mAudioFocus = " + mAudioFocus);
        if (!mAudioFocus) {
            int status = mAudioManager.requestAudioFocus(afChangeListener,
                    AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            if (status == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                mAudioFocus = true;
            } else {
                Log.e(TAG, "AudioManager request Audio Focus result = " + status);
            }
        }
    }

    /**
     * Gives focus back only when the flag says it is held, then clears the flag.
     */
    private void abandonAudioFocus() {//放弃音频输出
        Log.v(TAG, "abandonAudioFocus mAudioFocus = " + mAudioFocus);
        if (mAudioFocus) {
            mAudioManager.abandonAudioFocus(afChangeListener);
            mAudioFocus = false;
        }
    }

    /**
     * Keeps mAudioFocus in step with the system: every loss kind clears it and every gain kind
     * sets it; other values are only logged.
     */
    AudioManager.OnAudioFocusChangeListener afChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_LOSS:
                    //长时间丢失焦点
                    Log.i(TAG, "AudioFocusChange AUDIOFOCUS_LOSS");
                    mAudioFocus = false;
                    abandonAudioFocus();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    //短暂性丢失焦点
                    Log.i(TAG, "AudioFocusChange AUDIOFOCUS_LOSS_TRANSIENT");

                    mAudioFocus = false;
                    abandonAudioFocus();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    //短暂丢失焦点，可降低音量继续播放
                    Log.i(TAG, "AudioFocusChange AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");

                    mAudioFocus = false;
                    abandonAudioFocus();
                    break;
                case AudioManager.AUDIOFOCUS_GAIN:
                    Log.i(TAG, "AudioFocusChange AUDIOFOCUS_GAIN");
                    mAudioFocus = true;
                    requestAudioFocus();
                    break;

                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                    Log.i(TAG, "AudioFocusChange AUDIOFOCUS_GAIN_TRANSIENT");
                    mAudioFocus = true;
                    requestAudioFocus();
                    break;
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
                    //暂时获得焦点，其他播放可降低音量继续
                    Log.i(TAG, "AudioFocusChange AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK");
                    mAudioFocus = true;
                    requestAudioFocus();
                    break;

                default:
                    Log.i(TAG, "AudioFocusChange focus = " + focusChange);
                    break;
            }
        }
    };

    @Override
    protected void onStop() {
        super.onStop();
        // Focus is abandoned directly on the manager rather than through abandonAudioFocus. Note
        // playback is released whenever the screen stops.
        mAudioManager.abandonAudioFocus(afChangeListener);
        stop();
    }

    /**
     * Stops and releases a playing mediaPlayer; one that is not playing is only dropped.
     */
    public void stopMediaPlayer() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        } else if (mediaPlayer != null) {
            mediaPlayer = null;
        }
    }

    @Override
    @OnClick({R.id.title_back, R.id.iv_share, R.id.title_complete, R.id.des_write,
            R.id.des_collection, R.id.des_post, R.id.soundpost,
            R.id.iv_add, R.id.des_word, R.id.title_complete_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                if (chargeDialog.isShowing()) {
                    chargeDialog.dismiss();
                }
                break;
            case R.id.charge:
                // The delete request is sent only if the dialog was still showing, and it uses the
                // row stored by onItemClick.
                if (chargeDialog.isShowing()) {
                    chargeDialog.dismiss();
                    netNoteDelete(itemPosition);
                }
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.des_word:
            case R.id.iv_add:
                etPop = PopupWindowUtil.showPopImg(context, etView, popLinear);
                break;
            case R.id.title_complete_tv:
                // Opens the matching edit screen with the item id (desType "3" or "5") and closes
                // this one in every case.
                if (desType.equals("3")) {
                    AddTextSpeechActivity.startIntent(context, getIntent().getStringExtra(INTENT_TO_DES_DATA_ID), "");
                } else if (desType.equals("5")) {
                    AddTapeKeepActivity.startIntent(context, "", "", getIntent().getStringExtra(INTENT_TO_DES_DATA_ID), "");
                }
                finish();
                break;
            case R.id.title_complete:
            case R.id.des_collection:
                // Taps are ignored until netDes has filled desInfo. After that, iscoll "1" removes
                // the collection and any other value adds it.
                if (desInfo != null) {
                    if ("1".equals(desInfo.getIscoll())) {
                        netCollectionRemove();
                    } else {
                        netCollectionAdd();
                    }
                }
                break;
            case R.id.des_post://发表
                if (ValidatorUtil.isEmpty(word.getText().toString().trim())) {
                    ToastUtil.showMust(context, "请输入内容");
                } else {
                    SaveComment(word.getText().toString().trim());
                }
                break;
            case R.id.tv_send:
                if (ValidatorUtil.isEmpty(et_comment.getText().toString().trim())) {
                    ToastUtil.showMust(context, "请输入内容");
                } else {
                    SaveComment(et_comment.getText().toString().trim());
                }
                break;
            case R.id.tv_diss:
                PopupWindowUtil.dismiss(context, etPop, popLinear);
                break;
            case R.id.iv_share:
                //分享
                postShare("好友", getIntent().getStringExtra(DES_NAME));

                // Builds the share payload: a new DesInfo, shadowing the field, inside an
                // EaseUser, with the page URL plus isShare=1, the item type and the name.
                // postShare above only records the share on the server; ShareActivity starts
                // whatever that reply is.
                Intent intent = new Intent(context, ShareActivity.class);
                DesInfo desInfo = new DesInfo();
                EaseUser easeUser = new EaseUser();

                desInfo.setDataId(getIntent().getStringExtra(INTENT_TO_DES_DATA_ID));

                desInfo.setUrl(html + "&isShare=1");
                desInfo.setDataType(type);
                desInfo.setName(getIntent().getStringExtra(DES_NAME));

                easeUser.setDetails(desInfo);
                desInfo.setAccountType(type);
                // Types "3" and "5" choose title wording that includes the user's nickname, and
                // both branches set the content to titlestr. Other types leave title and content
                // unset.
                if (!TextUtils.isEmpty(type) && type.equals("3")) {
                    if (!TextUtils.isEmpty(titlestr)) {
                        desInfo.setTitle((String) MyApplication.spUtil.get("nickname") + "分享的话术：");
                        desInfo.setContent(titlestr);
                    } else {
                        desInfo.setTitle((String) MyApplication.spUtil.get("nickname") + "的分享话术");
                        desInfo.setContent(titlestr);
                    }
                } else if (!TextUtils.isEmpty(type) && type.equals("5")) {
                    if (!TextUtils.isEmpty(titlestr)) {
                        desInfo.setTitle((String) MyApplication.spUtil.get("nickname") + "分享的录音:");
                        desInfo.setContent(titlestr);
                    } else {
                        desInfo.setTitle((String) MyApplication.spUtil.get("nickname") + "的分享录音");
                        desInfo.setContent(titlestr);
                    }
                }
                // desType decides the type extra sent to ShareActivity: "topic" for 3 and "tape"
                // for 5.
                if (desType.equals("3")) {
                    intent.putExtra("type", "topic");
                    intent.putExtra("id", getIntent().getStringExtra(INTENT_TO_DES_DATA_ID));
                } else if (desType.equals("5")) {
                    intent.putExtra("type", "tape");
                    intent.putExtra("id", getIntent().getStringExtra(INTENT_TO_DES_DATA_ID));
                }
                // The same JSON string goes under both the "forward_msg_id" and the "easeuser"
                // extras.
                String easeUserJson = new Gson().toJson(easeUser, EaseUser.class);
                intent.putExtra("forward_msg_id", easeUserJson);
                intent.putExtra("easeuser", easeUserJson);
                startActivity(intent);
                break;
            case R.id.des_write:
                // Toggles the bottom bar. Leaving text mode stops any note playback and shows the
                // record button; returning to text mode shows the edit box and post button.
                // soundpost is hidden both ways, so a kept but unsent recording is no longer
                // offered.
                if (isPostText) {
                    stop();
                    stopMediaPlayer();
                    isPostText = false;

                    TextDrawableUtil.settingTextDrawable(context, write, R.mipmap.des_icon_sound, 2);
                    write.setText("语音");

                    sound.setVisibility(View.VISIBLE);
                    post.setVisibility(View.GONE);
                    word.setVisibility(View.GONE);
                    soundpost.setVisibility(View.GONE);
                } else {
                    isPostText = true;
                    TextDrawableUtil.settingTextDrawable(context, write, R.mipmap.icon_write, 2);
                    write.setText("笔记");
                    sound.setVisibility(View.GONE);
                    post.setVisibility(View.VISIBLE);
                    word.setVisibility(View.VISIBLE);
                    soundpost.setVisibility(View.GONE);
                }

                break;
            case R.id.soundpost:
                // Uploads the first WAV file FileUtils returns, only when the last gesture was
                // kept; nothing happens if no WAV file exists.
                if (centerPost) {
                    if (FileUtils.getWavFiles().size() != 0)
                        netSoundtoAliyun(FileUtils.getWavFiles().get(0).getAbsolutePath());
                }
                break;
            default:
                break;
        }
    }

    private void startRecodeSound() {
        //生成时间戳作为音频文件名
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        // The file name is the current time to the second, in yyyyMMddHHmmss form.
        String filename = sdf.format(new Date());

        //检查是否已获得录音权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            //如果没有授予该权限就去提示用户请求
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 0x00);
        } else {
            // Recording starts here only when permission is already granted. Otherwise permission
            // is requested, and recording starts from onRequestPermissionsResult, which can be
            // after the finger has lifted.
            audioRecorder.createDefaultAudio(filename);
            audioRecorder.startRecord(null);
        }
    }


    //从请求权限的回调结果
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 0 matches the one used in startRecodeSound. A grant starts a new recording
        // with a fresh time-stamped name, a refusal shows a toast, and other codes go to the
        // superclass.
        if (requestCode == 0x00) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //当用户授权时，开始录音
                //生成时间戳作为音频文件名
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                String filename = sdf.format(new Date());

                audioRecorder.createDefaultAudio(filename);
                audioRecorder.startRecord(null);
            } else {
                Toast.makeText(context, "请允许录音权限", Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private AudioRecorder audioRecorder;

    //上传笔记
    private void netPost(final String content) {
        VolleyUtil.post(context, "https://app-server.example:8088/telephone-operator/comment/add.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                TextDrawableUtil.settingTextDrawable(context, write, R.mipmap.icon_write, 2);

                write.setText("笔记");

                isPostText = true;
                word.setVisibility(View.VISIBLE);

                soundpost.setVisibility(View.GONE);
                write.setVisibility(View.VISIBLE);
                post.setVisibility(View.VISIBLE);
                word.setText("");
                currentpage = 1;
                KeyBoardUtil.closeKeybord(word, MySpeechDeatilsActivity.this);
                ToastUtil.showCompletedToast_(MySpeechDeatilsActivity.this, "发表成功");

                et_comment.setText("");
                PopupWindowUtil.dismiss(context, etPop, popLinear);

                netNote(false, currentpage);
            }


        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                // isPostText is read when the parameters are built, giving type 1 in text mode and
                // 2 in voice mode. timeLength is the last recording's press-to-release span
                // formatted by TimeUtil.
                if (isPostText) {
                    VolleyUtil.PostValues.put("type", "1");
                } else {
                    VolleyUtil.PostValues.put("type", "2");
                }
                VolleyUtil.PostValues.put("content", content);
                VolleyUtil.PostValues.put("timeLength", TimeUtil.getTimeByMillSecond(endTime - startTime));
                return VolleyUtil.PostValues.put("relevanceId", getIntent().getStringExtra(INTENT_TO_DES_DATA_ID));
            }
        });
    }

    /**
     * Removes the item from the collection. On success the local iscoll becomes "0" and both icons
     * show the empty state, so the next tap adds it again.
     */
    private void netCollectionRemove() {
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(context, "https://app-server.example:8088/telephone-operator/collection/delete.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                DialogUtil.dismissLoading();
                desInfo.setIscoll("0");

                collection.setImageDrawable(getResources().getDrawable(R.mipmap.sc1_tabbar));
                complete.setImageDrawable(getResources().getDrawable(R.mipmap.sc1_tabbar));
            }


        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                return VolleyUtil.PostValues.put("dataId", getIntent().getStringExtra(INTENT_TO_DES_DATA_ID));
            }
        });
    }

    /**
     * Adds the item to the collection with the type from desInfo. On success iscoll becomes "1"
     * and both icons show the filled state.
     */
    private void netCollectionAdd() {
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(context, "https://app-server.example:8088/telephone-operator/collection/add.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                DialogUtil.dismissLoading();
                desInfo.setIscoll("1");

                collection.setImageDrawable(getResources().getDrawable(R.mipmap.sc2_tabbar_));
                complete.setImageDrawable(getResources().getDrawable(R.mipmap.sc2_tabbar_));
            }


        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                VolleyUtil.PostValues.put("type", desInfo.getType());
                return VolleyUtil.PostValues.put("relevanceId", getIntent().getStringExtra(INTENT_TO_DES_DATA_ID));
            }
        });
    }

    public static void startIntent(Context context, boolean canShare, String dataId, String name, String type) {
        // Opens this screen with the given id, name, type and share flag. context must be an
        // Activity, because it is cast before starting.
        Intent intent = new Intent(context, MySpeechDeatilsActivity.class);
        intent.putExtra(INTENT_TO_DES_DATA_ID, dataId);
        intent.putExtra(DES_NAME, name);
        intent.putExtra(DES_TYPE, type);
        intent.putExtra(DES_CAN_SHARE, canShare);
        ((Activity) context).startActivity(intent);
    }

    @Override
    public void onItemClick(View v, final int position) {


        // A delete tap stores the position for the confirm button and shows the dialog. A
        // voice-row tap marks only that row selected, plays its audio and refreshes the list.
        // Example: with 3 notes and position 1, rows 0 and 2 become unselected and row 1 selected.
        switch (v.getId()) {
            case R.id.delete:
                if (chargeDialog != null) {
                    itemPosition = position;
                    chargeDialog.show();
                }
                break;
            case R.id.sound_linear:
                currentPos = position;
                for (int i = 0; i < saleItemInfos.size(); i++) {
                    if (i == position) {
                        saleItemInfos.get(i).setSelected(true);
                    } else {
                        saleItemInfos.get(i).setSelected(false);
                    }
                }
                play(position);
                nodeAdapter.refresh(saleItemInfos);
                break;
        }
    }

    //点击语音icon mediaplayer播放
    private void play(final int position) {
        if (this.player != null) {
            this.player.release();
            this.player = null;
        }
        // clip is a final local copy, so the thread keeps using this player even if a later play
        // or stop replaces this.player.
        final MediaPlayer clip = this.player = new MediaPlayer();
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    clip.setDataSource(saleItemInfos.get(position).getContent());
                    clip.prepare();
                    clip.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
        this.player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            //设置播放结束时监听
            @Override
            public void onCompletion(MediaPlayer mp) {
                saleItemInfos.get(position).setSelected(false);
                nodeAdapter.refresh(saleItemInfos);
                LogUtil.i("   playerfinish");
            }
        });

    }

    private void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private int itemPosition;

    /**
     * Deletes the note at position on the server by its dataId. On success the same index is
     * removed locally and the list refreshed, so the list must not change between request and
     * reply.
     */
    private void netNoteDelete(final int position) {
        DialogUtil.showLoading(context, true);

        VolleyUtil.post(context, "https://app-server.example:8088/telephone-operator/comment/delete.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                DialogUtil.dismissLoading();
                saleItemInfos.remove(position);
                nodeAdapter.refresh(saleItemInfos);
            }


        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                return VolleyUtil.PostValues.put("dataId", saleItemInfos.get(position).getDataId());
            }
        });
    }

    //读取讲话详情数据
    public void postContent(String dataId) {

        Map<String, String> GsonPost = new HashMap<>();
        GsonPost.put("userId", MyApplication.spUtil.get("account"));

        if (!TextUtils.isEmpty(dataId)) {
            GsonPost.put("recordingId", "" + dataId);
        }

        //创建一个Gson对象
        Gson gson = new Gson();
        //将每条实体转换为 json 形式的字符串
        String json = gson.toJson(GsonPost);
        //解析json字符串得到一个 json 对象
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "https://app-server.example:8088/telephone-operator/recording/info.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String str) {
                Log.i("aa", "post请求成功" + str);

                TopicInfo topicInfo = gson.fromJson(str.toString(), TopicInfo.class);
                if (topicInfo.code.equals("0")) {
                    if (!TextUtils.isEmpty(topicInfo.response.relatedComment)) {
                        wbStringContent = topicInfo.response.relatedComment;
                        tvTitle.setVisibility(View.VISIBLE);
                    } else {
                        tvTitle.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(topicInfo.response.relatedSkill) && topicInfo.response.relatedClass != null && topicInfo.response.relatedClass.size() > 0) {
                        tvTitle2.setText(topicInfo.response.relatedSkill);
                        relatedClassList = topicInfo.response.relatedClass;
                        topicInfoStringAdapter = new TopicInfoStringAdapter(context);

                        topicInfoStringAdapter.refresh(relatedClassList);
                        tvTitle.setVisibility(View.VISIBLE);
                    } else {
                        tvTitle2.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        currentpage = 1;
        postCommentList(false, currentpage);
    }

    @Override
    public void onLoadMore() {
        postCommentList(true, currentpage + 1);
    }

    private TextView tvTitle2;
    private LinearLayout tvTitle;

    private String isLook = "";

    @Override
    protected void onDestroy() {
        super.onDestroy();
        currentpage = 1;
        if (webview != null) {
            // The header is detached from the list before the WebView is destroyed.
            xrecyclerview.removeView(headerView);
            webview.destroy();
        }

        //将历史播放记录保存在本地：已有记录就调整顺序，没有就新建
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("historicalPlay"))) {
//            1.将保存的字符串转化为BuriedPointInfo类
            BuriedPointInfo buriedPointInfo = new Gson().fromJson(MyApplication.spUtil.get("historicalPlay"), BuriedPointInfo.class);
//            2.遍历已经保存的历史播放列表查看是否已经播放过
            String classId = "";
            boolean isChange = false;
            if (buriedPointInfo.historicalJson != null && buriedPointInfo.historicalJson.size() > 0) {
                classId = getIntent().getStringExtra(INTENT_TO_DES_DATA_ID);
                for (int i = 0; i < buriedPointInfo.historicalJson.size(); i++) {
//                    如果id相同则把播放的末尾时间改为当前时间
                    if (buriedPointInfo.historicalJson.get(i).classId.equals(classId)) {
                        buriedPointInfo.historicalJson.get(i).endTime = System.currentTimeMillis() + "";
//                        置换播放记录到首位
                        BuriedPointInfo.ResponseInfoBean responseInfoBean = buriedPointInfo.historicalJson.get(i);
                        // Example: stored [A, B, C] with C matching becomes [C, A, B]. Entries
                        // before the match shift by one place and later ones keep their index, so
                        // the loop still reaches them.
                        buriedPointInfo.historicalJson.remove(i);
                        buriedPointInfo.historicalJson.add(0, responseInfoBean);
                        isChange = true;
                    }
                }
            }
            // type and titlestr come from netDes, so the new entry holds null for them if the
            // details never loaded.
            if (!isChange) {
//                遍历完历史记录没有找到相同的数据就新创一个播放
                BuriedPointInfo.ResponseInfoBean responseInfoBean = new BuriedPointInfo.ResponseInfoBean();
                responseInfoBean.classId = classId;
                responseInfoBean.type = type;
                responseInfoBean.classType = type;
                responseInfoBean.title = titlestr;
                responseInfoBean.endTime = System.currentTimeMillis() + "";

                // A list longer than 50 loses its last entry before the new one is added. 51
                // entries drop to 50 and then return to 51, so a list that has reached 51 stays at
                // 51.
                if (buriedPointInfo.historicalJson.size() > 50) {
                    buriedPointInfo.historicalJson.remove(buriedPointInfo.historicalJson.size() - 1);
                }
                buriedPointInfo.historicalJson.add(0, responseInfoBean);
            }
//            3.重新将BuriedPointInfo转成Json字符串保存
            String s = new Gson().toJson(buriedPointInfo);
            // The whole history, with the moved or new entry first, replaces the stored JSON.
            MyApplication.spUtil.put("historicalPlay", s);
        } else {
//            1.初始化总的历史播放数据BuriedPointInfo
            BuriedPointInfo buriedPointInfo = new BuriedPointInfo();
//            2.记录开始时间
            buriedPointInfo.startTime = System.currentTimeMillis() + "";
            // First visit: a fresh history gets startTime now and a single entry for this item.
            String classId = getIntent().getStringExtra(INTENT_TO_DES_DATA_ID);
//            3.将当前的信息转换成ResponseInfoBean，并添加到历史播放里面
            BuriedPointInfo.ResponseInfoBean responseInfoBean = new BuriedPointInfo.ResponseInfoBean();
            responseInfoBean.classId = classId;
            responseInfoBean.type = type;
            responseInfoBean.title = titlestr;
            responseInfoBean.classType = type;
            responseInfoBean.endTime = System.currentTimeMillis() + "";

            buriedPointInfo.historicalJson.add(0, responseInfoBean);
//            4.保存历史播放信息
            String s = new Gson().toJson(buriedPointInfo);
            MyApplication.spUtil.put("historicalPlay", s);
        }
    }

    /**
     * Resolves the name taken from a WebView "@@@" link. A "0" reply opens DesActivity with the
     * returned id, title and type, not shareable.
     */
    public void postHead(String name) {
        Volley.newRequestQueue(this);
        Map<String, String> GsonPost = new HashMap<>();
        GsonPost.put("name", "" + name);

        //创建一个Gson对象
        Gson gson = new Gson();
        //将每条实体转换为 json 形式的字符串
        String json = gson.toJson(GsonPost);
        //解析json字符串得到一个 json 对象

        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "https://app-server.example:8088/telephone-operator/chain/selectData.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String str) {
                Log.i("aa", "post请求成功" + str);
                TopicInfo info = gson.fromJson(str.toString(), TopicInfo.class);
                if (info.code.equals("0")) {
                    DesActivity.startIntent(context, false, info.response.dataId, info.response.title, info.response.type);
                }
            }
        });
    }

    //分享
    public void postShare(String address, String name) {
        DialogUtil.showLoading(context, false);
        Volley.newRequestQueue(context);
        Map<String, String> GsonPost = new HashMap<>();
        GsonPost.put("userId", MyApplication.spUtil.get("account"));
        GsonPost.put("name", name);
        GsonPost.put("bigName", "1");
        GsonPost.put("address", address);

        //创建一个Gson对象
        Gson gson = new Gson();
        //将每条实体转换为 json 形式的字符串
        String json = gson.toJson(GsonPost);
        //解析json字符串得到一个 json 对象
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "https://app-server.example:8088/telephone-operator/second_topic/share.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String str) {
                Log.i("aa", "post请求成功" + str);
                DialogUtil.dismissLoading();
                TopicInfo topicInfo = gson.fromJson(str.toString(), TopicInfo.class);
                topicInfo.code.equals("0");
            }
        });
    }

    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><style>img{max-width: 100%; width:auto; height: auto;}</style></head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

    //评论
    @Override
    public void onItemClick(int position) {
    }

    //评论
    private List<TopicInfo.ListInfo> itemInfos = new ArrayList<>();

    @Override
    public void onViewClick(int position, int where) {

        if (where == 1) {
            if (itemInfos.get(position).isFab.equals("1")) {
                CommentZan(itemInfos.get(position).id);
            } else {
                CommentDeleteZan(itemInfos.get(position).id);
            }
        } else if (where == 2) {
            new AlertDialog.Builder(this).setTitle("提示").setMessage("确定要删除吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    CommentDelete(itemInfos.get(position).id, position);
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            }).create().show();
        } else {
            HotCommentDetailAtivity.startIntent(context, itemInfos.get(position).id, itemInfos.get(position));
        }
    }

    //保存，提交留言
    public void SaveComment(String content) {

        Map<String, String> GsonPost = new HashMap<>();

        GsonPost.put("consultationId", getIntent().getStringExtra(INTENT_TO_DES_DATA_ID));
        GsonPost.put("userId", MyApplication.spUtil.get("account"));
        GsonPost.put("content", content);
        //创建一个Gson对象
        Gson gson = new Gson();
        //将每条实体转换为 json 形式的字符串
        String json = gson.toJson(GsonPost);
        //解析json字符串得到一个 json 对象

        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "https://app-server.example:8088/telephone-operator/consultation/saveComment.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String str) {
                Log.i("aa", "post请求成功" + str);
                DialogUtil.dismissLoading();

                InformationInfo topicInfo = gson.fromJson(str.toString(), InformationInfo.class);
                if (topicInfo.code.equals("0")) {
                    ToastUtil.showCompletedToast_(context, "评论成功");

                    write.setText("评论");
                    isPostText = true;
                    word.setText("");
                    currentpage = 1;
                    KeyBoardUtil.closeKeybord(word, MySpeechDeatilsActivity.this);

                    et_comment.setText("");
                    PopupWindowUtil.dismiss(context, etPop, popLinear);
                    postCommentList(false, 1);
                }
            }
        });
    }

    //删除
    public void CommentDelete(String commentId, final int position) {

        Map<String, String> GsonPost = new HashMap<>();
        GsonPost.put("userId", MyApplication.spUtil.get("account"));
        GsonPost.put("commentId", commentId);

        //创建一个Gson对象
        Gson gson = new Gson();
        //将每条实体转换为 json 形式的字符串
        String json = gson.toJson(GsonPost);
        //解析json字符串得到一个 json 对象
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "https://app-server.example:8088/telephone-operator/consultation/deleteComment.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String str) {
                Log.i("aa", "post请求成功" + str);

                try {
                    TopicInfo topicInfo = gson.fromJson(str.toString(), TopicInfo.class);
                    if (topicInfo.code.equals("0")) {
                        // The row is removed locally by position and the adapter notified, without
                        // reloading the page.
                        itemInfos.remove(position);
                        informationCommentListAdapter.notifyDataSetChanged();
                    }

                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Likes a comment; a "0" reply makes settingContent reload the whole page, details and
     * comments. Parse errors are only printed.
     */
    public void CommentZan(String commentId) {
        Map<String, String> GsonPost = new HashMap<>();
        GsonPost.put("userId", MyApplication.spUtil.get("account"));
        GsonPost.put("commentId", commentId);

        //创建一个Gson对象
        Gson gson = new Gson();
        //将每条实体转换为 json 形式的字符串
        String json = gson.toJson(GsonPost);
        //解析json字符串得到一个 json 对象
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "https://app-server.example:8088/telephone-operator/consultation/commentFab.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String str) {
                Log.i("aa", "post请求成功" + str);
                try {
                    TopicInfo topicInfo = gson.fromJson(str.toString(), TopicInfo.class);
                    if (topicInfo.code.equals("0")) {
                        settingContent();
                    }

                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Removes a like, with the same full reload on a "0" reply.
     */
    public void CommentDeleteZan(String commentId) {
        Map<String, String> GsonPost = new HashMap<>();
        GsonPost.put("userId", MyApplication.spUtil.get("account"));
        GsonPost.put("commentId", commentId);

        //创建一个Gson对象
        Gson gson = new Gson();
        //将每条实体转换为 json 形式的字符串
        String json = gson.toJson(GsonPost);
        //解析json字符串得到一个 json 对象
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://app-server.example:8088/telephone-operator/consultation/deleteCommentFab.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String str) {
                Log.i("aa", "post请求成功" + str);
                try {
                    TopicInfo topicInfo = gson.fromJson(str.toString(), TopicInfo.class);
                    if (topicInfo.code.equals("0")) {
                        settingContent();
                    }

                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Injects script that caps every img at 100% width with auto height, so large images fit the
     * WebView width. It runs after each page finishes loading.
     */
    private void imgReset() {
        webview.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++) " +
                "{"
                + "var img = objs[i];  "
                + "img.style.maxWidth = '100%'; "
                + "img.style.height = 'auto'; "
                + "}" +
                "})()");
    }
}
