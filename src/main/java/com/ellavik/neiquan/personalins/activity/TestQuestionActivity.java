/*
 * Shows one exam question at a time from the question set kept on
 * MyApplication.getIntance().response, grades the answer, and moves on by finishing itself and
 * starting a new instance or the grade screen. The "id" extra is either a short question index,
 * used with the cached set, or a longer exam id, in which case postHead fetches the set and shows
 * question 0. patter_type selects single choice, multiple choice, fill-in-the-blank or drag
 * ordering, and the question can carry up to five audio players or one video. Checks, shuffled
 * orders and scores are written back into the shared set, because each instance handles only one
 * question.
 */
package com.ellavik.neiquan.personalins.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.DragAdapter;
import com.ellavik.neiquan.personalins.adapter.OptionsAdapter;
import com.ellavik.neiquan.personalins.adapter.RadioAdapter;
import com.ellavik.neiquan.personalins.info.AnswerRange;
import com.ellavik.neiquan.personalins.info.SaleInfo;
import com.ellavik.neiquan.personalins.info.SaleListInfo;
import com.ellavik.neiquan.personalins.listener.OnRecyclerItemClickListener;
import com.ellavik.neiquan.personalins.util.ClickMovementMethod;
import com.ellavik.neiquan.personalins.util.DialogUtil;
import com.ellavik.neiquan.personalins.util.FillBlankView;
import com.ellavik.neiquan.personalins.util.GlideUtil;
import com.ellavik.neiquan.personalins.util.LogUtil;
import com.ellavik.neiquan.personalins.util.ProjectUtil;
import com.ellavik.neiquan.personalins.util.ScreenUtil;
import com.ellavik.neiquan.personalins.util.ToastUtil;
import com.ellavik.neiquan.personalins.util.Util;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;
import com.ellavik.neiquan.personalins.widget.AlertDialog;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 试题页 普通
 *
 */
public class TestQuestionActivity extends BaseActivity implements View.OnClickListener, OptionsAdapter.OnItemClickListener, MediaPlayer.OnPreparedListener {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.testquesition_in)
    TextView tvIn;//位置
    @BindView(R.id.testquesition_all)
    TextView tvAll;//总数
    @BindView(R.id.testquesition_ll)
    LinearLayout llAudio;//音频布局
    @BindView(R.id.spech)
    LinearLayout llSpech;
    @BindView(R.id.iv_spech)
    ImageView ivSpech;//加速按钮
    @BindView(R.id.tv_spech)
    TextView tvSpech;//加速按钮
    @BindView(R.id.testquest_play)
    ImageView ivPlay;//播放按钮
    @BindView(R.id.testquest_seekbar)
    SeekBar seekBar;//进度条
    @BindView(R.id.testquest_time)
    TextView tvTime;//播放时间
    @BindView(R.id.testquest_time2)
    TextView tvTime2;//总时长
    @BindView(R.id.testquestion_type)
    TextView tvTestType;//答题结果
    /**
     * Used as the video player's cover view and filled by Glide in initPlayVideo.
     */
    @BindView(R.id.imageview)
    ImageView imageView;
    @BindView(R.id.testquest_title)
    TextView tvTitle;//标题
    @BindView(R.id.testquest_type)
    TextView tvType;//题型
    @BindView(R.id.xrecyclerview)
    RecyclerView xRecyclerView;//选项RecyclerView
    @BindView(R.id.testgrade_ll)
    LinearLayout llTestGrade;//查看解析
    @BindView(R.id.testgrade_grade)
    TextView tvGrade;//解析
    @BindView(R.id.testquset_top)
    Button btnTop;//上一题按钮
    @BindView(R.id.testquset_next)
    Button btnNext;//下一题按钮
    /*----------------------------------填充语音布局------------------------------*/
    @BindView(R.id.testquesition_ll1)
    LinearLayout llAudio1;//音频布局
    @BindView(R.id.testquest_play1)
    ImageView ivPlay1;//播放按钮
    @BindView(R.id.testquest_seekbar1)
    SeekBar seekBar1;//进度条
    @BindView(R.id.testquest_time1)
    TextView tvTime1;//播放时间
    @BindView(R.id.testquesition_ll2)
    LinearLayout llAudio2;//音频布局
    @BindView(R.id.testquest_play2)
    ImageView ivPlay2;//播放按钮
    @BindView(R.id.testquest_seekbar2)
    SeekBar seekBar2;//进度条
    @BindView(R.id.testquest_timea2)
    TextView tvTimea2;//播放时间
    @BindView(R.id.testquest_time21)
    TextView tvTime21;//总时长
    @BindView(R.id.testquest_time22)
    TextView tvTime22;//总时长
    @BindView(R.id.testquesition_ll3)
    LinearLayout llAudio3;//音频布局
    @BindView(R.id.testquest_play3)
    ImageView ivPlay3;//播放按钮
    @BindView(R.id.testquest_seekbar3)
    SeekBar seekBar3;//进度条
    @BindView(R.id.testquest_time3)
    TextView tvTime3;//播放时间
    @BindView(R.id.testquest_time23)
    TextView tvTime23;//总时长
    @BindView(R.id.testquesition_ll4)
    LinearLayout llAudio4;//音频布局
    @BindView(R.id.testquest_play4)
    ImageView ivPlay4;//播放按钮
    @BindView(R.id.testquest_seekbar4)
    SeekBar seekBar4;//进度条
    @BindView(R.id.testquest_time4)
    TextView tvTime4;//播放时间
    @BindView(R.id.testquest_time24)
    TextView tvTime24;//总时长

    /**
     * Filled with every audio URL by settingItemRadio but kept GONE there.
     */
    @BindView(R.id.textquestion_radio)
    RecyclerView rvRadio;//文件列表
    /**
     * Shown instead of tvTitle and the options list for fill-in-the-blank questions, fed by the
     * anchor parsing in initView or postHead.
     */
    @BindView(R.id.fillblanview)
    FillBlankView fbvContent;
    /**
     * Passed to fbvContent together with the blank data.
     */
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    /**
     * Plays .mp4 title media inside framelayout, which stays GONE unless initPlayVideo runs.
     */
    @BindView(R.id.VideoView)
    PLVideoView mVideoView;
    @BindView(R.id.framelayout)
    FrameLayout framelayout;

    /**
     * Zero-based index of the shown question in the set's option list; parsed from id, or 0 when
     * id is an exam id.
     */
    private int allPosition;
    /**
     * True while the video runs at the faster speed chosen by the spech button; toggled in
     * onClick.
     */
    private boolean isSpech = false;
    /**
     * mPlayer is the main audio track, paired with ivPlay and seekBar; mPlayer1 to mPlayer4 play
     * extra tracks 1 to 4 of the comma-separated title_music, each with its own views and Handler.
     * Each is null until its initPlay method runs and again after stop().
     */
    private MediaPlayer mPlayer, mPlayer1, mPlayer2, mPlayer3, mPlayer4;
    private String audioUrl = "";
    private Context context = this;
    /**
     * From the intent: a question index such as "0" or "12" when shorter than 3 characters,
     * otherwise an exam id sent by postHead; navigation in onClick branches on this length.
     */
    private String id = "";
    /**
     * Mode from the "type" extra: "an" is review with answers and analysis shown, and navigation
     * also checks "tracer" and "tracerIsPlay". It stays "" when the extra is missing, so equals
     * calls on it cannot hit null.
     */
    private String an = "";
    private OptionsAdapter optionsAdapter;
    private RadioAdapter radioAdapter;
    private DragAdapter dragAdapter;
    /**
     * option is the set's whole question list. options is the current question's option list, the
     * same list object the adapters show and onItemClick updates. paixuz holds the reference order
     * of an ordering question.
     */
    private List<SaleListInfo> option = new ArrayList<>();
    private List<SaleListInfo> options = new ArrayList<>();
    private List<SaleListInfo> paixuz = new ArrayList<>();
    /**
     * lnum and snum are the set's score strings for questions whose type is "1" or "2". patterType
     * is the current kind ("1" single, "2" multiple, "3" blank, "4" ordering). zongfen comes from
     * the intent and is copied to the set's num after a fetch.
     */
    private String lnum, snum, type, patterType, zongfen;
    /**
     * Set only by the next-button grading. It starts false, and each instance grades one question
     * once before finishing.
     */
    private boolean isCorrect = false;
    /**
     * Set when any option is checked at the next step; the review stamp reads the per-question
     * isMake stored in the set.
     */
    private boolean isMake = false;
    /**
     * String flag from the "isTracer" extra; "true" selects mode "1" of ClickMovementMethod for
     * the analysis text, anything else mode "0".
     */
    private String isTracer = "false";
    /**
     * Comma-split title_music. Index 0 feeds mPlayer and indexes 1 to 4 feed mPlayer1 to mPlayer4;
     * entries past the fifth reach only the radio adapter list.
     */
    private String audioUrls[] = null;
    /**
     * Set by a play tap on the main track. The mHandler tick starts playback once isPrepared is
     * also true, then clears this flag.
     */
    private boolean isStart = false;
    /**
     * Set only by onPrepared for mPlayer; until then the mHandler tick keeps the play icon and
     * does not start the track.
     */
    private boolean isPrepared = false;
    /**
     * Toggled by onClickSwitchScreen, which sizes framelayout from it.
     */
    private boolean isMax = false;//是否全屏
    /**
     * Runs the delayed hiding of mCoverView after the video is prepared; onDestroy removes that
     * runnable.
     */
    private Handler handler1 = new Handler();
    /**
     * Created in settingDragItem before the long-press listener can fire; that listener calls
     * startDrag on it.
     */
    private ItemTouchHelper mItemTouchHelper;

    /*--视频--*/
    private MediaController mMediaController;
    /**
     * Never reassigned in this class, so video completion always refreshes the controller
     * progress.
     */
    private boolean mIsLiveStreaming = false;
    /**
     * Shown when the video is prepared and when it completes; runnable hides it again.
     */
    @BindView(R.id.CoverView)
    ImageView mCoverView;//封面
    /**
     * Registered as the video buffering indicator in initPlayVideo.
     */
    @BindView(R.id.LoadingView)
    View loadingView;//转圈
    /**
     * Milliseconds the cover stays visible after video preparation before runnable hides it.
     */
    private int TIME = 5000;

    /**
     * One-second tick for the main track, first scheduled by the play tap. It starts mPlayer only
     * when both isPrepared and isStart hold, so a tap made before preparation takes effect later,
     * then copies the position in milliseconds to seekBar and tvTime. It reschedules itself while
     * mPlayer is non-null, so stop() setting the player to null ends the loop.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (mPlayer != null) {
                if (isPrepared) {
                    if (isStart) {
                        mPlayer.start();
                        isStart = false;
                        ivPlay.clearAnimation();
                        ivPlay.setImageDrawable(getResources().getDrawable(
                                R.mipmap.addsoundspeech_ing));
                    }
                    int currentPosition = mPlayer.getCurrentPosition();
                    seekBar.setProgress(currentPosition);
                    tvTime.setText(formatTime(currentPosition));
                } else {
                    ivPlay.setImageDrawable(getResources().getDrawable(
                            R.mipmap.icon_play));
                }
                mHandler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };
    /**
     * Progress tick for track 1: every second it copies mPlayer1's position to seekBar1 and
     * tvTime1, and it stops rescheduling once stop() sets mPlayer1 to null.
     */
    Handler mHandler1 = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (mPlayer1 != null) {
                int currentPosition = mPlayer1.getCurrentPosition();
                seekBar1.setProgress(currentPosition);
                tvTime1.setText(formatTime(currentPosition));
                mHandler1.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };
    /**
     * Same tick for track 2, updating seekBar2 and tvTimea2.
     */
    Handler mHandler2 = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (mPlayer2 != null) {
                int currentPosition = mPlayer2.getCurrentPosition();
                seekBar2.setProgress(currentPosition);
                tvTimea2.setText(formatTime(currentPosition));
                mHandler2.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };
    /**
     * Same tick for track 3, updating seekBar3 and tvTime3.
     */
    Handler mHandler3 = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (mPlayer3 != null) {
                int currentPosition = mPlayer3.getCurrentPosition();
                seekBar3.setProgress(currentPosition);
                tvTime3.setText(formatTime(currentPosition));
                mHandler3.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };
    /**
     * Same tick for track 4, updating seekBar4 and tvTime4.
     */
    Handler mHandler4 = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (mPlayer4 != null) {
                int currentPosition = mPlayer4.getCurrentPosition();
                seekBar4.setProgress(currentPosition);
                tvTime4.setText(formatTime(currentPosition));
                mHandler4.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registers this activity with MyApplication under its class name (finsh removes that
        // entry), then reads the extras. They must be read before initView, which branches on id
        // and an.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_testquestion);
        ButterKnife.bind(this);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        id = getIntent().getStringExtra("id");
        if (getIntent().getStringExtra("type") != null) {
            an = getIntent().getStringExtra("type");
        }
        if (getIntent().getStringExtra("isTracer") != null) {
            isTracer = getIntent().getStringExtra("isTracer");
        }
        zongfen = getIntent().getStringExtra("zongfen");
        initView();
        MyApplication.getIntance().studyPath = "5";
        setSeekBarListener();//播放进度条
    }

    /**
     * Shows the question whose index is in id, from the cached set, or hands off to postHead when
     * no usable set is cached. Every read goes through response.get(0), so the set must hold an
     * exam with the indexed question.
     */
    @Override
    protected void initView() {
        super.initView();
        title.setText("试题");
        framelayout.setVisibility(View.GONE);
        XRecyclerUtil.initRecyclerViewLinearNor(context, xRecyclerView, LinearLayoutManager.VERTICAL);
        XRecyclerUtil.initRecyclerViewLinearNor(context, rvRadio, LinearLayoutManager.VERTICAL);
        // Because && binds tighter than ||, this is !((cached set non-empty && id non-null && id
        // shorter than 3) || an equals "an"). A short index with a cached set, or review mode,
        // renders locally; anything else, such as an exam id on first entry, fetches from the
        // server and stops here.
        if (!(MyApplication.getIntance().response != null && MyApplication.getIntance().response.size() > 0 && id != null && id.length() < 3 || an != null && an.equals("an"))) {
            postHead();
            return;
        }
        title.setText(MyApplication.getIntance().response.get(0).name);
        // Review mode entered with an id longer than 3 characters starts at question 0. Otherwise
        // id must parse as an integer: "4" gives allPosition 4, and tvIn shows the 1-based 5.
        if (id.length() > 3 && an.equals("an")) {
            allPosition = 0;
        } else {
            allPosition = Integer.valueOf(id);
        }
        tvIn.setText((allPosition + 1) + "");
        // option and the application data are the same list, so isCheck changes made through
        // either name are seen by the grading.
        option = MyApplication.getIntance().response.get(0).option;
        snum = MyApplication.getIntance().response.get(0).snum;
        lnum = MyApplication.getIntance().response.get(0).lnum;
        patterType = MyApplication.getIntance().response.get(0).option.get(allPosition).patter_type;//试题类型
        // The question's own type decides which score string, lnum or snum, a correct answer
        // earns.
        type = MyApplication.getIntance().response.get(0).option.get(allPosition).type;
        tvAll.setText("/" + option.size());
        tvTitle.setText(MyApplication.getIntance().response.get(0).option.get(allPosition).title);
        // Dispatch on patter_type: "1" single, "2" multiple, "3" fill-in-the-blank, "4" ordering.
        // Other values leave tvType as laid out.
        if (!TextUtils.isEmpty(MyApplication.getIntance().response.get(0).option.get(allPosition).patter_type) && MyApplication.getIntance().response.get(0).option.get(allPosition).patter_type.equals("1")) {
            tvType.setText("单选：");
        } else if (!TextUtils.isEmpty(MyApplication.getIntance().response.get(0).option.get(allPosition).patter_type) && MyApplication.getIntance().response.get(0).option.get(allPosition).patter_type.equals("2")) {
            tvType.setText("多选：");
        } else if (!TextUtils.isEmpty(MyApplication.getIntance().response.get(0).option.get(allPosition).patter_type) && MyApplication.getIntance().response.get(0).option.get(allPosition).patter_type.equals("3")) {
            tvType.setText("填空：");
            if (!TextUtils.isEmpty(MyApplication.getIntance().response.get(0).option.get(allPosition).title)) {
                tvTitle.setOnTouchListener(ClickMovementMethod.getInstance(context, "3"));
                // Removes every "&nbsp" substring; a ";" that followed one stays in the text.
                String str = MyApplication.getIntance().response.get(0).option.get(allPosition).title.replaceAll("&nbsp", "");
                // The HTML title with codes linked by getZz is set here, then hidden below once
                // the blank view takes over.
                tvTitle.setText(Html.fromHtml(getZz(str)));
                List<SaleListInfo> saleInfos = new ArrayList<>();
                List<String> answerArr = new ArrayList<>();
                List<AnswerRange> answerRangeList = new ArrayList<>();
                String s = "";
                // Each blank is an anchor of the form <a href="choices"
                // target="_blank">answer</a>. Splitting on the opening text leaves piece 0 as
                // leading prose, and each later piece holds choices, answer and trailing prose.
                String[] a = str.split("<a href=\"");
                for (int i = 0; i < a.length; i++) {
                    LogUtil.i("a=========" + a[i]);
                    // Pieces without the anchor's middle marker are plain text and are appended to
                    // s unchanged.
                    if (a[i].contains("\" target=\"_blank\">")) {
                        SaleListInfo bean = new SaleListInfo();
                        String[] b = a[i].split("\" target=\"_blank\">");
                        // Choices inside the href are separated by "@", and each becomes one
                        // SaleListInfo in the blank's options; an href without "@" gives a single
                        // choice.
                        if (b.length > 1 && b[0].contains("@")) {
                            String[] c = b[0].split("@");
                            for (int j = 0; j < c.length; j++) {
                                SaleListInfo info = new SaleListInfo();
                                info.content = c[j];
                                bean.options.add(info);
                            }
                            saleInfos.add(bean);
                        } else {
                            SaleListInfo info = new SaleListInfo();
                            info.content = b[0];
                            bean.options.add(info);
                            saleInfos.add(bean);
                        }
                        // The link text up to "</a>" is the answer (d[0]), and the text after it
                        // (d[1]) is prose that continues s.
                        if (b[1].contains("</a>")) {
                            String[] d = b[1].split("</a>");
                            answerArr.add(d[0]);
                            s = s + d[0] + d[1];
                            // Example: for "Pay <a href="cash@card" target="_blank">card</a> now",
                            // s becomes "Pay card now", the range is 4 to 11, then s becomes "Pay
                            // _______ now". The end adds 7, the length of the seven-underscore
                            // placeholder that replaces the answer.
                            answerRangeList.add(new AnswerRange(s.indexOf(d[0]), s.indexOf(d[0]) + 7));
                            s = s.replace(d[0], "_______");
                            // Marks as correct every choice, in any blank parsed so far, whose
                            // text contains this answer; the type-3 grading reads these isGrade
                            // flags.
                            for (int j = 0; j < saleInfos.size(); j++) {
                                for (int k = 0; k < saleInfos.get(j).options.size(); k++) {
                                    if (saleInfos.get(j).options.get(k).content.contains(d[0])) {
                                        saleInfos.get(j).options.get(k).isGrade = true;
                                    }
                                }
                            }
                        }
                    } else {
                        if (i == 0) {
                            s = a[i];
                        } else {
                            s = s + a[i];
                        }
                    }
                }

                // Stores the parsed blanks on the question, so the next-button grading and the
                // blank view share the same objects.
                MyApplication.getIntance().response.get(0).option.get(allPosition).option = saleInfos;
                // FillBlankView receives the placeholder text, the answer ranges and the choices,
                // and replaces tvTitle and the options list.
                fbvContent.setData(s, answerRangeList, saleInfos, allPosition, popLinear);
                fbvContent.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.GONE);
                xRecyclerView.setVisibility(View.GONE);
            }
        } else if (!TextUtils.isEmpty(MyApplication.getIntance().response.get(0).option.get(allPosition).patter_type) && MyApplication.getIntance().response.get(0).option.get(allPosition).patter_type.equals("4")) {
            tvType.setText("排序：");
            //再次进入时选项已被打乱排过，正确顺序取第一次记下的
            if (MyApplication.getIntance().response.get(0).option.get(allPosition).paixu == null) {
                for (int i = 0; i < MyApplication.getIntance().response.get(0).option.get(allPosition).options.size(); i++) {
                    // The copies hold only content, so later shuffling and dragging of the options
                    // list leave this reference order untouched.
                    SaleListInfo bean = new SaleListInfo();
                    bean.content = MyApplication.getIntance().response.get(0).option.get(allPosition).options.get(i).content;
                    paixuz.add(bean);
                }
                MyApplication.getIntance().response.get(0).option.get(allPosition).paixu = paixuz;
            }
            paixuz = MyApplication.getIntance().response.get(0).option.get(allPosition).paixu;
        }
        // title_music naming an .mp4 plays as video; any other value is read as comma-separated
        // audio URLs.
        if (!TextUtils.isEmpty(MyApplication.getIntance().response.get(0).option.get(allPosition).title_music)) {
            if (MyApplication.getIntance().response.get(0).option.get(allPosition).title_music.contains(".mp4")) {
                initPlayVideo(MyApplication.getIntance().response.get(0).option.get(allPosition).title_music, "");
            } else {
                // Example: "u0,u1,u2" sets up mPlayer, mPlayer1 and mPlayer2 and hides rows 3 and
                // 4; an empty entry also hides its row.
                audioUrls = MyApplication.getIntance().response.get(0).option.get(allPosition).title_music.split(",");
                audioUrl = audioUrls[0];
                List<String> radioList = new ArrayList<>();
                for (int i = 0; i < audioUrls.length; i++) {
                    radioList.add(audioUrls[i]);
                }
                //文件选项
                settingItemRadio(radioList);
                if (!TextUtils.isEmpty(audioUrl)) {
                    initPlay();
                    llAudio.setVisibility(View.VISIBLE);
                } else {
                    llAudio.setVisibility(View.GONE);
                }
                if (audioUrls.length > 1 && !TextUtils.isEmpty(audioUrls[1])) {
                    initPlay1(audioUrls[1]);
                    llAudio1.setVisibility(View.VISIBLE);
                } else {
                    llAudio1.setVisibility(View.GONE);
                }
                if (audioUrls.length > 2 && !TextUtils.isEmpty(audioUrls[2])) {
                    initPlay2(audioUrls[2]);
                    llAudio2.setVisibility(View.VISIBLE);
                } else {
                    llAudio2.setVisibility(View.GONE);
                }
                if (audioUrls.length > 3 && !TextUtils.isEmpty(audioUrls[3])) {
                    initPlay3(audioUrls[3]);
                    llAudio3.setVisibility(View.VISIBLE);
                } else {
                    llAudio3.setVisibility(View.GONE);
                }
                if (audioUrls.length > 4 && !TextUtils.isEmpty(audioUrls[4])) {
                    initPlay4(audioUrls[4]);
                    llAudio4.setVisibility(View.VISIBLE);
                } else {
                    llAudio4.setVisibility(View.GONE);
                }
            }
        }
        // Review stamp rotated 15 degrees. A question marked isMake shows correct when fenshu is
        // non-empty and wrong otherwise; an untouched question shows not done.
        if (an.equals("an")) {
            tvTestType.setVisibility(View.VISIBLE);
            tvTestType.setRotation(15);
            if (MyApplication.getIntance().response.get(0).option.get(allPosition).isMake) {
                if (!TextUtils.isEmpty(MyApplication.getIntance().response.get(0).option.get(allPosition).fenshu)) {
                    tvTestType.setText("正确");
                } else {
                    tvTestType.setText("错误");
                }
            } else {
                tvTestType.setText("未做");
            }
        }

        //上一题
        if (allPosition == 0) {
            btnTop.setTextColor(getResources().getColor(R.color.color_999));
            btnTop.setEnabled(false);
        }
        //选项
        options = option.get(allPosition).options;
        settingDragItem(option.get(allPosition).options, option.get(allPosition).patter_type);
        //下一题
        if (allPosition == option.size() - 1) {
            btnNext.setText("完成");
        }

        //解析
        if (an.equals("an")) {
            //查看解析
            llTestGrade.setVisibility(View.VISIBLE);
            // Literal backslash-n sequences in the server text become newlines, then every newline
            // becomes <br/> so Html.fromHtml keeps the breaks; text a, backslash, n, b ends as
            // "a<br/>b".
            String str = option.get(allPosition).resolve.replace("\\n", "\n").replace("\n", "<br/>");
            tvGrade.setText(Html.fromHtml(getZz(str)));
            // The mode string passed to ClickMovementMethod follows isTracer: "1" for "true", "0"
            // otherwise.
            if (isTracer.equals("true")) {
                tvGrade.setOnTouchListener(ClickMovementMethod.getInstance(context, "1"));
            } else {
                tvGrade.setOnTouchListener(ClickMovementMethod.getInstance(context, "0"));
            }
        }

    }

    /*---------------音频---------------------*/
    public void initPlay() {
        // Prepares the main track asynchronously from audioUrl; onPrepared on this activity then
        // records the duration and sets isPrepared. If setDataSource throws, the player never
        // becomes prepared, and the tick keeps showing the play icon.
        mPlayer = new MediaPlayer();
        try {
            mPlayer.setDataSource(audioUrl);
            mPlayer.prepareAsync();
            mPlayer.setOnPreparedListener(this);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // At the end of the track the icon, position and seek bar go back to the start, so the
        // next tap replays from 0.
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                ivPlay.setImageDrawable(getResources().getDrawable(
                        R.mipmap.icon_play));
                mPlayer.seekTo(0);
                seekBar.setProgress(0);
            }
        });
        //播放
        ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap pauses the track when it is playing. Otherwise it sets isStart, shows a
                // spinning loading icon and schedules the mHandler tick, which starts playback
                // once the player is prepared.
                try {
                    if (mPlayer != null) {
                        if (mPlayer.isPlaying()) {
                            isStart = false;
                            setPause();
                        } else {
                            if (mPlayer != null) {
                                isStart = true;

                                // 3,600,000 degrees over 20,000,000 ms is 0.18 degrees per ms,
                                // half a turn per second, repeated without end; the tick clears it
                                // when playback starts.
                                RotateAnimation ra = new RotateAnimation(0f, 3600000, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                                //设置动画时长
                                ra.setDuration(20000000);
                                //设置动画的插补器
                                ra.setInterpolator(new LinearInterpolator());
                                //无限循环
                                ra.setRepeatCount(Animation.INFINITE);
                                //设置动画的重复模式
                                ra.setRepeatMode(Animation.RESTART);
                                //开始动画
                                ivPlay.setImageDrawable(getResources().getDrawable(
                                        R.mipmap.icon_play_loding));
                                ivPlay.startAnimation(ra);
                                mHandler.sendEmptyMessageDelayed(0, 1000);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    public void initPlay1(String audioUrl) {
        // Sets up extra track 1. Unlike the main track it registers no prepared listener, so the
        // play tap calls start() directly.
        mPlayer1 = new MediaPlayer();
        try {
            mPlayer1.setDataSource(audioUrl);
            mPlayer1.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
        mPlayer1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                ivPlay1.setImageDrawable(getResources().getDrawable(
                        R.mipmap.icon_play));
                mPlayer1.seekTo(0);
                seekBar1.setProgress(0);
            }
        });
        //播放
        ivPlay1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (mPlayer1 != null) {
                        if (mPlayer1.isPlaying()) {
                            setPause1();
                        } else {
                            // The duration is read right after start, so seekBar1's max and
                            // tvTime21 are set on each play tap rather than at preparation.
                            mPlayer1.start();
                            int duration = mPlayer1.getDuration();
                            tvTime21.setText(formatTime(duration));
                            seekBar1.setMax(duration);
                            mHandler1.sendEmptyMessageDelayed(0, 1000);
                            ivPlay1.setImageDrawable(getResources().getDrawable(
                                    R.mipmap.addsoundspeech_ing));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void initPlay2(String audioUrl) {
        // Same flow as initPlay1 for track 2, using seekBar2, tvTimea2 and tvTime22.
        mPlayer2 = new MediaPlayer();
        try {
            mPlayer2.setDataSource(audioUrl);
            mPlayer2.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
        mPlayer2.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                ivPlay2.setImageDrawable(getResources().getDrawable(
                        R.mipmap.icon_play));
                mPlayer2.seekTo(0);
                seekBar2.setProgress(0);
            }
        });
        //播放
        ivPlay2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (mPlayer2 != null) {
                        if (mPlayer2.isPlaying()) {
                            setPause2();
                        } else {
                            mPlayer2.start();
                            int duration = mPlayer2.getDuration();
                            tvTime22.setText(formatTime(duration));
                            seekBar2.setMax(duration);
                            mHandler2.sendEmptyMessageDelayed(0, 1000);
                            ivPlay2.setImageDrawable(getResources().getDrawable(
                                    R.mipmap.addsoundspeech_ing));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void initPlay3(String audioUrl) {
        // Same flow as initPlay1 for track 3, using seekBar3, tvTime3 and tvTime23.
        mPlayer3 = new MediaPlayer();
        try {
            mPlayer3.setDataSource(audioUrl);
            mPlayer3.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
        mPlayer3.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                ivPlay3.setImageDrawable(getResources().getDrawable(
                        R.mipmap.icon_play));
                mPlayer3.seekTo(0);
                seekBar3.setProgress(0);
            }
        });
        //播放
        ivPlay3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (mPlayer3 != null) {
                        if (mPlayer3.isPlaying()) {
                            setPause3();
                        } else {
                            mPlayer3.start();
                            int duration = mPlayer3.getDuration();
                            tvTime23.setText(formatTime(duration));
                            seekBar3.setMax(duration);
                            mHandler3.sendEmptyMessageDelayed(0, 1000);
                            ivPlay3.setImageDrawable(getResources().getDrawable(
                                    R.mipmap.addsoundspeech_ing));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void initPlay4(String audioUrl) {
        // Same flow as initPlay1 for track 4, using seekBar4, tvTime4 and tvTime24.
        mPlayer4 = new MediaPlayer();
        try {
            mPlayer4.setDataSource(audioUrl);
            mPlayer4.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
        mPlayer4.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                ivPlay4.setImageDrawable(getResources().getDrawable(
                        R.mipmap.icon_play));
                mPlayer4.seekTo(0);
                seekBar4.setProgress(0);
            }
        });
        //播放
        ivPlay4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (mPlayer4 != null) {
                        if (mPlayer4.isPlaying()) {
                            setPause4();
                        } else {
                            mPlayer4.start();
                            int duration = mPlayer4.getDuration();
                            tvTime24.setText(formatTime(duration));
                            seekBar4.setMax(duration);
                            mHandler4.sendEmptyMessageDelayed(0, 1000);
                            ivPlay4.setImageDrawable(getResources().getDrawable(
                                    R.mipmap.addsoundspeech_ing));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /*----------------------------------单选+判断+多选---------------------*/
    @OnClick({R.id.title_back, R.id.testquset_next, R.id.testquset_top, R.id.spech})
    @Override
    public void onClick(View v) {
        // Handles the speed toggle and the back, previous and next buttons bound through
        // ButterKnife.
        switch (v.getId()) {
            case R.id.spech://加速
                // Switches between the speed value that onClickNormal also uses and the one that
                // onClickFaster uses. The faster speed shows a blue "x2.0" label; the normal speed
                // shows an empty white label.
                if (isSpech) {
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
            case R.id.title_back:
                // Review mode leaves without asking. In an exam, finsh asks first, because leaving
                // restarts the exam, as its message says.
                if (an.equals("an")) {
                    finish();
                } else {
                    finsh();
                }
                break;
            case R.id.testquset_top://上一题
                // Only a numeric index, shorter than 3 characters, can step back. Index 0 only
                // greys the next button's text; a higher index finishes this instance and opens
                // the index minus one in the same mode. startIntent forwards only id and type, so
                // the new instance gets isTracer "false" and no zongfen.
                if (id.length() < 3) {
                    int currentIndex = Integer.valueOf(id);
                    if (currentIndex == 0) {
                        btnNext.setTextColor(getResources().getColor(R.color.color_999));
                    } else if (currentIndex > 0) {
                        int nextId = Integer.valueOf(id) - 1;//上一题的id
                        finish();
                        startIntent(context, nextId + "", an);
                    }
                }
                break;
            case R.id.testquset_next://下一题
                // Everything below runs only when Util.isFastClick2() returns true.
                if (!Util.isFastClick2()) {
                    return;
                }
                // Any checked option marks the question as attempted, both locally and in the
                // shared set read by the review stamp; ordering questions are also marked by the
                // long-press handler.
                for (int j = 0; j < options.size(); j++) {
                    if (options.get(j).isCheck) {
                        isMake = true;
                        MyApplication.getIntance().response.get(0).option.get(allPosition).isMake = true;
                    }
                }
                // Single choice is correct when any checked option has type "1"; onItemClick keeps
                // at most one option checked.
                if (!TextUtils.isEmpty(patterType) && patterType.equals("1")) {//单选

                    for (int i = 0; i < options.size(); i++) {
                        if (options.get(i).type.equals("1") && options.get(i).isCheck) {
                            isCorrect = true;
                        }
                    }
                } else if (!TextUtils.isEmpty(patterType) && patterType.equals("2")) {//多选
                    // Multiple choice stops at the first correct option left unchecked or wrong
                    // option checked. Example with option types 1,0,1: checking the first and
                    // third gives true; checking only the first reaches the unchecked third and
                    // gives false. Unchecked type-0 options change nothing.
                    for (int i = 0; i < options.size(); i++) {
                        if (options.get(i).type.equals("1") && !options.get(i).isCheck) {//当前选项正确，但是没有选中
                            isCorrect = false;
                            break;
                        } else if (options.get(i).type.equals("0") && options.get(i).isCheck) {//当前选项错误并且选中
                            isCorrect = false;
                            break;
                        } else if (options.get(i).type.equals("1") && options.get(i).isCheck) {
                            isCorrect = true;
                        }
                    }
                } else if (!TextUtils.isEmpty(patterType) && patterType.equals("3")) {//填空题
                    // Fill-in-the-blank reads the blanks parsed into the question's option field,
                    // and each blank needs a checked choice flagged isGrade. The first blank
                    // without one ends the loop with false; with no blanks, isCorrect keeps its
                    // starting false.
                    List<SaleListInfo> option = this.option.get(allPosition).option;
                    for (int i = 0; i < option.size(); i++) {//每个空都要答对
                        isCorrect = false;
                        for (int j = 0; j < option.get(i).options.size(); j++) {
                            if (option.get(i).options.get(j).isCheck && option.get(i).options.get(j).isGrade) {
                                isCorrect = true;
                            }
                        }
                        if (!isCorrect) {
                            break;
                        }
                    }
                } else if (!TextUtils.isEmpty(patterType) && patterType.equals("4")) {//排序
                    // Ordering compares the current, dragged order with paixuz position by
                    // position; any mismatch gives false, and a full match gives true. Example:
                    // reference A,B,C against current A,C,B fails at position 1.
                    for (int i = 0; i < options.size(); i++) {
                        if (!options.get(i).content.equals(paixuz.get(i).content)) {//如果当前不相等，就是错了
                            isCorrect = false;
                            break;
                        } else {
                            isCorrect = true;
                        }
                    }
                }
                // The question's type picks the award: "1" stores lnum, "2" stores snum, and other
                // types leave fenshu unchanged. A wrong answer clears fenshu to "", which the
                // review stamp and the totals treat as no score.
                if (isCorrect) {
                    if (type.equals("1")) {
                        MyApplication.getIntance().response.get(0).option.get(allPosition).fenshu = lnum;
                    } else if (type.equals("2")) {
                        MyApplication.getIntance().response.get(0).option.get(allPosition).fenshu = snum;
                    }
                } else {//试题做错了
                    MyApplication.getIntance().response.get(0).option.get(allPosition).fenshu = "";
                }
                // A long id is an exam id and appears only on the question first opened through
                // postHead. With more than one question the next step opens index "1"; otherwise
                // it opens the grade screen.
                if (id.length()>3){//普通试题
                    if (MyApplication.getIntance().response.get(0).option.size()>1){//不止一道题，继续下一题
                        finish();
                        startIntent(context,"1",an);
                        return;
                    }
                    finish();
                    TestGradeActivity.startIntent(context,an);
                    return;
                }
                // At the last index, review mode wraps to question "0", and tracer mode totals the
                // scores first. The remaining modes, like tracer after its total, finish and open
                // the grade screen.
                if (id.equals("" + (option.size() - 1))) {//最后一题了
                    if (an.equals("an")) {
                        finish();
                        startIntent(context, "0", an);
                    } else if (an.equals("tracer")) {//追踪试题列表传递结果
                        Intent intent = new Intent();
                        intent.setAction("ref_tracer");
                        intent.putExtra("id", "2");
                        // Sums every non-empty fenshu as an integer; scores "5", "" and "10" give
                        // 15.
                        int zongfen = 0;
                        for (int i = 0; i < MyApplication.getIntance().response.get(0).option.size(); i++) {
                            if (!TextUtils.isEmpty(MyApplication.getIntance().response.get(0).option.get(i).fenshu)) {
                                zongfen = zongfen + Integer.valueOf(MyApplication.getIntance().response.get(0).option.get(i).fenshu);
                            }
                        }
                        // paperNum is raised to this total only when a value is already stored and
                        // the total is higher; an empty stored value is left as it is.
                        if (!TextUtils.isEmpty(MyApplication.getIntance().paperNum)) {//如果储存了总分
                            if (zongfen > Integer.valueOf(MyApplication.getIntance().paperNum)) {//当前做的结果大于储存的结果
                                MyApplication.getIntance().paperNum = zongfen + "";
                            }
                        }
                        finish();
                        TestGradeActivity.startIntent(context, an);
                    } else if (an.equals("tracerIsPlay")) {
                        finish();
                        TestGradeActivity.startIntent(context, an);
                    } else {
                        finish();
                        TestGradeActivity.startIntent(context, an);
                    }
                } else {//中间
                    // A middle question opens the index plus one, "3" leading to "4", after
                    // finishing this instance.
                    int nextId = Integer.valueOf(id) + 1;//下一题的id
                    finish();
                    startIntent(context, nextId + "", an);
                }
                break;
            default:
                break;
        }
    }

    /*--------返回键------*/
    @Override
    public void onBackPressed() {
        // Back follows the same rule as the title back button: review mode leaves at once, and an
        // exam asks first.
        if (an.equals("an")) {
            finish();
        } else {
            finsh();
        }
    }

    //试题分析退出提示框
    private void finsh() {
        // Confirming removes the registration made in onCreate and finishes; the cancel handler
        // does nothing.
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("退出后将重新考试，确定要退出吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MyApplication.delete(ProjectUtil.getClassName(context));
                        finish();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .create()
                .show();
    }

    /*-------暂停播放------*/
    @SuppressLint("SdCardPath")
    public void setPause() {
        // Pauses the main track only when it is playing and restores the play icon; does nothing
        // when the player is null. onPause also calls it.
        if (mPlayer == null) {
            return;
        }
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
            ivPlay.setImageDrawable(getResources().getDrawable(
                    R.mipmap.icon_play));
        }
    }

    @SuppressLint("SdCardPath")
    public void setPause1() {
        // Same as setPause for track 1; its tick keeps running and reports the paused position.
        if (mPlayer1 == null) {
            return;
        }
        if (mPlayer1.isPlaying()) {
            mPlayer1.pause();
            ivPlay1.setImageDrawable(getResources().getDrawable(
                    R.mipmap.icon_play));
        }
    }

    @SuppressLint("SdCardPath")
    public void setPause2() {
        // Same pause rule for track 2.
        if (mPlayer2 == null) {
            return;
        }
        if (mPlayer2.isPlaying()) {
            mPlayer2.pause();
            ivPlay2.setImageDrawable(getResources().getDrawable(
                    R.mipmap.icon_play));
        }
    }

    @SuppressLint("SdCardPath")
    public void setPause3() {
        // Same pause rule for track 3.
        if (mPlayer3 == null) {
            return;
        }
        if (mPlayer3.isPlaying()) {
            mPlayer3.pause();
            ivPlay3.setImageDrawable(getResources().getDrawable(
                    R.mipmap.icon_play));
        }
    }

    @SuppressLint("SdCardPath")
    public void setPause4() {
        // Same pause rule for track 4.
        if (mPlayer4 == null) {
            return;
        }
        if (mPlayer4.isPlaying()) {
            mPlayer4.pause();
            ivPlay4.setImageDrawable(getResources().getDrawable(
                    R.mipmap.icon_play));
        }
    }

    public void stop() {
        // Stops, releases and clears all five players; clearing them also ends each progress
        // Handler loop at its next tick, since every loop checks its player for null.
        // radioAdapter.setDestroy() is then called when the adapter exists.
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
        if (mPlayer1 != null) {
            mPlayer1.stop();
            mPlayer1.release();
            mPlayer1 = null;
        }
        if (mPlayer2 != null) {
            mPlayer2.stop();
            mPlayer2.release();
            mPlayer2 = null;
        }
        if (mPlayer3 != null) {
            mPlayer3.stop();
            mPlayer3.release();
            mPlayer3 = null;
        }
        if (mPlayer4 != null) {
            mPlayer4.stop();
            mPlayer4.release();
            mPlayer4 = null;
        }
        if (radioAdapter != null) {
            radioAdapter.setDestroy();
        }
    }

    /**
     * 调整播放起始位置
     */
    public void setSeekBarListener() {
        // Only user drags seek the player. The tick Handlers call setProgress, which reports
        // fromUser false, so they never feed back into seekTo. Progress is in milliseconds,
        // because each max is set to the track duration.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                if (mPlayer == null) {
                    return;
                }
                if (fromUser) {
                    mPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar arg0) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar arg0) {

            }
        });
        // Tracks 1 to 4 follow the same rule with their own bar and player, returning early while
        // that player is null.
        seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                if (mPlayer1 == null) {
                    return;
                }
                if (fromUser) {
                    mPlayer1.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar arg0) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar arg0) {

            }
        });
        seekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                if (mPlayer2 == null) {
                    return;
                }
                if (fromUser) {
                    mPlayer2.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar arg0) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar arg0) {

            }
        });
        seekBar3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                if (mPlayer3 == null) {
                    return;
                }
                if (fromUser) {
                    mPlayer3.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar arg0) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar arg0) {

            }
        });
        seekBar4.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                if (mPlayer4 == null) {
                    return;
                }
                if (fromUser) {
                    mPlayer4.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar arg0) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar arg0) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels the main tick and the pending cover hide, then releases the audio players and
        // stops the video. The ticks of tracks 1 to 4 end once stop() clears their players.
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        handler1.removeCallbacks(runnable);
        stop();
        if (mVideoView != null) {
            mVideoView.stopPlayback();
        }
    }

    @Override
    protected void onPause() {
        // Only the main track is paused when the activity leaves the foreground.
        super.onPause();
        setPause();//播放
    }

    /**
     * 跳转
     *
     * @param context
     */
    public static void startIntent(Context context, String id, String type) {
        // context is cast to Activity, so callers must pass an Activity. Only id and type go into
        // the intent, and the new instance reads type into an.
        Intent intent = new Intent(context, TestQuestionActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }

    //播放时间转换
    public static String formatTime(int millis) {
        // Truncates to whole seconds and leaves minutes uncapped: 65,432 ms gives "1:05",
        // 3,725,000 ms gives "62:05", and 0 gives "0:00".
        int second = millis / 1000;
        int secondB = second % 60;
        int minute = second / 60;
        if (secondB < 10) {
            return minute + ":0" + secondB;
        }
        return minute + ":" + secondB;
    }

    /*
  头布局解析
   */
    public void postHead() {
        // Fetches the exam by id, replaces the shared set with the reply, and shows its first
        // question much as initView does.
        DialogUtil.showLoading(context, false);
        Map<String, String> maps = new HashMap<>();
        maps.put("examId", id);
        String json = new Gson().toJson(maps);
        try {
            // The map is serialized with Gson and parsed back into myJsonObject; on a parse error
            // the request is still sent with whatever myJsonObject held.
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "https://api.example:8088/telephone-operator/exam/examInfo.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String response) {

                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                try {
                    // The parsed set replaces MyApplication's response even when it is null or
                    // empty; the screen is drawn only when at least one exam and one question
                    // exist.
                    SaleInfo saleInfo = new Gson().fromJson(response.toString(), SaleInfo.class);
                    MyApplication.getIntance().response = saleInfo.response;
                    if (saleInfo.response != null && saleInfo.response.size() > 0) {
                        title.setText(saleInfo.response.get(0).name);
                        // allPosition resets to 0, so later code that indexes with allPosition
                        // reads question 0.
                        tvIn.setText("1");
                        allPosition = 0;
                        if (saleInfo.response.get(0).option != null && saleInfo.response.get(0).option.size() > 0) {
                            option = saleInfo.response.get(0).option;
                            patterType = saleInfo.response.get(0).option.get(0).patter_type;//试题类型
                            type = saleInfo.response.get(0).option.get(0).type;
                            snum = saleInfo.response.get(0).snum;
                            lnum = saleInfo.response.get(0).lnum;
                            // A zongfen given in the intent is stored as the set's num.
                            if (!TextUtils.isEmpty(zongfen)) {
                                MyApplication.getIntance().response.get(0).num = zongfen;
                            }
                            tvAll.setText("/" + saleInfo.response.get(0).option.size());
                            tvTitle.setText(saleInfo.response.get(0).option.get(0).title);
                            if (!TextUtils.isEmpty(saleInfo.response.get(0).option.get(0).patter_type) && saleInfo.response.get(0).option.get(0).patter_type.equals("1")) {
                                tvType.setText("单选：");
                            } else if (!TextUtils.isEmpty(saleInfo.response.get(0).option.get(0).patter_type) && saleInfo.response.get(0).option.get(0).patter_type.equals("2")) {
                                tvType.setText("多选：");
                            } else if (!TextUtils.isEmpty(saleInfo.response.get(0).option.get(0).patter_type) && saleInfo.response.get(0).option.get(0).patter_type.equals("3")) {
                                tvType.setText("填空：");
                                if (!TextUtils.isEmpty(saleInfo.response.get(0).option.get(0).title)) {
                                    // Blank parsing works as in initView, at index 0: anchors give
                                    // the choices and the answer, and the answer is replaced in s
                                    // by seven underscores and recorded as a range.
                                    String str = saleInfo.response.get(0).option.get(0).title.replaceAll("&nbsp", "");
                                    String[] strArr = str.split("target=");
                                    List<SaleListInfo> saleInfos = new ArrayList<>();
                                    List<AnswerRange> answerRangeList = new ArrayList<>();
                                    tvTitle.setText(Html.fromHtml(getZz(str)));
                                    tvTitle.setOnTouchListener(ClickMovementMethod.getInstance(context, "3"));//设置触摸监听器
                                    List<String> answerArr = new ArrayList<>();
                                    String s = "";
                                    String[] a = str.split("<a href=\"");
                                    for (int i = 0; i < a.length; i++) {
                                        LogUtil.i("a=========" + a[i]);
                                        if (a[i].contains("\" target=\"_blank\">")) {
                                            SaleListInfo bean = new SaleListInfo();
                                            String[] b = a[i].split("\" target=\"_blank\">");
                                            if (b.length > 1 && b[0].contains("@")) {
                                                String[] c = b[0].split("@");
                                                for (int j = 0; j < c.length; j++) {
                                                    SaleListInfo info = new SaleListInfo();
                                                    info.content = c[j];
                                                    bean.options.add(info);
                                                }
                                                saleInfos.add(bean);
                                            } else {
                                                SaleListInfo info = new SaleListInfo();
                                                info.content = b[0];
                                                bean.options.add(info);
                                                saleInfos.add(bean);
                                            }
                                            if (b[1].contains("</a>")) {
                                                String[] d = b[1].split("</a>");
                                                answerArr.add(d[0]);
                                                s = s + d[0] + d[1];
                                                answerRangeList.add(new AnswerRange(s.indexOf(d[0]), s.indexOf(d[0]) + 7));
                                                s = s.replace(d[0], "_______");
                                                for (int j = 0; j < saleInfos.size(); j++) {
                                                    for (int k = 0; k < saleInfos.get(j).options.size(); k++) {
                                                        if (saleInfos.get(j).options.get(k).content.contains(d[0])) {
                                                            saleInfos.get(j).options.get(k).isGrade = true;
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            if (i == 0) {
                                                s = a[i];
                                            } else {
                                                s = s + a[i];
                                            }
                                        }
                                    }
                                    MyApplication.getIntance().response.get(0).option.get(0).option = saleInfos;
                                    fbvContent.setData(s, answerRangeList, saleInfos, 0, popLinear);
                                    fbvContent.setVisibility(View.VISIBLE);
                                    tvTitle.setVisibility(View.GONE);
                                    xRecyclerView.setVisibility(View.GONE);
                                }
                            } else if (!TextUtils.isEmpty(saleInfo.response.get(0).option.get(0).patter_type) && saleInfo.response.get(0).option.get(0).patter_type.equals("4")) {
                                tvType.setText("排序：");
                                // A freshly fetched set has no saved order yet, so the reference
                                // order is always recorded here from the server order, before
                                // settingDragItem shuffles it.
                                for (int i = 0; i < MyApplication.getIntance().response.get(0).option.get(allPosition).options.size(); i++) {
                                    SaleListInfo bean = new SaleListInfo();
                                    bean.content = MyApplication.getIntance().response.get(0).option.get(allPosition).options.get(i).content;
                                    paixuz.add(bean);
                                }
                                MyApplication.getIntance().response.get(0).option.get(allPosition).paixu = paixuz;
                            }
                            // Media setup works as in initView: an .mp4 plays as video, otherwise
                            // up to five comma-separated audio tracks get players.
                            if (!TextUtils.isEmpty(MyApplication.getIntance().response.get(0).option.get(allPosition).title_music)) {
                                if (MyApplication.getIntance().response.get(0).option.get(allPosition).title_music.contains(".mp4")) {
                                    initPlayVideo(MyApplication.getIntance().response.get(0).option.get(allPosition).title_music, "");
                                } else {
                                    audioUrls = MyApplication.getIntance().response.get(0).option.get(allPosition).title_music.split(",");
                                    audioUrl = audioUrls[0];
                                    List<String> radioList = new ArrayList<>();
                                    for (int i = 0; i < audioUrls.length; i++) {
                                        radioList.add(audioUrls[i]);
                                    }
                                    //文件选项
                                    settingItemRadio(radioList);
                                    if (!TextUtils.isEmpty(audioUrl)) {
                                        initPlay();
                                        llAudio.setVisibility(View.VISIBLE);
                                    } else {
                                        llAudio.setVisibility(View.GONE);
                                    }
                                    if (audioUrls.length > 1 && !TextUtils.isEmpty(audioUrls[1])) {
                                        initPlay1(audioUrls[1]);
                                        llAudio1.setVisibility(View.VISIBLE);
                                    } else {
                                        llAudio1.setVisibility(View.GONE);
                                    }
                                    if (audioUrls.length > 2 && !TextUtils.isEmpty(audioUrls[2])) {
                                        initPlay2(audioUrls[2]);
                                        llAudio2.setVisibility(View.VISIBLE);
                                    } else {
                                        llAudio2.setVisibility(View.GONE);
                                    }
                                    if (audioUrls.length > 3 && !TextUtils.isEmpty(audioUrls[3])) {
                                        initPlay3(audioUrls[3]);
                                        llAudio3.setVisibility(View.VISIBLE);
                                    } else {
                                        llAudio3.setVisibility(View.GONE);
                                    }
                                    if (audioUrls.length > 4 && !TextUtils.isEmpty(audioUrls[4])) {
                                        initPlay4(audioUrls[4]);
                                        llAudio4.setVisibility(View.VISIBLE);
                                    } else {
                                        llAudio4.setVisibility(View.GONE);
                                    }
                                }
                            }

                            //上一题
                            btnTop.setTextColor(getResources().getColor(R.color.color_999));
                            // The fetched path always starts at question 0, so the previous button
                            // stays disabled.
                            btnTop.setEnabled(false);
                            //选项
                            options = option.get(0).options;
                            settingDragItem(option.get(0).options, option.get(0).patter_type);

                            // Review mode shows the analysis with the same newline and link
                            // handling as initView.
                            if (an.equals("an")) {
                                //查看解析
                                llTestGrade.setVisibility(View.VISIBLE);
                                String str = option.get(allPosition).resolve.replace("\\n", "\n").replace("\n", "<br/>");
                                tvGrade.setText(Html.fromHtml(getZz(str)));
                                if (isTracer.equals("true")) {
                                    tvGrade.setOnTouchListener(ClickMovementMethod.getInstance(context, "1"));
                                } else {
                                    tvGrade.setOnTouchListener(ClickMovementMethod.getInstance(context, "0"));
                                }
                            }
                        }
                    }

                } catch (JsonSyntaxException e) {
                    // Only JSON syntax errors and missing resources are caught; the loading dialog
                    // was already dismissed before parsing.
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 拖动
     *
     * @param itemInfos
     * @param patternType
     */
    private void settingDragItem(final List<SaleListInfo> itemInfos, String patternType) {
        // Ordering questions get a shuffled, drag-sortable list; every other type gets an
        // OptionsAdapter that reports taps to this activity. An empty list hides the RecyclerView
        // either way.
        if (!TextUtils.isEmpty(patternType) && patternType.equals("4")) {
            if (itemInfos.size() == 0) {
                xRecyclerView.setVisibility(View.GONE);
            } else if (xRecyclerView != null) {
                xRecyclerView.setVisibility(View.VISIBLE);
                // Shuffles the shared list in place, so the stored options keep this order after
                // leaving, and grading compares the order as shown.
                Collections.shuffle(itemInfos);//随机排序
                dragAdapter = new DragAdapter(itemInfos, context);
                xRecyclerView.setAdapter(dragAdapter);
                //监听长按事件
                xRecyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(xRecyclerView) {
                    @Override
                    public void onItemClick(RecyclerView.ViewHolder holder) {
                    }

                    @Override
                    public void onItemLongClick(RecyclerView.ViewHolder holder) {
                        // A long press on any row except position 0 starts the drag and records
                        // the question as attempted. Row 0 cannot be picked up, though other rows
                        // can be dropped onto its place.
                        if (holder.getLayoutPosition() != 0) {
                            mItemTouchHelper.startDrag(holder);
                            MyApplication.getIntance().response.get(0).option.get(allPosition).isMake = true;
                        }
                    }
                });
                //ItemTouchHelper 继承自 RecyclerView.ItemDecoration,功能类似分隔线
                mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
                    // Automatic long-press drag is off, so only the listener above, with its
                    // position-0 rule, can start a drag.
                    @Override
                    public boolean isLongPressDragEnabled() {
                        //是否可拖拽
                        return false;
                    }

                    @Override
                    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                        // Highlights the held row; clearView restores a transparent background
                        // when the drag ends.
                        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                            viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
                        }
                        super.onSelectedChanged(viewHolder, actionState);
                    }

                    @Override
                    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                    }

                    //首先回调的方法 返回int表示是否监听该方向
                    @Override
                    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                        // Grid layouts allow dragging in four directions and lists only up and
                        // down. Swipe flags are 0, so onSwiped is never reached.
                        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                            //拖拽的方向
                            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN
                                    | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                            //滑动的方向
                            final int swipeFlags = 0;
                            return makeMovementFlags(dragFlags, swipeFlags);
                        } else {
                            //拖拽的方向
                            final int dragFlags = ItemTouchHelper.DOWN | ItemTouchHelper.UP;
                            final int swipeFlags = 0;
                            return makeMovementFlags(dragFlags, swipeFlags);
                        }

                    }

                    //当拖动时回调
                    @Override
                    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                        //得到item原来的position
                        int fromPosition = viewHolder.getAdapterPosition();
                        //得到目标位置
                        int toPosition = target.getAdapterPosition();
                        // Adjacent swaps shift the rows between the two positions by one, matching
                        // notifyItemMoved: moving 0 to 2 turns A,B,C into B,A,C and then B,C,A.
                        // The backing list is options itself, so grading sees the dragged order.
                        if (fromPosition < toPosition) {
                            for (int i = fromPosition; i < toPosition; i++) {
                                Collections.swap(itemInfos, i, i + 1);
                            }
                        } else {
                            for (int i = fromPosition; i > toPosition; i--) {
                                Collections.swap(itemInfos, i, i - 1);
                            }
                        }
                        dragAdapter.notifyItemMoved(fromPosition, toPosition);
                        return true;
                    }

                    //当移动结束后回调
                    @Override
                    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                        super.clearView(recyclerView, viewHolder);
                        viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
                        // Logs each row's title after a drop; the new order is already stored in
                        // itemInfos.
                        for (int i = 0; i < itemInfos.size(); i++) {
                            Log.e("======", "name = " + itemInfos.get(i).title);
                        }
                    }
                });
                mItemTouchHelper.attachToRecyclerView(xRecyclerView);
            }
        } else {
            if (itemInfos.size() == 0) {
                xRecyclerView.setVisibility(View.GONE);
            } else if (xRecyclerView != null) {
                xRecyclerView.setVisibility(View.VISIBLE);
                // The adapter receives the pattern type and the mode, and reports taps to
                // onItemClick.
                optionsAdapter = new OptionsAdapter(context, patternType, an);
                xRecyclerView.setAdapter(optionsAdapter);
                optionsAdapter.setDatas(itemInfos);
                optionsAdapter.setOnItemClickListener(this);
            }
        }
    }

    /**
     * 音频文件列表
     *
     * @param radioList
     */
    private void settingItemRadio(List<String> radioList) {
        // Fills a RadioAdapter with every audio URL, but both branches set the list GONE, so it
        // stays hidden.
        if (radioList.size() == 0) {
            rvRadio.setVisibility(View.GONE);
        } else if (rvRadio != null) {
            rvRadio.setVisibility(View.GONE);
            radioAdapter = new RadioAdapter(context);
            rvRadio.setAdapter(radioAdapter);
            radioAdapter.setDatas(radioList);
        }
    }

    //选项点击
    @Override
    public void onItemClick(int position) {
        // Single choice clears every option of the current question, then checks the tapped one;
        // multiple choice toggles the tapped one. Writes go through the shared set, the same list
        // as options, and the adapter redraws. Taps on other question types change nothing.
        if (!TextUtils.isEmpty(patterType) && patterType.equals("1")) {//单选
            for (int i = 0; i < options.size(); i++) {
                MyApplication.getIntance().response.get(0).option.get(allPosition).options.get(i).isCheck = false;
            }
            MyApplication.getIntance().response.get(0).option.get(allPosition).options.get(position).isCheck = true;
            optionsAdapter.notifyDataSetChanged();
        } else if (!TextUtils.isEmpty(patterType) && patterType.equals("2")) {//多选
            if (!options.get(position).isCheck) {
                MyApplication.getIntance().response.get(0).option.get(allPosition).options.get(position).isCheck = true;
                optionsAdapter.notifyDataSetChanged();
            } else {
                MyApplication.getIntance().response.get(0).option.get(allPosition).options.get(position).isCheck = false;
                optionsAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * 将字符串中的专指符号变成超链接
     *
     * @param str
     * @return
     */
    public String getZz(String str) {
        // Finds every run of two capital letters followed by three digits, such as "AB123". The
        // substring keeps the whole five-character match, and the set keeps each distinct code
        // once.
        String regex = "[A-Z]{2}[0-9]{3}";
        Set<String> set = new HashSet<>();
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(str);
        while (m.find()) {
            String a = m.group(0);
            a = a.substring(0, 5);
            set.add(a);
        }

        // Each distinct code is replaced in one pass, so "AB123 AB123" gets two red anchors, each
        // with an href ending in "@@@" and the code, and none nested.
        for (String s : set) {
            str = str.replace(s, "<a href='http://links.example:16243/telephone-operator@@@" + s + "' style='color:red'>"
                    + s + "</a>");
        }

        return str;
    }

    //更新试卷分数
    public void postUpdateFenshu(String paperNum) {
        // Posts the paper score together with the stored account, paper id, pass id and study plan
        // id from MyApplication; the reply is only logged.
        Map<String, Object> maps = new HashMap<>();
        maps.put("userId", MyApplication.spUtil.get("account"));
        maps.put("paperId", MyApplication.getIntance().id);//试卷id
        maps.put("paperNum", "" + paperNum);//试卷总分
        maps.put("passId", "" + MyApplication.getIntance().passId);//步骤id
        maps.put("activeId", "" + MyApplication.getIntance().studyId);//学习计划id
        String json = new Gson().toJson(maps);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "https://api.example:8088/telephone-operator/track/savePaperNumByPassId.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String response) {

                Log.i("aa", "post请求成功xin" + response);

            }
        });

    }

    /*音频准备*/
    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Registered only on mPlayer. Setting isPrepared lets the next mHandler tick start
        // playback if play was already tapped; the duration sets seekBar's max and the total time
        // label.
        isPrepared = true;
        int duration = mPlayer.getDuration();
        tvTime2.setText(formatTime(duration));
        seekBar.setMax(duration);
    }

    /* 初始化视频播放 */
    private void initPlayVideo(String videoPath, String Cover) {
        // Shows the video frame and wires the player's listeners, path and controller before
        // loading the cover. Looping comes from the "loop" intent extra, false by default.
        framelayout.setVisibility(View.VISIBLE);
        //设置加载转向布局
        mVideoView.setBufferingIndicator(loadingView);
        // 设置封面
        mVideoView.setCoverView(imageView);
        mVideoView.setOnBufferingUpdateListener(mOnBufferingUpdateListener);
        mVideoView.setOnCompletionListener(mOnCompletionListener);
        mVideoView.setOnErrorListener(mOnErrorListener);
        mVideoView.setOnVideoFrameListener(mOnVideoFrameListener);
        mVideoView.setOnAudioFrameListener(mOnAudioFrameListener);
        mVideoView.setVideoPath(videoPath);
        mVideoView.setLooping(getIntent().getBooleanExtra("loop", false));
        mMediaController = new MediaController(this, false, mIsLiveStreaming, mVideoView);
        mMediaController.setOnClickSpeedAdjustListener(mOnClickSpeedAdjustListener);
        mVideoView.setMediaController(mMediaController);
        mVideoView.setOnPreparedListener(mOnPreparedListener);
        // Backslashes are stripped from the cover path, and the cover load is skipped when the
        // activity is finishing.
        String cover = Cover.replace("\\", "");
        if (isFinishing()) {
            return;
        }
        GlideUtil.glideImg(context, cover, imageView);


    }

    /**
     * IO errors return false without closing. Seek failures show a toast and return true. Open,
     * cache and unknown errors show a toast and finish the activity.
     */
    private PLOnErrorListener mOnErrorListener = new PLOnErrorListener() {
        @Override
        public boolean onError(int errorCode) {
            switch (errorCode) {
                case PLOnErrorListener.ERROR_CODE_IO_ERROR:
                    /**
                     * SDK will do reconnecting automatically
                     */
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
     * On completion the cover comes back with a play image, and for non-live playback the
     * controller progress is refreshed.
     */
    private PLOnCompletionListener mOnCompletionListener = new PLOnCompletionListener() {
        @Override
        public void onCompletion() {
            mCoverView.setImageDrawable(getResources().getDrawable(R.mipmap.play_shipin));
            mCoverView.setVisibility(View.VISIBLE);

            if (!mIsLiveStreaming) {
                mMediaController.refreshProgress();
            }
        }
    };
    private PLOnBufferingUpdateListener mOnBufferingUpdateListener = new PLOnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(int percent) {

        }
    };

    private PLOnVideoFrameListener mOnVideoFrameListener = new PLOnVideoFrameListener() {
        @Override
        public void onVideoFrameAvailable(byte[] data, int size, int width, int height, int format, long ts) {
            if (format == 2) {
                // copyOfRange's end index is exclusive, so for frames of format 2 this takes the
                // four bytes at offsets 19 to 22.
                byte[] dst = Arrays.copyOfRange(data, 19, 23);
                bytesToHex(dst).equals("74733634");
            }
        }
    };

    private PLOnAudioFrameListener mOnAudioFrameListener = new PLOnAudioFrameListener() {
        @Override
        public void onAudioFrameAvailable(byte[] data, int size, int sampleRate, int channels, int format, long ts) {
        }
    };
    /**
     * The controller's speed buttons map to three playback speed values; the normal and faster
     * ones match those toggled by the spech button.
     */
    private MediaController.OnClickSpeedAdjustListener mOnClickSpeedAdjustListener = new MediaController.OnClickSpeedAdjustListener() {
        @Override
        public void onClickNormal() {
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
     * On preparation the cover is shown, and runnable hides it TIME ms later through handler1.
     */
    private PLOnPreparedListener mOnPreparedListener = new PLOnPreparedListener() {
        @Override
        public void onPrepared(int preparedTime) {
            mCoverView.setVisibility(View.VISIBLE);
            handler1.postDelayed(runnable, TIME);
        }
    };

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            mCoverView.setVisibility(View.GONE);
        }
    };

    /**
     * Each byte is masked to 0..255, then its high and low four bits index the upper-case digit
     * table; bytes {0x0A, -1} give "0AFF".
     */
    private String bytesToHex(byte[] bytes) {
        final char[] HEX_ARRAY = "0123456789ABCDEF".toCharArray();
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = HEX_ARRAY[v >>> 4];
            hexChars[j * 2 + 1] = HEX_ARRAY[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Toggles isMax. Leaving the enlarged state sets framelayout to 200 dp tall; entering it sets
     * the height to the screen height minus 200 dp. mMediaController must already exist, so this
     * works only after initPlayVideo.
     */
    public void onClickSwitchScreen(View v) {
        if (isMax) {
            isMax = false;
            mMediaController.setShowWindow(isMax, context);
            DisplayMetrics dm = getResources().getDisplayMetrics();
            int screenWidth = dm.widthPixels;
            int screenHeight = dp2px(context, 200);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) framelayout.getLayoutParams();
            layoutParams.height = screenHeight;
            framelayout.setLayoutParams(layoutParams);
        } else {
            isMax = true;
            mMediaController.setShowWindow(isMax, context);

            DisplayMetrics dm = getResources().getDisplayMetrics();
            int width = dm.widthPixels;
            int height = dm.heightPixels;
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) framelayout.getLayoutParams();
            layoutParams.height = ScreenUtil.getScreenHeight(context) - dp2px(context, 200);
            framelayout.setLayoutParams(layoutParams);
        }
    }

    private int dp2px(Context context, float dpVal) {
        // Rounds to the nearest pixel by adding 0.5 before truncating: 200 dp is 600 px at density
        // 3.0 and 300 px at density 1.5.
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
