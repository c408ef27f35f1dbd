/*
 * Shows one course's details (HTML text, a video and/or an audio track), its notes and its paged
 * comments, and handles collecting, sharing, adding to a study list and recording voice notes.
 * onCreate binds views, wires lists and touch handlers in initView, then calls netDes; the notes
 * and the first comment page are requested only after the details arrive. Most requests go through
 * VolleyUtil with form parameters, while comment, study and task calls send JSON through postJson
 * or inline builders. Fields hold the media players, the recording state and the comment page, and
 * they are shared across callbacks. onDestroy releases the players and records the course in local
 * history.
 */
package com.ellavik.neiquan.personalins.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.OSSException;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.DesCommentListAdapter;
import com.ellavik.neiquan.personalins.adapter.NodeAdapter;
import com.ellavik.neiquan.personalins.info.BaseInfo;
import com.ellavik.neiquan.personalins.info.BuriedPointInfo;
import com.ellavik.neiquan.personalins.info.DesInfo;
import com.ellavik.neiquan.personalins.info.EaseUser;
import com.ellavik.neiquan.personalins.info.InformationInfo;
import com.ellavik.neiquan.personalins.info.SaleItemInfo;
import com.ellavik.neiquan.personalins.info.TopicInfo;
import com.ellavik.neiquan.personalins.listener.OnItemClickListener;
import com.ellavik.neiquan.personalins.util.PopupWindowUtil;
import com.ellavik.neiquan.personalins.util.ProjectUtil;
import com.ellavik.neiquan.personalins.util.TimeUtil;
import com.ellavik.neiquan.personalins.util.ToastUtil;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.aliyun.AliUpLoadCallBack;
import com.ellavik.neiquan.personalins.util.aliyun.AliyunUploadUtils;
import com.ellavik.neiquan.personalins.util.recoder.AudioRecorder;
import com.ellavik.neiquan.personalins.util.recoder.FileUtils;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;
import com.ellavik.neiquan.personalins.widget.AlertDialog;
import com.ellavik.neiquan.personalins.widget.FreeView;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.pili.pldroid.player.widget.PLVideoView;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 课程详情：课程的文字、视频或音频，学员的笔记（文字或按住说话录的语音）和评论，可收藏、分享、
 * 加入学习清单。从任务打开（isStudy "task"）时看过即记为任务完成；离开时记入最近学习。
 * DesActivity 是同一个页面（旧系统上打开的名字）。
 */
public class DesActivity_ extends BaseActivity implements OnItemClickListener, XRecyclerView.LoadingListener,
        DesCommentListAdapter.OnItemClickListener, DesCommentListAdapter.OnItemViewClickListener {
    /**
     * Intent extra keys. startIntent writes them, and onCreate, initView, share and saveHistory
     * read them back, so any rename must be made on both sides.
     */
    private static final String INTENT_TO_DES_DATA_ID = "intent_to_des_dataid";
    private static final String DES_NAME = "des_name";
    private static final String DES_TYPE = "des_type";
    private static final String DES_CAN_SHARE = "des_can_share";
    /**
     * Base for the form and comment endpoints; saveStudy and postSaveTask post to their own full
     * addresses instead.
     */
    private static final String URL = "https://api.example:8088/telephone-operator/";

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    ImageView complete;
    @BindView(R.id.des_write)
    TextView write;
    @BindView(R.id.des_word)
    EditText word;
    @BindView(R.id.des_collection)
    ImageView collection;
    @BindView(R.id.des_post)
    TextView post;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.des_sound)
    TextView sound;
    @BindView(R.id.des_center_icon)
    ImageView centerIcon;
    @BindView(R.id.des_center)
    TextView center;
    @BindView(R.id.chronometer)
    Chronometer chronometer;
    @BindView(R.id.des_center_linear)
    LinearLayout centerLinear;
    @BindView(R.id.soundpost)
    TextView soundpost;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.title_complete_tv)
    TextView tvComplete;
    @BindView(R.id.xrecyclerviewComment)
    XRecyclerView xrecyclerviewComment;
    @BindView(R.id.ll_pl)
    LinearLayout tvCommentTitle;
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
    SeekBar seekBar;
    @BindView(R.id.current)
    TextView current;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.tv_addStudy)
    TextView tvAddStudy;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.ll_play10)
    LinearLayout llPlay10;
    @BindView(R.id.ll_play20)
    LinearLayout llPlay20;
    @BindView(R.id.super_play1)
    ImageView ivvSuperPlay10;
    @BindView(R.id.super_play2)
    ImageView ivvSuperPlay20;
    @BindView(R.id.tv_play10)
    TextView tvPlay10;
    @BindView(R.id.tv_play20)
    TextView tvPlay20;
    @BindView(R.id.rl_video)
    LinearLayout rlVideo;
    @BindView(R.id.tv_html)
    TextView tvHtml;
    @BindView(R.id.VideoView)
    PLVideoView mVideoView;
    @BindView(R.id.LoadingView)
    View loadingView;
    @BindView(R.id.CoverView)
    ImageView mCoverView;
    @BindView(R.id.imageview)
    ImageView imageView;
    @BindView(R.id.framelayout)
    FrameLayout framelayout;
    @BindView(R.id.spech)
    LinearLayout llSpech;
    @BindView(R.id.iv_spech)
    ImageView ivSpech;
    @BindView(R.id.tv_spech)
    TextView tvSpech;

    private Context context = this;
    private String dataId, desType;
    private DesInfo desInfo;
    /**
     * Replaced with a new list on each netNote success rather than filled in place, so every
     * change is pushed to the adapter through nodeAdapter.refresh(notes).
     */
    private List<SaleItemInfo> notes = new ArrayList<>();
    private NodeAdapter nodeAdapter;
    /**
     * Unlike notes, this list instance is kept and mutated (clear, addAll, remove), because the
     * comment adapter was given it once in initView.
     */
    private List<TopicInfo.ListInfo> comments = new ArrayList<>();
    private DesCommentListAdapter commentAdapter;
    /**
     * Last page number reported by the server; onLoadMore asks for commentPage + 1.
     */
    private int commentPage = 1;
    /**
     * audio plays the course track; notePlayer plays one voice note at a time and is released
     * before each new note.
     */
    private MediaPlayer audio, notePlayer;
    /**
     * audioPrepared is set only in onPrepared, and every use of audio checks it because calls
     * before prepareAsync completes are not valid; isSpech tracks the video speed toggle.
     */
    private boolean audioPrepared, isSpech;
    private Handler handler = new Handler();
    private AudioRecorder audioRecorder = AudioRecorder.getInstance();
    /**
     * isPostText picks text input or hold-to-talk; centerPost stays true while the finger has not
     * slid far enough up to cancel a recording.
     */
    private boolean isPostText = true, centerPost = true;
    /**
     * Wall-clock press and release times; their difference becomes the timeLength sent with a
     * voice note.
     */
    private long startTime, endTime;
    private int startY;
    /**
     * Comment popup content, inflated once in initView and reused; etPop is replaced each time the
     * popup is shown.
     */
    private View etView;
    private EditText etComment;
    private PopupWindow etPop;

    /**
     * Moves the seek bar and elapsed-time text to the player's position once per second by
     * re-posting itself; the chain stops when audio is missing or unprepared, and onDestroy
     * removes it.
     */
    private Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (audio != null && audioPrepared) {
                seekBar.setProgress(audio.getCurrentPosition());
                current.setText(TimeUtil.getTimeByMillSecond(audio.getCurrentPosition()));
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_desnew);
        // Views must be bound before initView and netDes, which use the bound fields.
        ButterKnife.bind(this);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        // dataId must be read before netDes, because its post parameters and every later request
        // use it.
        dataId = getIntent().getStringExtra(INTENT_TO_DES_DATA_ID);
        desType = getIntent().getStringExtra(DES_TYPE);
        initView();
        netDes();
        // The task is logged only when opened from a task and a task id is present, and the
        // request goes out at once, without waiting for the details.
        if ("task".equals(getIntent().getStringExtra("isStudy")) && !TextUtils.isEmpty(MyApplication.getIntance().taskId)) {
            postSaveTask();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText(getIntent().getStringExtra(DES_NAME));
        // The share icon appears only when the caller passed canShare true; the default is hidden.
        ivShare.setVisibility(getIntent().getBooleanExtra(DES_CAN_SHARE, false) ? View.VISIBLE : View.GONE);
        tvComplete.setVisibility(View.GONE);
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, LinearLayoutManager.VERTICAL);
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerviewComment, LinearLayoutManager.VERTICAL);
        nodeAdapter = new NodeAdapter(context, notes);
        nodeAdapter.setOnItemClickListener(this);
        xrecyclerview.setAdapter(nodeAdapter);
        // Notes are not paged: netNote loads up to 100 in one request, so refresh and load-more
        // stay off.
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setLoadingMoreEnabled(false);
        // The adapter receives the same comments list the page mutates, which is why later code
        // only calls setDatas or notifyDataSetChanged.
        commentAdapter = new DesCommentListAdapter(context, "");
        commentAdapter.setDatas(comments);
        commentAdapter.setOnItemClickListener(this);
        commentAdapter.setOnItemViewClickListener(this);
        xrecyclerviewComment.setAdapter(commentAdapter);
        xrecyclerviewComment.setPullRefreshEnabled(false);
        // Pull-refresh is off, so this listener in practice drives paging through onLoadMore.
        xrecyclerviewComment.setLoadingListener(this);

        etView = LayoutInflater.from(context).inflate(R.layout.me_et, null);
        etComment = etView.findViewById(R.id.et_content);
        etView.findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is trimmed; saveComment rejects empty text with a toast, so
                // whitespace-only input is not sent.
                saveComment(etComment.getText().toString().trim());
            }
        });
        etView.findViewById(R.id.tv_diss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupWindowUtil.dismiss(context, etPop, popLinear);
            }
        });

        // Only user drags seek the player, so the progress runnable's own setProgress calls do not
        // loop back into seekTo.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && audio != null && audioPrepared) {
                    audio.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // 按住说话录语音笔记，上滑松开取消
        sound.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Press position kept so ACTION_MOVE can measure how far the finger has
                        // slid up.
                        startY = (int) event.getY();
                        // Without the microphone permission the press only triggers the request
                        // and returns without recording, so the user has to press again after
                        // granting it.
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(DesActivity_.this, new String[]{Manifest.permission.RECORD_AUDIO}, 0x00);
                            return true;
                        }
                        // The recording is named by the current time to the second.
                        audioRecorder.createDefaultAudio(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
                        audioRecorder.startRecord(null);
                        centerLinear.setVisibility(View.VISIBLE);
                        sound.setText("松开 结束");
                        // Resetting the base makes the chronometer count from zero for each
                        // recording.
                        chronometer.setBase(SystemClock.elapsedRealtime());
                        chronometer.start();
                        startTime = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Slide-up distance in pixels: pressing at y 800 and moving to 550 gives
                        // 250, which is over 200, so centerPost turns false and the UI switches to
                        // cancel; moving back to 650 gives 150 and turns it true again.
                        centerPost = startY - event.getY() <= 200;
                        centerIcon.setImageResource(centerPost ? R.mipmap.des_icon_sounding : R.mipmap.des_icon_soundcancel);
                        center.setText(centerPost ? "手指上滑 取消" : "松开手指 取消");
                        sound.setText(centerPost ? "松开 结束" : "松开 取消");
                        break;
                    // No break here on purpose: a cancelled gesture forces centerPost false and
                    // then runs the same stop logic as ACTION_UP, so the recording is stopped but
                    // not offered for posting.
                    case MotionEvent.ACTION_CANCEL:
                        centerPost = false;
                    case MotionEvent.ACTION_UP:
                        // When no recording was started, for example after the permission request
                        // above, there is nothing to stop.
                        if (audioRecorder.getStatus() != AudioRecorder.Status.STATUS_START) {
                            break;
                        }
                        audioRecorder.stopRecord(context);
                        chronometer.stop();
                        endTime = System.currentTimeMillis();
                        centerLinear.setVisibility(View.GONE);
                        sound.setText("按住 说话");
                        // Only a kept recording shows the post button in place of the hold button;
                        // a cancelled one brings the hold button back.
                        soundpost.setVisibility(centerPost ? View.VISIBLE : View.GONE);
                        sound.setVisibility(centerPost ? View.GONE : View.VISIBLE);
                        break;
                }
                return true;
            }
        });
    }

    private void netDes() {
        // On success this fills the page from the details and only then calls netNote and the
        // first comment page.
        VolleyUtil.post(context, URL + "recording/details.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                desInfo = baseInfo.getDetails();
                // A missing details object leaves the page empty, and no notes or comments are
                // requested.
                if (desInfo == null) {
                    return;
                }
                if (!TextUtils.isEmpty(desInfo.getRemark())) {
                    tvHtml.setText(Html.fromHtml(desInfo.getRemark()));
                }
                settingCollection();
                if (!TextUtils.isEmpty(desInfo.getUrl())) {
                    initVideo(desInfo.getUrl());
                }
                // content is treated as the audio track only when it looks like an http(s) URL;
                // other content does not open the player.
                if (!TextUtils.isEmpty(desInfo.getContent()) && desInfo.getContent().startsWith("http")) {
                    initAudio(desInfo.getContent());
                }
                netNote();
                postCommentList(false, 1);
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                // VolleyUtil.PostValues is the shared parameter map; put returns the map that is
                // handed back as the request parameters.
                VolleyUtil.PostValues.put("dataId", dataId);
                return VolleyUtil.PostValues.put("account", MyApplication.spUtil.get("account"));
            }
        });
    }

    private void settingCollection() {
        // "1" means collected. Both the bottom icon and the title icon show the same state, since
        // either click toggles it.
        int icon = "1".equals(desInfo.getIscoll()) ? R.mipmap.sc2_tabbar_ : R.mipmap.sc1_tabbar;
        collection.setImageResource(icon);
        complete.setImageResource(icon);
    }

    private void initVideo(String url) {
        // The video is only loaded here; playback starts when CoverView is clicked.
        rlVideo.setVisibility(View.VISIBLE);
        mVideoView.setBufferingIndicator(loadingView);
        mVideoView.setCoverView(imageView);
        mVideoView.setVideoPath(url);
    }

    private void initAudio(String url) {
        // The audio panel is shown before preparation finishes; play and seek do nothing until
        // onPrepared sets audioPrepared.
        rlGone.setVisibility(View.VISIBLE);
        audio = new MediaPlayer();
        try {
            audio.setDataSource(url);
            audio.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    audioPrepared = true;
                    // The seek bar range is the duration in milliseconds, so its progress matches
                    // getCurrentPosition directly.
                    seekBar.setMax(mp.getDuration());
                    total.setText(TimeUtil.getTimeByMillSecond(mp.getDuration()));
                }
            });
            audio.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // At the end of the track the icon goes back to play and the bar goes back to
                    // zero.
                    play.setImageResource(R.mipmap.icon_play);
                    seekBar.setProgress(0);
                }
            });
            audio.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void playAudio() {
        // Taps before preparation completes are ignored rather than queued.
        if (audio == null || !audioPrepared) {
            return;
        }
        if (audio.isPlaying()) {
            audio.pause();
            play.setImageResource(R.mipmap.icon_play);
        } else {
            audio.start();
            play.setImageResource(R.mipmap.addsoundspeech_ing);
            // Starting playback also starts the progress updates; pausing does not remove them.
            handler.post(progress);
        }
    }

    /** 音频倍速：1.0 或 2.0。 */
    private void audioSpeed(float speed) {
        // PlaybackParams needs API 23 or higher, and setPlaybackParams can throw in some player
        // states, so failures are caught. The labels are recolored even if the speed was not
        // applied.
        if (audio != null && audioPrepared) {
            try {
                audio.setPlaybackParams(new PlaybackParams().setSpeed(speed));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        tvPlay10.setTextColor(getResources().getColor(speed == 1f ? R.color.color3b97fb : R.color.color_666));
        tvPlay20.setTextColor(getResources().getColor(speed == 2f ? R.color.color3b97fb : R.color.color_666));
    }

    @OnClick({R.id.title_back, R.id.title_complete, R.id.des_write, R.id.des_word, R.id.des_collection, R.id.des_post,
            R.id.soundpost, R.id.iv_add, R.id.iv_share, R.id.title_complete_tv, R.id.cardView, R.id.play, R.id.iv_play,
            R.id.iv_close, R.id.tv_addStudy, R.id.iv_down, R.id.ll_play10, R.id.ll_play20, R.id.CoverView, R.id.spech})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete:
            case R.id.des_collection:
                // Toggles against the current state: when iscoll is "1" this sends a delete,
                // otherwise an add. Clicks before the details arrive are ignored.
                if (desInfo != null) {
                    netCollection(!"1".equals(desInfo.getIscoll()));
                }
                break;
            case R.id.des_word:
            case R.id.iv_add:
                // The popup editor; its send button goes to the same saveComment as the inline
                // post.
                etPop = PopupWindowUtil.showPopImg(context, etView, popLinear);
                break;
            case R.id.des_post:
                saveComment(word.getText().toString().trim());
                break;
            case R.id.des_write:
                // 在文字评论和按住说话录语音笔记之间切换
                isPostText = !isPostText;
                // The label names the mode you would switch to, so "笔记" is shown while text input
                // is active.
                write.setText(isPostText ? "笔记" : "评论");
                word.setVisibility(isPostText ? View.VISIBLE : View.GONE);
                post.setVisibility(isPostText ? View.VISIBLE : View.GONE);
                sound.setVisibility(isPostText ? View.GONE : View.VISIBLE);
                // Any pending recording's post button is hidden whenever the mode changes.
                soundpost.setVisibility(View.GONE);
                break;
            case R.id.soundpost:
                // The first wav that FileUtils lists is uploaded, and only if the last gesture was
                // not cancelled and at least one file exists.
                if (centerPost && FileUtils.getWavFiles().size() != 0) {
                    netSoundtoAliyun(FileUtils.getWavFiles().get(0).getAbsolutePath());
                }
                break;
            case R.id.iv_share:
                share();
                break;
            case R.id.play:
            case R.id.iv_play:
                playAudio();
                break;
            case R.id.iv_close:
                // Closing the panel pauses playback; the player is kept so it can be resumed
                // later.
                if (audio != null && audio.isPlaying()) {
                    audio.pause();
                }
                rlGone.setVisibility(View.GONE);
                break;
            case R.id.ll_play10:
                audioSpeed(1f);
                break;
            case R.id.ll_play20:
                audioSpeed(2f);
                break;
            case R.id.tv_addStudy:
                saveStudy();
                break;
            case R.id.CoverView:
                // The cover image works as a play/pause toggle and its icon shows the next action.
                if (mVideoView.isPlaying()) {
                    mVideoView.pause();
                    mCoverView.setImageResource(R.mipmap.play_shipin);
                } else {
                    mVideoView.start();
                    mCoverView.setImageResource(R.mipmap.stop_shipin);
                }
                break;
            case R.id.spech:
                // 视频 1.0 / 2.0 倍速
                isSpech = !isSpech;
                mVideoView.setPlaySpeed(isSpech ? 0x00020001 : 0x00010001);
                tvSpech.setText(isSpech ? "x2.0" : "");
                break;
            default:
                break;
        }
    }

    private void netCollection(final boolean add) {
        // Add and delete use different endpoints and parameters. On success only the local flag
        // and icons are updated, without reloading the details.
        VolleyUtil.post(context, URL + (add ? "collection/add.do" : "collection/delete.do"), new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo info) {
                desInfo.setIscoll(add ? "1" : "0");
                settingCollection();
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                if (add) {
                    // desInfo is dereferenced here, so this path relies on the details already
                    // being loaded, which the click guard in onClick ensures.
                    VolleyUtil.PostValues.put("type", desInfo.getType());
                    return VolleyUtil.PostValues.put("relevanceId", dataId);
                }
                return VolleyUtil.PostValues.put("dataId", dataId);
            }
        });
    }

    private void share() {
        // A DesInfo carrying the id, name, type and a title built from the stored nickname is
        // wrapped in an EaseUser and passed to ShareActivity as JSON.
        DesInfo details = new DesInfo();
        details.setDataId(dataId);
        details.setName(getIntent().getStringExtra(DES_NAME));
        details.setTitle(MyApplication.spUtil.get("nickname") + "分享的课程");
        details.setContent(getIntent().getStringExtra(DES_NAME));
        details.setDataType(desType);
        EaseUser easeUser = new EaseUser();
        easeUser.setDetails(details);
        Intent intent = new Intent(context, ShareActivity.class);
        // Only types "3" and "5" add a type extra; other types are shared without it.
        if ("3".equals(desType)) {
            intent.putExtra("type", "topic");
        } else if ("5".equals(desType)) {
            intent.putExtra("type", "tape");
        }
        intent.putExtra("id", dataId);
        intent.putExtra("easeuser", new Gson().toJson(easeUser, EaseUser.class));
        startActivity(intent);
    }

    // ---------- 笔记 ----------

    private void netNote() {
        // Loads notes as one page of 100 for this course and replaces the list; a null list
        // becomes empty.
        VolleyUtil.post(context, URL + "comment/list.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                notes = baseInfo.getList() == null ? new ArrayList<SaleItemInfo>() : baseInfo.getList();
                nodeAdapter.refresh(notes);
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                VolleyUtil.PostValues.put("pageIndex", "1");
                VolleyUtil.PostValues.put("pageSize", "100");
                return VolleyUtil.PostValues.put("relevanceId", dataId);
            }
        });
    }

    private void netSoundtoAliyun(String path) {
        // The voice file is uploaded under the "audio/" prefix, and the note stores rootPath +
        // objectKey as its URL.
        AliyunUploadUtils.getInstance(this).uploadSound(path, "audio/", new AliUpLoadCallBack() {
            @Override
            public void onSuccess(String rootPath, String bucketName, String objectKey) {
                netPostNote(rootPath + objectKey);
            }

            @Override
            public void onFailure(String objectKey, OSSException exception) {
                // A failed upload only shows a toast, and the post button stays visible so the
                // user can retry.
                ToastUtil.showMust(context, "上传失败");
            }
        });
    }

    private void netPostNote(final String content) {
        // After a successful post the hold-to-talk button returns and the notes are fetched again.
        VolleyUtil.post(context, URL + "comment/add.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo info) {
                soundpost.setVisibility(View.GONE);
                sound.setVisibility(View.VISIBLE);
                ToastUtil.showCompletedToast_(context, "发表成功");
                netNote();
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                // Type "2" marks a voice note. timeLength is the press-to-release span, for
                // example 12500 ms, formatted by TimeUtil.
                VolleyUtil.PostValues.put("type", "2");
                VolleyUtil.PostValues.put("content", content);
                VolleyUtil.PostValues.put("timeLength", TimeUtil.getTimeByMillSecond(endTime - startTime));
                return VolleyUtil.PostValues.put("relevanceId", dataId);
            }
        });
    }

    /** 笔记：点语音播放，点删除删掉这条。 */
    @Override
    public void onItemClick(View v, final int position) {
        // Delete removes the row locally by position after the server confirms; it does not fetch
        // the notes again.
        if (v.getId() == R.id.delete) {
            VolleyUtil.post(context, URL + "comment/delete.do", new VolleyUtil.OnSuccessListener() {
                @Override
                public void OnSuccess(BaseInfo info) {
                    notes.remove(position);
                    nodeAdapter.refresh(notes);
                }
            }, new VolleyUtil.OnPostListener() {
                @Override
                public Map<String, String> getPostParams() {
                    return VolleyUtil.PostValues.put("dataId", notes.get(position).getDataId());
                }
            });
        } else if (v.getId() == R.id.sound_linear) {
            // Only the tapped note is marked selected, so the adapter can highlight the one
            // playing.
            for (int i = 0; i < notes.size(); i++) {
                notes.get(i).setSelected(i == position);
            }
            nodeAdapter.refresh(notes);
            // The previous note player is released first, so starting a new note stops the old
            // one.
            if (notePlayer != null) {
                notePlayer.release();
            }
            notePlayer = new MediaPlayer();
            try {
                notePlayer.setDataSource(notes.get(position).getContent());
                notePlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                    }
                });
                notePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // When playback ends the highlight is cleared for the position captured at
                        // tap time.
                        notes.get(position).setSelected(false);
                        nodeAdapter.refresh(notes);
                    }
                });
                notePlayer.prepareAsync();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // ---------- 评论 ----------

    /** 评论的请求都是 JSON，带着用户；应答 code 为 "0" 时交给 ok。 */
    private interface OnAnswer {
        /**
         * Called only when the parsed response code is "0"; other codes are dropped silently.
         */
        void ok(InformationInfo answer);
    }

    private void postJson(String path, Map<String, String> map, final OnAnswer ok) {
        // This mutates the caller's map. The map is turned into JSON through Gson and then parsed
        // into a JSONObject, so every value is sent as a string.
        map.put("userId", MyApplication.spUtil.get("account"));
        try {
            myJsonObject = new JSONObject(new Gson().toJson(map));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, URL + path, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                InformationInfo answer = new Gson().fromJson(json, InformationInfo.class);
                if ("0".equals(answer.code)) {
                    ok.ok(answer);
                }
            }
        });
    }

    public void postCommentList(final boolean isLoading, int page) {
        // isLoading false replaces the list with the given page; true appends it, which onLoadMore
        // uses with the next page.
        Map<String, String> map = new HashMap<>();
        map.put("consultationId", dataId);
        map.put("pageNum", page + "");
        map.put("pageSize", "10");
        postJson("consultation/consultationComment.do", map, new OnAnswer() {
            @Override
            public void ok(InformationInfo answer) {
                // The load-more spinner is closed before the null check, so it also stops when the
                // response has no body.
                xrecyclerviewComment.loadMoreComplete();
                if (answer.response == null) {
                    return;
                }
                // The server's page number is stored and is the base for the next load-more.
                commentPage = answer.response.currentPage;
                if (!isLoading) {
                    comments.clear();
                }
                if (answer.response.list != null) {
                    comments.addAll(answer.response.list);
                }
                commentAdapter.setDatas(comments);
                // The comment header is hidden while there are no comments.
                tvCommentTitle.setVisibility(comments.size() == 0 ? View.GONE : View.VISIBLE);
                // On the last page load-more is turned off; saveComment turns it back on before
                // reloading page 1.
                if (!answer.response.hasNext) {
                    xrecyclerviewComment.noMoreLoading();
                    xrecyclerviewComment.setLoadingMoreEnabled(false);
                }
            }
        });
    }

    private void saveComment(String content) {
        // Shared by the inline field and the popup, so both inputs are cleared and the popup is
        // closed on success.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showMust(context, "请输入内容");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("consultationId", dataId);
        map.put("content", content);
        postJson("consultation/saveComment.do", map, new OnAnswer() {
            @Override
            public void ok(InformationInfo answer) {
                ToastUtil.showCompletedToast_(context, "评论成功");
                word.setText("");
                etComment.setText("");
                PopupWindowUtil.dismiss(context, etPop, popLinear);
                // Load-more is re-enabled because page 1 is reloaded, and the new comment may
                // change the page count.
                xrecyclerviewComment.setLoadingMoreEnabled(true);
                postCommentList(false, 1);
            }
        });
    }

    @Override
    public void onItemClick(int postion) {
    }

    /** 1 点赞（isFab "1" 时）或取消，2 删除，0 进评论详情。 */
    @Override
    public void onViewClick(final int position, int viewType) {
        // The map is built once; the like call and the delete confirmation both reuse it and
        // receive the same commentId.
        final Map<String, String> map = new HashMap<>();
        map.put("commentId", comments.get(position).id);
        OnAnswer reload = new OnAnswer() {
            @Override
            public void ok(InformationInfo answer) {
                postCommentList(false, 1);
            }
        };
        if (viewType == 1) {
            // An isFab of "1" sends commentFab, any other value sends deleteCommentFab; either way
            // page 1 is reloaded, which drops any pages appended earlier.
            postJson("1".equals(comments.get(position).isFab) ? "consultation/commentFab.do" : "consultation/deleteCommentFab.do", map, reload);
        } else if (viewType == 2) {
            // Deletion asks for confirmation first, then removes the row locally on success
            // instead of reloading.
            new AlertDialog.Builder(this).setTitle("提示").setMessage("确定要删除吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    postJson("consultation/deleteComment.do", map, new OnAnswer() {
                        @Override
                        public void ok(InformationInfo answer) {
                            comments.remove(position);
                            commentAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            }).create().show();
        } else {
            HotCommentDetailAtivity.startIntent(context, comments.get(position).id, comments.get(position));
        }
    }

    @Override
    public void onRefresh() {
        // Reloads page 1 and replaces the list.
        postCommentList(false, 1);
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the last one the server reported; postCommentList then appends
        // it.
        postCommentList(true, commentPage + 1);
    }

    // ---------- 学习 ----------

    private void saveStudy() {
        // studyPlanType "2" is sent with the course as target. On success the button is disabled
        // and a "refush_studylpan" broadcast goes out so receivers can refresh.
        Map<String, String> map = new HashMap<>();
        map.put("targetId", dataId);
        map.put("studyPlanType", "2");
        map.put("userId", MyApplication.spUtil.get("account"));
        try {
            myJsonObject = new JSONObject(new Gson().toJson(map));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:9001/jt/bigLecture/saveStudyPlan", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                // Only code "0" counts as success; other responses leave the button enabled.
                if ("0".equals(new Gson().fromJson(json, InformationInfo.class).code)) {
                    ToastUtil.showTest(context, "已加入学习训练清单");
                    tvAddStudy.setText("已加入");
                    tvAddStudy.setEnabled(false);
                    sendBroadcast(new Intent("refush_studylpan"));
                }
            }
        });
    }

    /** 学习任务：打开课程即算学过。 */
    private void postSaveTask() {
        // Logs this course as done for the task id held in MyApplication, and on success
        // broadcasts "ref_Task" with id "3".
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("taskChildId", MyApplication.getIntance().taskId);
        map.put("type", "0");
        map.put("targetId", dataId);
        try {
            myJsonObject = new JSONObject(new Gson().toJson(map));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:9001/jt/taskTrain/addUserTaskLog", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                if ("0".equals(new Gson().fromJson(json, InformationInfo.class).code)) {
                    sendBroadcast(new Intent("ref_Task").putExtra("id", "3"));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The progress runnable is removed before audio is released, so it cannot touch a released
        // player.
        super.onDestroy();
        handler.removeCallbacks(progress);
        if (audio != null) {
            audio.release();
        }
        if (notePlayer != null) {
            notePlayer.release();
        }
        // History is saved last, after playback is stopped, and runs on every destroy.
        mVideoView.stopPlayback();
        saveHistory();
    }

    /** 最近学习：这门课放到历史播放记录的最前面（最多 50 条）。 */
    private void saveHistory() {
        // History is one JSON object kept under "historicalPlay"; an empty value starts a new
        // record.
        String saved = MyApplication.spUtil.get("historicalPlay");
        BuriedPointInfo history = TextUtils.isEmpty(saved) ? new BuriedPointInfo() : new Gson().fromJson(saved, BuriedPointInfo.class);
        // startTime is set only the first time and keeps its value after that.
        if (TextUtils.isEmpty(history.startTime)) {
            history.startTime = System.currentTimeMillis() + "";
        }
        // Walking backwards lets remove(i) drop every earlier entry for this course without
        // skipping items.
        for (int i = history.historicalJson.size() - 1; i >= 0; i--) {
            if (dataId != null && dataId.equals(history.historicalJson.get(i).classId)) {
                history.historicalJson.remove(i);
            }
        }
        BuriedPointInfo.ResponseInfoBean bean = new BuriedPointInfo.ResponseInfoBean();
        bean.classId = dataId;
        bean.type = desType;
        bean.classType = desType;
        bean.title = getIntent().getStringExtra(DES_NAME);
        bean.endTime = System.currentTimeMillis() + "";
        // The course goes to the front. Example: 50 entries without this course become 51, and the
        // last one is dropped to get back to 50; if it was already present, it was removed above
        // and the size stays the same.
        history.historicalJson.add(0, bean);
        if (history.historicalJson.size() > 50) {
            history.historicalJson.remove(history.historicalJson.size() - 1);
        }
        MyApplication.spUtil.put("historicalPlay", new Gson().toJson(history));
    }

    public static void startIntent(Context context, boolean canShare, String dataId, String name, String type) {
        // The intent always targets DesActivity_. The cast below requires an Activity context and
        // throws ClassCastException for any other Context.
        Intent intent = new Intent(context, DesActivity_.class);
        intent.putExtra(INTENT_TO_DES_DATA_ID, dataId);
        intent.putExtra(DES_NAME, name);
        intent.putExtra(DES_TYPE, type);
        intent.putExtra(DES_CAN_SHARE, canShare);
        ((Activity) context).startActivity(intent);
    }
}
