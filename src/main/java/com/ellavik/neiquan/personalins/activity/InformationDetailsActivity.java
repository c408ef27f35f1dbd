package com.ellavik.neiquan.personalins.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.InformationCommentListAdapter;
import com.ellavik.neiquan.personalins.adapter.InformationLableAdapter;
import com.ellavik.neiquan.personalins.info.DesInfo;
import com.ellavik.neiquan.personalins.info.EaseUser;
import com.ellavik.neiquan.personalins.info.InformationInfo;
import com.ellavik.neiquan.personalins.info.TopicInfo;
import com.ellavik.neiquan.personalins.util.DialogUtil;
import com.ellavik.neiquan.personalins.util.GlideUtil;
import com.ellavik.neiquan.personalins.util.PopupWindowUtil;
import com.ellavik.neiquan.personalins.util.TextDrawableUtil;
import com.ellavik.neiquan.personalins.util.TimeUtil;
import com.ellavik.neiquan.personalins.util.ToastUtil;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.utils.X5WebView;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;
import com.ellavik.neiquan.personalins.widget.AlertDialog;
import com.ellavik.neiquan.personalins.widget.CustomScrollView;
import com.ellavik.neiquan.personalins.widget.FreeView;
import com.pili.pldroid.player.widget.PLVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 资讯详情（社区、任务、搜索里的资讯都从这里打开，extras 为 id 和 type）：网页正文，或录音条、视频；
 * 标签、点赞、收藏、分享、投诉、评论列表与发表评论；网页里的音频链接在浮窗里播放。
 * 与 InformationDetailsActivity2 用同一套接口。
 */
public class InformationDetailsActivity extends BaseActivity implements XRecyclerView.LoadingListener,
        InformationCommentListAdapter.OnItemClickListener, InformationCommentListAdapter.OnItemViewClickListener {
    private Context context = this;

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_iv)
    ImageView ivTitle;
    @BindView(R.id.iv_white_back)
    ImageView ivWhiteBack;
    @BindView(R.id.title)
    LinearLayout rlTitle;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.tv_comment1)
    TextView tvComment;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.testquesition_ll4)
    RelativeLayout rlRecord;
    @BindView(R.id.testquest_time24)
    TextView tvTime24;
    @BindView(R.id.testquest_time4)
    TextView tvTime4;
    @BindView(R.id.testquest_seekbar4)
    SeekBar seekBar;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    @BindView(R.id.tv_zan)
    TextView tvZan;
    @BindView(R.id.tv_zanlive)
    TextView tvZanLive;
    @BindView(R.id.rl_zan)
    RelativeLayout rlZan;
    @BindView(R.id.iv_shoucang)
    ImageView ivShouCang;
    @BindView(R.id.ll_bg)
    LinearLayout llNorthingBg;
    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerViewList;
    @BindView(R.id.tv_commentnum)
    TextView tvComentNum;
    @BindView(R.id.rv_lable)
    RecyclerView rvLable;
    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;
    @BindView(R.id.scroll_view)
    CustomScrollView scrollView;
    @BindView(R.id.tv_comment)
    TextView tvComent;
    @BindView(R.id.VideoView)
    PLVideoView mVideoView;
    @BindView(R.id.LoadingView)
    View loadingView;
    @BindView(R.id.CoverView)
    ImageView mCoverView;
    @BindView(R.id.webview_x5)
    X5WebView webview;
    @BindView(R.id.imageview)
    ImageView imageView;
    @BindView(R.id.framelayout)
    FrameLayout framelayout;
    @BindView(R.id.ll_bg_xia)
    LinearLayout llBGXia;
    @BindView(R.id.ll_btm)
    LinearLayout llBtm;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.cardView)
    FreeView freeView;
    @BindView(R.id.rl_gone)
    RelativeLayout rlGone;
    @BindView(R.id.play)
    ImageView play;
    @BindView(R.id.iv_play)
    ImageView ivLogo;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.seekbar)
    SeekBar seekBarWeb;
    @BindView(R.id.current)
    TextView current;
    @BindView(R.id.total)
    TextView total;

    private String id;
    private String type;
    private String titlestr;
    private String zanNum;
    private boolean isColl = false;
    private boolean isTouSu = true;
    private boolean isOpenView = true;
    private int currentpage = 1;
    private List<TopicInfo.ListInfo> itemInfos = new ArrayList<>();
    private InformationCommentListAdapter informationCommentListAdapter;

    private View AddView;
    private PopupWindow sharePop;
    private LinearLayout llTouSu, llAdd;
    private EditText etContent;

    /** 录音条（testquest_*）的播放器，和网页音频浮窗的播放器 player。 */
    private MediaPlayer mPlayer;
    private ImageView ivPlay;
    private MediaPlayer player;
    private String localUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_informationdetails_x5);
        ButterKnife.bind(this);
        initView();
        initAddView();
    }

    @Override
    protected void initView() {
        super.initView();
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        ivPlay = findViewById(R.id.testquest_play4);
        title.setText("");
        ivTitle.setImageDrawable(getResources().getDrawable(R.mipmap.point_nav_shequxq));
        ivTitle.setVisibility(View.VISIBLE);

        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, 1);
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setLoadingListener(this);
        xrecyclerview.setNestedScrollingEnabled(false);
        recyclerViewList.setLayoutManager(new LinearLayoutManager(context));
        rvLable.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));

        // 与 InformationDetailsActivity2 一样：API 19 以上用系统 WebView，否则用 X5。
        if (Build.VERSION.SDK_INT > 19) {
            webview.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // 页面里的音频链接在浮窗里播放
                    if (url.contains("http://huawuyuan") || url.contains("http://android")) {
                        freeView.setVisibility(View.VISIBLE);
                        if (!url.equals(localUrl)) {
                            initTotal(url);
                        }
                        return true;
                    }
                    return super.shouldOverrideUrlLoading(view, url);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    DialogUtil.dismissLoading();
                }
            });
        } else {
            webView.setVisibility(View.GONE);
            webview.setVisibility(View.VISIBLE);
        }
        postHead();
        SaveHead();
        DialogUtil.showLoading(context, false);
        postCommentList(false, currentpage);
    }

    @OnClick({R.id.title_back, R.id.title_iv, R.id.iv_white_back, R.id.tv_comment1, R.id.tv_zan, R.id.tv_zanlive, R.id.rl_zan,
            R.id.iv_shoucang, R.id.rl_comment, R.id.CoverView, R.id.cardView, R.id.play, R.id.iv_play, R.id.iv_close,
            R.id.iv_share, R.id.iv_white_tousu})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
            case R.id.iv_white_back:
                finish();
                break;
            case R.id.title_iv:
            case R.id.iv_white_tousu:
                llAdd.setVisibility(View.VISIBLE);
                llTouSu.setVisibility(View.GONE);
                sharePop = PopupWindowUtil.showPopImg3(context, AddView, popLinear);
                break;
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
                if (isTouSu) {
                    ComplaintConsulta();
                } else {
                    SaveComment();
                }
                break;
            case R.id.tv_zan:
            case R.id.tv_zanlive:
            case R.id.rl_zan:
                FadHead();
                break;
            case R.id.iv_shoucang:
                CollHead(!isColl);
                break;
            case R.id.rl_comment:
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.scrollTo(0, tvComent.getTop());
                    }
                });
                break;
            case R.id.iv_share:
                DesInfo desInfo = new DesInfo();
                desInfo.setNewsId(id);
                desInfo.setTitle(titlestr);
                desInfo.setAccountType("news");
                EaseUser easeUser = new EaseUser();
                easeUser.setDetails(desInfo);
                ShareActivity.startIntent(context, new Gson().toJson(easeUser, EaseUser.class));
                break;
            case R.id.CoverView:
                if (mVideoView.isPlaying()) {
                    mVideoView.pause();
                    mCoverView.setImageDrawable(getResources().getDrawable(R.mipmap.play_shipin));
                } else {
                    mVideoView.start();
                    mCoverView.setImageDrawable(getResources().getDrawable(R.mipmap.stop_shipin));
                }
                break;
            case R.id.iv_play:
                isOpenView = !isOpenView;
                rlGone.setVisibility(isOpenView ? View.VISIBLE : View.GONE);
                break;
            case R.id.cardView:
                if (!freeView.isDrag()) {
                    rlGone.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.play:
                if (!freeView.isDrag() && player != null) {
                    if (player.isPlaying()) {
                        player.pause();
                        play.setImageResource(R.mipmap.icon_bofang_des);
                    } else {
                        play.setImageResource(R.mipmap.icon_zhanting);
                        player.seekTo(seekBarWeb.getProgress());
                        player.start();
                        webHandler.sendEmptyMessage(0);
                    }
                } else if (!TextUtils.isEmpty(localUrl)) {
                    initTotal(localUrl);
                }
                break;
            case R.id.iv_close:
                if (player != null && player.isPlaying()) {
                    player.pause();
                    play.setImageResource(R.mipmap.icon_bofang_des);
                }
                freeView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    public static void startIntent(Context context, String id, String type) {
        Intent intent = new Intent(context, InformationDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    private JSONObject params(Map<String, Object> map) {
        try {
            myJsonObject = new JSONObject(new Gson().toJson(map));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return myJsonObject;
    }

    private Map<String, Object> mine() {
        Map<String, Object> map = new HashMap<>();
        map.put("consultationId", id);
        map.put("userId", MyApplication.spUtil.get("account"));
        return map;
    }

    //资讯详情
    public void postHead() {
        VolleyUtil.postJsonLisNO(context, "http://app-server.example:8088/telephone-operator/consultation/info.do", params(mine()), new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                InformationInfo info = new Gson().fromJson(response, InformationInfo.class);
                if (!info.code.equals("0") || info.response == null || info.response.info == null) {
                    llBGXia.setVisibility(View.VISIBLE);
                    llBtm.setVisibility(View.GONE);
                    return;
                }
                InformationInfo.ResponseInfoBean detail = info.response.info;
                llBGXia.setVisibility(View.GONE);
                titlestr = detail.title;
                tvTitle.setText(titlestr);
                tvTime.setText(detail.dtCreat);
                tvName.setText(detail.authorUserId);
                InformationLableAdapter lableAdapter = new InformationLableAdapter(context);
                rvLable.setAdapter(lableAdapter);
                if (detail.labelList != null) {
                    lableAdapter.refresh(detail.labelList);
                }
                if ("1".equals(detail.type) && !TextUtils.isEmpty(detail.record)) {
                    // 录音资讯：标题栏和录音条
                    rlTitle.setVisibility(View.VISIBLE);
                    rlRecord.setVisibility(View.VISIBLE);
                    initPlay(detail.record);
                    tvZanLive.setVisibility(View.GONE);
                } else if ("2".equals(detail.type)) {
                    // 视频资讯：视频区代替标题栏
                    rlTitle.setVisibility(View.GONE);
                    rlVideo.setVisibility(View.VISIBLE);
                    mVideoView.setBufferingIndicator(loadingView);
                    mVideoView.setCoverView(imageView);
                    mVideoView.setVideoPath(detail.video);
                    if (!TextUtils.isEmpty(detail.videoImg) && !isFinishing()) {
                        GlideUtil.glideImg(context, detail.videoImg.replace("\\", ""), imageView);
                    }
                    rlZan.setVisibility(View.GONE);
                    tvZanLive.setVisibility(View.VISIBLE);
                }
                String html = "http://app-server.example:8088/telephone-operator/consultation/consultationInfo.do?id=" + id;
                if (Build.VERSION.SDK_INT > 19) {
                    webView.loadUrl(html);
                } else {
                    webview.loadUrl(html);
                }
                zanNum = detail.zanNum;
                tvZan.setText(zanNum + "人赞过");
                isColl = "1".equals(detail.isColl);
                ivShouCang.setImageDrawable(getResources().getDrawable(isColl ? R.mipmap.sc2_tabbar_ : R.mipmap.sc1_tabbar));
            }
        });
    }

    //阅读量
    public void SaveHead() {
        Map<String, Object> map = new HashMap<>();
        map.put("consultationId", id);
        VolleyUtil.postJsonLis(context, "http://app-server.example:8088/telephone-operator/consultation/saveConsultationReadNum.do", params(map), new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
            }
        });
    }

    //点赞
    public void FadHead() {
        VolleyUtil.postJsonLis(context, "http://app-server.example:8088/telephone-operator/consultation/consultationFab.do", params(mine()), new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                InformationInfo info = new Gson().fromJson(response, InformationInfo.class);
                if (info.code.equals("0")) {
                    TextDrawableUtil.settingTextDrawableTwo(context, tvZanLive, getResources().getDrawable(R.mipmap.zan2_shipin_), 2);
                    tvZan.setText(Integer.valueOf(zanNum) + 1 + "人赞过");
                }
            }
        });
    }

    //收藏（add 为 true）或取消收藏
    public void CollHead(final boolean add) {
        String url = "http://app-server.example:8088/telephone-operator/consultation/"
                + (add ? "saveConsultationColl.do" : "deleteConsultationColl.do");
        VolleyUtil.postJsonLis(context, url, params(mine()), new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                InformationInfo info = new Gson().fromJson(response, InformationInfo.class);
                if (info.code.equals("0")) {
                    isColl = add;
                    ivShouCang.setImageDrawable(getResources().getDrawable(add ? R.mipmap.sc2_tabbar_ : R.mipmap.sc1_tabbar));
                }
            }
        });
    }

    // 投诉
    public void ComplaintConsulta() {
        Map<String, Object> map = new HashMap<>();
        map.put("contentId", id);
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("content", etContent.getText().toString());
        map.put("type", "1");
        VolleyUtil.postJsonLis(context, "http://app-server.example:8088/telephone-operator/consultation/complaintConsultation.do", params(map), new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                InformationInfo info = new Gson().fromJson(response, InformationInfo.class);
                if (info.code.equals("0")) {
                    ToastUtil.showTest(context, "投诉成功");
                }
            }
        });
    }

    // 评论；做任务时记一次任务进度
    public void SaveComment() {
        Map<String, Object> map = mine();
        map.put("content", etContent.getText().toString());
        VolleyUtil.postJsonLis(context, "http://app-server.example:8088/telephone-operator/consultation/saveComment.do", params(map), new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                InformationInfo info = new Gson().fromJson(response, InformationInfo.class);
                if (info.code.equals("0")) {
                    ToastUtil.showTest(context, "评论成功");
                    etContent.setText("");
                    postCommentList(false, 1);
                    if (!TextUtils.isEmpty(MyApplication.getIntance().taskId)) {
                        postSaveTask();
                    }
                }
            }
        });
    }

    //任务中心
    public void postSaveTask() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("taskChildId", MyApplication.getIntance().taskId);
        map.put("type", "19");
        map.put("targetId", id);
        VolleyUtil.postJsonLis(context, "http://app-server.example:9001/jt/taskTrain/addUserTaskLog", params(map), new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                Intent intent = new Intent();
                intent.setAction("ref_Task");
                intent.putExtra("id", "3");
                sendBroadcast(intent);
            }
        });
    }

    //评论列表
    public void postCommentList(final boolean isLoading, int pageNum) {
        Map<String, Object> map = mine();
        map.put("pageNum", pageNum + "");
        map.put("pageSize", "10");
        VolleyUtil.postJsonLis(context, "http://app-server.example:8088/telephone-operator/consultation/consultationComment.do", params(map), new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                if (xrecyclerview == null) {
                    return;
                }
                xrecyclerview.loadMoreComplete();
                InformationInfo info = new Gson().fromJson(response, InformationInfo.class);
                if (!info.code.equals("0") || info.response == null) {
                    return;
                }
                currentpage = info.response.currentPage;
                if (isLoading) {
                    itemInfos.addAll(info.response.list);
                    informationCommentListAdapter.notifyDataSetChanged();
                } else {
                    itemInfos = info.response.list;
                    if (!TextUtils.isEmpty(info.response.count) && !info.response.count.equals("0")) {
                        tvComentNum.setText(info.response.count);
                        tvComentNum.setVisibility(View.VISIBLE);
                    }
                    if (itemInfos.size() > 0) {
                        xrecyclerview.setVisibility(View.VISIBLE);
                        llNorthingBg.setVisibility(View.GONE);
                    }
                    informationCommentListAdapter = new InformationCommentListAdapter(context, "");
                    xrecyclerview.setAdapter(informationCommentListAdapter);
                    informationCommentListAdapter.setDatas(itemInfos);
                    informationCommentListAdapter.setOnItemClickListener(InformationDetailsActivity.this);
                    informationCommentListAdapter.setOnItemViewClickListener(InformationDetailsActivity.this);
                }
                xrecyclerview.setLoadingMoreEnabled(info.response.hasNext);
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

    @Override
    public void onItemClick(int position) {
    }

    /**
     * 评论行：1 点赞/取消点赞（isFab 为 "1" 表示还没赞），2 确认后删除，其余打开评论详情。
     */
    @Override
    public void onViewClick(final int position, int clickType) {
        final String commentId = itemInfos.get(position).id;
        if (clickType == 1) {
            commentAction("1".equals(itemInfos.get(position).isFab) ? "commentFab.do" : "deleteCommentFab.do", commentId, -1);
        } else if (clickType == 2) {
            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("确定要删除吗？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            commentAction("deleteComment.do", commentId, position);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).create().show();
        } else {
            HotCommentDetailAtivity.startIntent(context, commentId, itemInfos.get(position));
        }
    }

    /** 评论点赞、取消点赞后重新加载评论；删除（removed 为行号）后去掉这一行。 */
    private void commentAction(String path, String commentId, final int removed) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("commentId", commentId);
        VolleyUtil.postJsonLis(context, "http://app-server.example:8088/telephone-operator/consultation/" + path, params(map), new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TopicInfo info = new Gson().fromJson(response, TopicInfo.class);
                if (info.code.equals("0")) {
                    if (removed >= 0) {
                        itemInfos.remove(removed);
                        informationCommentListAdapter.notifyDataSetChanged();
                    } else {
                        postCommentList(false, 1);
                    }
                }
            }
        });
    }

    //投诉、评论弹窗
    private void initAddView() {
        AddView = LayoutInflater.from(context).inflate(R.layout.me_pop_add, null);
        TextView addFriend = AddView.findViewById(R.id.pop_addfriend);
        llTouSu = AddView.findViewById(R.id.ll_tousu);
        llAdd = AddView.findViewById(R.id.ll_add);
        etContent = AddView.findViewById(R.id.et_content);
        addFriend.setText("举报投诉");
        TextDrawableUtil.settingTextDrawable(context, addFriend, R.mipmap.nubao_shequ, 1);
        AddView.findViewById(R.id.pop_addgroup).setVisibility(View.GONE);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InformationDetailsActivity.this.onClick(v);
            }
        };
        AddView.findViewById(R.id.tv_diss).setOnClickListener(listener);
        AddView.findViewById(R.id.tv_send).setOnClickListener(listener);
        addFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isTouSu = true;
                llAdd.setVisibility(View.GONE);
                llTouSu.setVisibility(View.VISIBLE);
            }
        });
    }

    /** 录音条：准备好后 seekBar 的最大值为时长，点播放键播放/暂停，每秒走一次进度。 */
    private void initPlay(String audioUrl) {
        mPlayer = new MediaPlayer();
        try {
            mPlayer.setDataSource(audioUrl);
            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    seekBar.setMax(mp.getDuration());
                    tvTime24.setText(InformationDetailsActivity2.formatTime(mp.getDuration()));
                }
            });
            mPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser && mPlayer != null) {
                    mPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPlayer == null) {
                    return;
                }
                if (mPlayer.isPlaying()) {
                    mPlayer.pause();
                    ivPlay.setImageDrawable(getResources().getDrawable(R.mipmap.icon_play));
                } else {
                    mPlayer.start();
                    ivPlay.setImageDrawable(getResources().getDrawable(R.mipmap.addsoundspeech_ing));
                    recordHandler.sendEmptyMessage(0);
                }
            }
        });
    }

    private Handler recordHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mPlayer != null && mPlayer.isPlaying()) {
                seekBar.setProgress(mPlayer.getCurrentPosition());
                tvTime4.setText(InformationDetailsActivity2.formatTime(mPlayer.getCurrentPosition()));
                sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    //网页内音频：在浮窗里播放 url
    private void initTotal(String url) {
        localUrl = url;
        if (player != null) {
            player.release();
        }
        player = new MediaPlayer();
        try {
            player.setDataSource(url);
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    seekBarWeb.setMax(mp.getDuration());
                    if (mp.getDuration() > 0) {
                        total.setText(TimeUtil.generateTime(mp.getDuration()).replace("m", ":").replace("s", ""));
                    }
                    play.setImageResource(R.mipmap.icon_zhanting);
                    mp.start();
                    webHandler.sendEmptyMessage(0);
                }
            });
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    play.setImageResource(R.mipmap.icon_bofang_des);
                    seekBarWeb.setProgress(0);
                }
            });
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
        seekBarWeb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                if (player != null) {
                    player.seekTo(bar.getProgress());
                }
                current.setText(TimeUtil.getTimeByMillSecond(bar.getProgress() - TimeZone.getDefault().getRawOffset()));
            }
        });
    }

    private Handler webHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (player != null && player.isPlaying()) {
                seekBarWeb.setProgress(player.getCurrentPosition());
                current.setText(TimeUtil.getTimeByMillSecond(player.getCurrentPosition() - TimeZone.getDefault().getRawOffset()));
                sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        recordHandler.removeCallbacksAndMessages(null);
        webHandler.removeCallbacksAndMessages(null);
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        if (player != null) {
            player.release();
            player = null;
        }
        if (mVideoView != null) {
            mVideoView.stopPlayback();
        }
        if (webView != null) {
            webView.destroy();
        }
    }
}
