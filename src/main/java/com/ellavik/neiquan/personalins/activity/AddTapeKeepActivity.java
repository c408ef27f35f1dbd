/*
 * Lets the user record an audio clip, pick a local file, or receive one shared from another app,
 * then play it back and save it with a title and remark. Recording runs through AudioRecorder and
 * HmsUtil, which update hour, minute and second labels in a popup. Stopping posts to
 * wavCheckHandler, which builds timeLength from those labels and prepares the first WAV file with
 * initTotal. Saving uploads the file through AliyunUploadUtils, then calls netEditUpload when type
 * is a record id longer than 20 characters, or netKeep otherwise. netKeep can go on to postSave,
 * postSaveTask or transcoDing, then shows the task popup filled by getTaskList. player, timer,
 * timeLength, localUrl, url, type and passListId are shared across all these callbacks.
 */
package com.ellavik.neiquan.personalins.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.OSSException;
import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.TaskTraceListAdapter;
import com.ellavik.neiquan.personalins.info.BaseInfo;
import com.ellavik.neiquan.personalins.info.ClassInfo;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.util.DialogUtil;
import com.ellavik.neiquan.personalins.util.HmsUtil;
import com.ellavik.neiquan.personalins.util.LogUtil;
import com.ellavik.neiquan.personalins.util.PopupWindowUtil;
import com.ellavik.neiquan.personalins.util.TimeUtil;
import com.ellavik.neiquan.personalins.util.ToastUtil;
import com.ellavik.neiquan.personalins.util.Tools;
import com.ellavik.neiquan.personalins.util.Uri2PathUtil;
import com.ellavik.neiquan.personalins.util.Util;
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
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Taps on the task list arrive at onItemClick1. onClick handles both the ButterKnife-bound views
 * and the popup views (stop, album, cancel), which are wired by hand in initChargeView and
 * initImgPopView.
 */
public class AddTapeKeepActivity extends BaseActivity implements View.OnClickListener, TaskTraceListAdapter.OnItemClickListener{

    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_complete)
    TextView complete;
    @BindView(R.id.rl_record)
    RelativeLayout rlRecord;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.current)
    TextView current;
    @BindView(R.id.et_title)
    EditText name;
    @BindView(R.id.notice)
    EditText notice;
    /**
     * The one player shared by initTotal, play, the seek bar and the timer ticks. initTotal
     * replaces it, and completion or onDestroy releases it and sets it to null, so readers must
     * allow for null.
     */
    private MediaPlayer player = null;
    /**
     * Drives MyTimerTask once a second during playback. A java.util.Timer cannot schedule again
     * after cancel, so each start or resume creates a new one.
     */
    private Timer timer;
    private View chargeView;
    /**
     * These labels live in the recording popup (chargeView), not the main layout. HmsUtil writes
     * the elapsed time into them, and wavCheckHandler reads them back to build timeLength.
     */
    private TextView hour, minute, second, stop;
    private ImageView ivAdmin;
    @BindView(R.id.seekbar)
    SeekBar seekbar;
    private AnimationDrawable animationDrawable;
    private Context context = this;
    /**
     * True until the play button is first tapped, which starts playback through play(). After
     * that, taps toggle pause and resume. Playback completion sets it back to true.
     */
    private boolean isFirst = true;
    @BindView(R.id.play)
    ImageView play;
    @BindView(R.id.iv_addluyin)
    Button ivAdd;
    /**
     * Path of a local file chosen in ChooseTapeActivity or received through ACTION_SEND. It is
     * used for playback and upload when no WAV recording exists.
     */
    private String localUrl;
    /**
     * type also selects the mode. "tracer", "un" and "task" change what netKeep does after saving.
     * A value longer than 20 characters is treated as an existing record id and switches to edit
     * mode. passListId is the selected task child id and can be replaced in onItemClick1.
     */
    private String type,passListId;
    private int durcation;

    private AudioRecorder audioRecorder;
    private static final String SOUNDPATH = "soundpath";
    private static final String TIME_LENGTH = "time_length";

    /**
     * Action of the broadcast sent by netEditUpload after an edit is saved.
     */
    private static String BROADCAST_ACTION = "edit";
    protected static final int REQUESTCODE_AUDIO_SELECT = 3;
    /**
     * Remote content path of the record being edited, loaded by netSelect. Saving reuses it when
     * no new recording or local file was added.
     */
    private String url;
    /**
     * Runs on the main thread after the stop button is tapped. It turns the counter labels into a
     * duration and prepares the new recording for playback.
     */
    Handler wavCheckHandler = null;

    /**
     * Duration string sent to the server as timeLength. It can come from the counter labels as
     * "mm/ss" or "hh/mm/ss", from TimeUtil.getTimeByMillSecond, or from the server in netSelect.
     */
    private String timeLength = "";

    private String textTime = "";
    /**
     * Set once a recording has been stopped. After that, starting another recording or picking a
     * local file first asks the user to confirm replacing it.
     */
    private boolean isAdd = false;
    private PopupWindow imgPop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Keeps the screen on so it does not sleep during a long recording.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        wavCheckHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                try {
                    // Sleeps 500 ms on the main thread before checking for WAV files. If none
                    // exist yet, nothing happens and the playback panel stays hidden.
                    Thread.sleep(500);
                    if (FileUtils.getWavFiles().size() != 0) {
                        // Hours are dropped when the hour label reads "00". For example, labels
                        // 00, 02, 05 give timeLength "02/05" and textTime "02:05". Labels 01, 02,
                        // 05 give "01/02/05" and "01:02:05".
                        if ("00".equals(hour.getText().toString().trim())) {
                            timeLength = minute.getText().toString().trim() + "/" + second.getText().toString().trim();
                            textTime = minute.getText().toString().trim() + ":" + second.getText().toString().trim();
                        } else {
                            textTime = hour.getText().toString().trim() + ":" + minute.getText().toString().trim() + ":" + second.getText().toString().trim();
                            timeLength = hour.getText().toString().trim() + "/" + minute.getText().toString().trim() + "/" + second.getText().toString().trim();
                        }
                        rlRecord.setVisibility(View.VISIBLE);
                        initTotal(FileUtils.getWavFiles().get(0).getAbsolutePath());
                    }

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
        // The handler above is created before super.onCreate. It only touches views when a message
        // arrives, and that happens after the views are bound.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_addsoundspeech2);
        ButterKnife.bind(this);
        // Clears the application-wide PCM and WAV lists so this screen starts with no recording of
        // its own.
        MyApplication.getIntance().pcmfileList.clear();
        MyApplication.getIntance().wavFileList.clear();

        type = getIntent().getStringExtra("type");
        passListId = getIntent().getStringExtra("passListId");
        Intent intent = getIntent();
        String action = intent.getAction();
        // This local type is the shared MIME type and shadows the field. The field keeps the
        // "type" extra read just above.
        String type = intent.getType();
        // Handles a file shared from another app. The stream URI is resolved to a file path, and
        // the player is prepared right away so its duration fills the total label.
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            Uri uri = (Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM);
            LogUtil.i("addtape==" + uri + "type==" + type);
            if (type.startsWith("audio/")) {
                // 音频文件
                localUrl = Uri2PathUtil.getRealPathFromUri(context, uri);
                rlRecord.setVisibility(View.VISIBLE);
                initTotal(localUrl);
            } else if (type.startsWith("video/")) {
                // 视频文件
            } else if (type.startsWith("*/")) {
                localUrl = Uri2PathUtil.getRealPathFromUri(context, uri);
                // For generic MIME types, storage permission is checked first. If it is missing,
                // it is only requested here, and the file is not prepared on this pass.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                } else {
                    rlRecord.setVisibility(View.VISIBLE);
                    initTotal(localUrl);

                }

            } else if (type.startsWith("*/*")) {
                localUrl = Uri2PathUtil.getRealPathFromUri(context, uri);
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                } else {
                    rlRecord.setVisibility(View.VISIBLE);
                    initTotal(localUrl);

                }

            }
        }

        // initView needs the ButterKnife bindings. initChargeView creates the counter labels read
        // by wavCheckHandler and doNext. initImgPopView creates taskTitle and recyclerView, which
        // the getTaskList callback fills.
        initView();
        initChargeView();
        initImgPopView();
        settingContent();

    }

    /**
     * Makes sure timer is non-null before onDestroy or the play toggle can call cancel on it.
     */
    private void settingContent() {
        if (timer == null) {
            timer = new Timer();
        }


    }

    @Override
    protected void initView() {
        super.initView();
        audioRecorder = AudioRecorder.getInstance();
        // A type longer than 20 characters is a record id. The screen titles itself for editing
        // and loads the record through netSelect.
        if (!TextUtils.isEmpty(type) && type.length() > 20) {//编辑录音
            title.setText("编辑录音");
            netSelect();
        } else {//添加录音
            title.setText("添加录音");
        }
        complete.setVisibility(View.VISIBLE);

        tvTime.setText(Util.getThisTime());

        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // When the user releases the thumb, the player pauses, seeks to the chosen millisecond
            // and starts again. Playback therefore resumes from there even if it was paused.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //手指离开拖动条后把SeekBar的值赋给进度条播放
                if (player != null) {
                    player.pause();
                    player.seekTo(seekBar.getProgress());
                    player.start();
                }
                // Subtracts the default time zone's raw offset before formatting, the same
                // adjustment myhandler makes, so the millisecond position shows as elapsed time.
                current.setText(TimeUtil.getTimeByMillSecond(seekBar.getProgress() - TimeZone.getDefault().getRawOffset()));
            }
        });
        // Fetches today's tasks early so netKeep can offer them in a popup after saving.
        getTaskList();
    }

    /**
     * 准备播放器并显示录音总时长
     */
    private void initTotal(final String url) {
        // Stops the previous player and drops it before creating a fresh one for the new source.
        if (player != null) {
            player.stop();
            player = null;
        }
        player = new MediaPlayer();
        // setDataSource runs on a worker thread, and prepareAsync reports back through onPrepared.
        // Both branches do the same thing, so any non-empty url gets prepared. If url is empty and
        // no WAV file exists, nothing is prepared and onPrepared never fires.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    if (FileUtils.getWavFiles().size() != 0) {
                        player.setDataSource(url);
                        player.prepareAsync();
                    } else if (!TextUtils.isEmpty(url)) {
                        player.setDataSource(url);
                        player.prepareAsync();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.i(e.getMessage());
                }
            }
        }.start();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                LogUtil.i("durcation  " + player.getDuration());
                // The seek bar range is set in milliseconds, so its progress feeds seekTo
                // directly.
                seekbar.setMax(player.getDuration());
                if (player.getDuration() > 0) {
                    // The real duration overwrites timeLength, so the saved duration matches the
                    // file rather than the counter labels.
                    timeLength = TimeUtil.getTimeByMillSecond(Long.valueOf(player.getDuration()));
                    // The generateTime output is reshaped by replacing "m" with ":" and removing
                    // "s", then shown after a slash. An unusable file (duration 0 or less) only
                    // shows a toast.
                    total.setText("/" + TimeUtil.generateTime(player.getDuration()).replace("m", ":").replace("s", ""));
                } else {
                    ToastUtil.showCompletedToast(context, "该录音不可用，请重新选择或重新录制");

                }

            }
        });
    }

    /**
     * Same preparation as initTotal(String), except it leaves timeLength unchanged.
     */
    private void initTotal(final String url, final int progress) {
        if (player != null) {
            player.stop();
            player = null;
        }
        player = new MediaPlayer();
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    if (FileUtils.getWavFiles().size() != 0) {
                        player.setDataSource(url);
                        player.prepareAsync();
                    } else if (!TextUtils.isEmpty(url)) {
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
            public void onPrepared(MediaPlayer mediaPlayer) {
                LogUtil.i("durcation  " + player.getDuration());
                seekbar.setMax(player.getDuration());
                if (player.getDuration() > 0) {
                    total.setText("/" + TimeUtil.generateTime(player.getDuration()).replace("m", ":").replace("s", ""));
                } else {
                    ToastUtil.showCompletedToast(context, "该录音不可用，请重新选择或重新录制");

                }

            }
        });
    }

    /**
     * Starts playback from currentpos. It reuses the player or creates one, and reset returns it
     * to the idle state so a new data source can be set.
     */
    public void play(final int currentpos) {
        if (player == null) {

            player = new MediaPlayer();
        }
        player.reset();
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // The source is the first WAV file when one exists, otherwise localUrl. With
                    // neither, nothing plays.
                    if (FileUtils.getWavFiles().size() != 0) {
                        player.setDataSource(FileUtils.getWavFiles().get(0).getAbsolutePath());
                        player.prepareAsync();
                    } else if (!TextUtils.isEmpty(localUrl)) {
                        player.setDataSource(localUrl);
                        player.prepareAsync();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();

        // Play the audiofile
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                LogUtil.i("durcation  " + player.getDuration());
                seekbar.setMax(player.getDuration());
                // Seeks only after preparation completes, because seekTo needs a prepared player.
                // The first tick is delayed 100 ms, then the timer ticks every second.
                player.seekTo(currentpos);
                mediaPlayer.start();
                timer = new Timer();
                timer.schedule(new MyTimerTask(), 100, 1000);
            }
        });

        try {
            // On completion the player is released and set to null, and the timer stops. The UI
            // resets so the next tap goes through play() again from position 0.
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    player.release();
                    player = null;
                    timer.cancel();
                    play.setImageResource(R.mipmap.icon_play);
                    isFirst = true;
                    seekbar.setProgress(0);
                }
            });
        } catch (Exception e) {
            LogUtil.i("播放失败");
        }
    }

    @Override
    @OnClick({R.id.title_back, R.id.title_complete, R.id.play, R.id.iv_addluyin, R.id.tv_add_bendi})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete:
                LogUtil.i("time=" + timeLength);
                // In edit mode, a new WAV recording is uploaded without checking the title. A
                // local file needs a title and is uploaded. The existing remote url needs a title
                // and only its metadata is saved, with no upload.
                if (!TextUtils.isEmpty(type) && type.length() > 20) {//编辑录音
                    if (FileUtils.getWavFiles() != null && FileUtils.getWavFiles().size() != 0) {
                        netSoundtoAliyun(FileUtils.getWavFiles().get(0).getAbsolutePath());
                    } else if (!TextUtils.isEmpty(localUrl)) {
                        if (!TextUtils.isEmpty(name.getText().toString().trim())) {
                            netSoundtoAliyun(localUrl);
                        } else {
                            ToastUtil.showTest(context, "请填写标题");
                        }
                    } else if (!TextUtils.isEmpty(url)) {
                        if (!TextUtils.isEmpty(name.getText().toString().trim())) {
                            netEditUpload(url);
                        } else {
                            ToastUtil.showTest(context, "请填写标题");
                        }
                    } else {
                        if (!TextUtils.isEmpty(timeLength) && TimeUtil.getMillSecondTimeBy(timeLength) < 60) {
                            ToastUtil.showCompletedToast(context, "音频时长不能小于一分钟");
                        } else {
                            ToastUtil.showCompletedToast(context, "请添加录音");
                        }
                    }
                } else {
                    // In add mode, the duration must be more than 60 as measured by
                    // TimeUtil.getMillSecondTimeBy, and a title is required. A value of exactly 60
                    // is neither more nor less, so it reaches the final branch and asks the user
                    // to add a recording.
                    if (FileUtils.getWavFiles().size() != 0&&!TextUtils.isEmpty(timeLength) && TimeUtil.getMillSecondTimeBy(timeLength) > 60) {
                        if (!TextUtils.isEmpty(name.getText().toString().trim())) {
                            netSoundtoAliyun(FileUtils.getWavFiles().get(0).getAbsolutePath());
                        } else {
                            ToastUtil.showTest(context, "请填写标题");
                        }
                    } else if (!TextUtils.isEmpty(localUrl)&&!TextUtils.isEmpty(timeLength) && TimeUtil.getMillSecondTimeBy(timeLength) > 60) {
                        if (!TextUtils.isEmpty(name.getText().toString().trim())) {
                            netSoundtoAliyun(localUrl);
                        } else {
                            ToastUtil.showTest(context, "请填写标题");
                        }
                    }else if (!TextUtils.isEmpty(timeLength)&& TimeUtil.getMillSecondTimeBy(timeLength) < 60) {
                        LogUtil.i("timelenth=="+ TimeUtil.getMillSecondTimeBy(timeLength));
                        ToastUtil.showCompletedToast(context, "音频时长不能小于一分钟");
                    } else {
                        ToastUtil.showTest(context, "请添加录音");
                    }
                }
                break;
            case R.id.play:
                // On the first tap, a WAV file or localUrl is played through play(). Otherwise the
                // player prepared from the remote url (via netSelect and initTotal) is started
                // directly.
                if (isFirst) {
                    isFirst = false;
                    play.setImageResource(R.mipmap.addsoundspeech_ing);
                    if (FileUtils.getWavFiles().size() != 0) {
                        play(seekbar.getProgress());
                    } else if (!TextUtils.isEmpty(localUrl)) {
                        play(seekbar.getProgress());

                    } else {
                        player.start();

                    }

                } else {
                    if (player.isPlaying()) {
                        player.pause();
                        play.setImageResource(R.mipmap.icon_play);
                        timer.cancel();
                    } else {
                        play.setImageResource(R.mipmap.addsoundspeech_ing);
                        // Resume seeks to the seek bar position first, so a drag made while paused
                        // takes effect. A new timer is created because the old one was cancelled
                        // on pause.
                        player.seekTo(seekbar.getProgress());
                        player.start();
                        timer = new Timer();
                        timer.schedule(new MyTimerTask(), 0, 1000);
                    }
                }

                break;
            case R.id.iv_addluyin:
// 通过AlertDialog.Builder这个类来实例化我们的一个AlertDialog的对象
                if (!TextUtils.isEmpty(type) && type.length() > 20) {//编辑录音

                    AlertDialog dialog1 = new AlertDialog.Builder(this)
                            .setTitle("温馨提示").setMessage("您已经添加了一段录音，继续操作将替换掉上一次的录音，是否继续？")//设置对话框的内容
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // If RECORD_AUDIO is missing, the permission is only
                                    // requested. The user must tap again once it is granted.
                                    if (ContextCompat.checkSelfPermission(AddTapeKeepActivity.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                                        ActivityCompat.requestPermissions(AddTapeKeepActivity.this, new String[]{Manifest.permission.RECORD_AUDIO}, 0);
                                    } else {
                                        ivAdd.setVisibility(View.GONE);
                                        doNext();
                                    }
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).create();
                    // 显示对话框
                    dialog1.show();
                } else {//添加录音
                    if (isAdd) {
                        AlertDialog dialog1 = new AlertDialog.Builder(this)
                                .setTitle("温馨提示").setMessage("您已经添加了一段录音，继续操作将替换掉上一次的录音，是否继续？")//设置对话框的内容
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (ContextCompat.checkSelfPermission(AddTapeKeepActivity.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                                            ActivityCompat.requestPermissions(AddTapeKeepActivity.this, new String[]{Manifest.permission.RECORD_AUDIO}, 0);
                                        } else {
                                            // Replacing a recording resets the elapsed counter,
                                            // the PCM and WAV lists, and the labels, so the next
                                            // duration starts from zero.
                                            HmsUtil.getInstance().clear();
                                            MyApplication.getIntance().pcmfileList.clear();
                                            MyApplication.getIntance().wavFileList.clear();
                                            hour.setText("00");
                                            minute.setText("00");
                                            second.setText("00");
                                            total.setText("/00:00");
                                            ivAdd.setVisibility(View.GONE);
                                            doNext();
                                        }
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                }).create();
                        // 显示对话框
                        dialog1.show();
                    } else {
                        if (ContextCompat.checkSelfPermission(AddTapeKeepActivity.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(AddTapeKeepActivity.this, new String[]{Manifest.permission.RECORD_AUDIO}, 0);
                        } else {
                            ivAdd.setVisibility(View.GONE);
                            doNext();

                        }
                    }
                }
                break;
            // Comes from the recording popup. It stops the animation and the counter, stops the
            // recorder, and marks a recording as present. wavCheckHandler then prepares the result
            // for playback.
            case R.id.tv_stop:
                if (animationDrawable!=null&&animationDrawable.isRunning()) {
                    animationDrawable.stop();

                }
                ivAdd.setVisibility(View.VISIBLE);
                PopupWindowUtil.dismiss(context, sharePop, popLinear);

                HmsUtil.getInstance().stopHms();
                audioRecorder.stopRecord(context);
                isAdd = true;
                wavCheckHandler.sendEmptyMessage(1);

                break;
            case R.id.tv_add_bendi:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                } else {
                    // Request code 2 is matched in onActivityResult, which also expects
                    // ChooseTapeActivity to return 2 as its result code.
                    ChooseTapeActivity.startIntent(this, type, passListId, "true", 2);
                }
                break;
            case R.id.pop_img_album:
                // Links the just-saved record (id from netKeep) to the task picked in
                // onItemClick1, using passListId.
                postSaveTask(id);
                PopupWindowUtil.dismiss(context, sharePop, popLinear);
                break;
            case R.id.pop_img_cancel:
                PopupWindowUtil.dismiss(context, sharePop, popLinear);
                break;


        }
    }


    /**
     * 添加录音后保存
     *
     * @param soundAliyunPath
     */
    private void netKeep(final String soundAliyunPath) {
        // Creates a record from the uploaded path, the duration, the title and the remark.
        VolleyUtil.post(context, "https://api.example:8088/telephone-operator/recording/addrecording.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo info) {
                if (context != null && !isFinishing()) {
                    Tools.dismissWaitDialog();

                }
                ivAdd.setEnabled(false);
                ToastUtil.showCompletedToast(context, "保存成功");
                setResult(4);
                // id is cleared first so a missing id in the response does not leave an earlier
                // value.
                id = "";
                if (info != null && !TextUtils.isEmpty(info.getId())) {
                    id = info.getId();
                    // Only paths ending in .mp3, .m4a or .wav skip the transcoding request. For
                    // example, a path ending in .pcm would trigger transcoDing(id).
                    if (!(soundAliyunPath.endsWith(".mp3")||soundAliyunPath.endsWith(".m4a")||soundAliyunPath.endsWith(".wav"))){
                        transcoDing(id);
                    }
                } else {
                    id = "";

                }


                if (!TextUtils.isEmpty(type) && type.equals("tracer")) {
                    // record is parsed as an integer, incremented, and written back. The broadcast
                    // then tells other screens to refresh.
                    MyApplication.getIntance().record = Integer.valueOf(MyApplication.getIntance().record) + 1;
                    Intent intent = new Intent();
                    intent.setAction("ref_tracer");
                    intent.putExtra("id", "4");
                    sendBroadcast(intent);    //发送广播
                    if (!TextUtils.isEmpty(passListId)) {
                        postSave(id);
                    }
                } else if (!TextUtils.isEmpty(type) && type.equals("un")) {
                    MyApplication.getIntance().recordNum = MyApplication.getIntance().recordNum + 1;

                    Intent intent = new Intent();
                    intent.setAction("ref_tracer_un");
                    intent.putExtra("id", "4");
                    sendBroadcast(intent);    //发送广播
                    if (!TextUtils.isEmpty(passListId)) {
                        postSave(id);
                    }
                } else if (!TextUtils.isEmpty(type) && type.equals("task")) {
                    // postSaveTask finishes the activity itself when the server answers code "0".
                    postSaveTask(id);
                }
                // When today's task list has entries, the task popup is shown so the record can be
                // attached to a task. Otherwise the screen closes.
                if (trainToDoList != null && trainToDoList.size() > 0) {
                    sharePop = PopupWindowUtil.showPopImgNoDiss(context, taskListView, popLinear);
                } else {
                    finish();
                }


            }

        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                LogUtil.i("timelength   " + timeLength + "\t content " + soundAliyunPath + "\t  title " + name.getText().toString().trim() + "\t remark " + notice.getText().toString().trim());
                // Each put adds to the shared VolleyUtil.PostValues map, and the value returned by
                // the last put is used as the parameter map.
                VolleyUtil.PostValues.put("timeLength", timeLength);
                VolleyUtil.PostValues.put("content", soundAliyunPath);
                VolleyUtil.PostValues.put("title", name.getText().toString().trim());
                return VolleyUtil.PostValues.put("remark", notice.getText().toString().trim());
            }

        });
    }


    /**
     * 选择本地录音后返回
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Responds only when requestCode equals resultCode, which here means both are 2 from
        // ChooseTapeActivity.
        if (requestCode == resultCode) {
            if (requestCode == 2) {
                if (isAdd) {
                    AlertDialog dialog1 = new AlertDialog.Builder(this)
                            .setTitle("温馨提示").setMessage("您已经添加了一段录音，继续操作将替换掉上一次的录音，是否继续？")//设置对话框的内容
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The "duration" extra must be numeric milliseconds, because
                                    // Long.valueOf parses it before formatting.
                                    localUrl = data.getStringExtra("file");
                                    String titleStr = data.getStringExtra("title");
                                    String time = data.getStringExtra("duration");
                                    timeLength = TimeUtil.getTimeByMillSecond(Long.valueOf(time));
                                    textTime = TimeUtil.getTimeByMillSecond(Long.valueOf(time));
                                    rlRecord.setVisibility(View.VISIBLE);
                                    if (FileUtils.getWavFiles() != null) {
                                        // Clearing the WAV list makes every later check fall
                                        // through to localUrl, so the picked file replaces the
                                        // recording for playback and upload.
                                        FileUtils.getWavFiles().clear();
                                    }
                                    initTotal(localUrl);

                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).create();
                    // 显示对话框
                    dialog1.show();
                } else {
                    localUrl = data.getStringExtra("file");
                    String titleStr = data.getStringExtra("title");
                    String time = data.getStringExtra("duration");
                    timeLength = TimeUtil.getTimeByMillSecond(Long.valueOf(time));
                    textTime = TimeUtil.getTimeByMillSecond(Long.valueOf(time));
                    rlRecord.setVisibility(View.VISIBLE);
                    initTotal(localUrl);
                }
            }
        }
    }

    /**
     * Attaches the record (classId) to the current pass or activity as type "5". unitId is added
     * only for the "un" flow. The map goes through Gson into the shared myJsonObject.
     */
    public void postSave(String classId) {
        Map<String, Object> params = new HashMap<String, Object>();

        /** 添加参数 */
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("mealId", MyApplication.getIntance().mealId);
        params.put("passId", MyApplication.getIntance().passId);
        if (!TextUtils.isEmpty(type) && type.equals("un")) {

            params.put("unitId", MyApplication.getIntance().unitId);
        }
        params.put("activeId", MyApplication.getIntance().activeId);
        params.put("type", "5");
        params.put("classId", classId);
        Gson gson = new Gson();
        String json = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "https://api.example:8088/telephone-operator/track/saveUserPassInfoByOrg.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                Gson gson = new Gson();
                TeamInfo info = gson.fromJson(json.toString(), TeamInfo.class);
                // The response is parsed and checked for code "0", but nothing further happens
                // here.
                if (info.code.equals("0")) {
                }
            }
        });
    }

    /**
     * Asks the server to convert the saved record given by dataId. Only the response is logged.
     */
    public void transcoDing(String id) {
        Map<String, Object> params = new HashMap<String, Object>();

        /** 添加参数 */
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("dataId", id);
        Gson gson = new Gson();
        String json = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "https://api.example:9001/jt/recording/audioConversion", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "转码post请求成功" + json);

            }
        });
    }
    /**
     * Logs the record (targetId) against the task child passListId as type "2". On code "0" it
     * broadcasts ref_Task and closes the screen if it is not already finishing.
     */
    public void postSaveTask(String targetId) {
        Map<String, Object> params = new HashMap<String, Object>();

        /** 添加参数 */
        params.put("userId", MyApplication.spUtil.get("account"));


        params.put("taskChildId", passListId);
        params.put("type", "2");
        params.put("targetId", targetId);
        Gson gson = new Gson();
        String json = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "https://api.example:9001/jt/taskTrain/addUserTaskLog", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                Gson gson = new Gson();
                TeamInfo info = gson.fromJson(json.toString(), TeamInfo.class);
                if (info.code.equals("0")) {
                    Intent intent = new Intent();
                    intent.setAction("ref_Task");
                    intent.putExtra("id", "3");
                    sendBroadcast(intent);    //发送广播
                    if (!isFinishing()) {
                        finish();
                    }
                }
            }
        });
    }

    /**
     * Runs on the Timer thread, so it only posts message 1. The UI update happens in myhandler on
     * the main thread.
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
     * Moves the seek bar and the current-time label to the player position once a second.
     */
    private Handler myhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1) {

                // Exceptions are caught and logged. For example, a tick can arrive after
                // completion has set player to null.
                try {

                    seekbar.setProgress(player.getCurrentPosition());
                    current.setText(TimeUtil.getTimeByMillSecond(player.getCurrentPosition() - TimeZone.getDefault().getRawOffset()));


                } catch (Exception e) {
                    e.printStackTrace();

                }

            }

        }

    };

    /**
     * Loads the record whose id is type, fills the title and remark, and keeps its content path in
     * url. When a path exists, it takes the stored duration and prepares the remote file for
     * playback.
     */
    private void netSelect() {
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(this, "https://api.example:8088/telephone-operator/recording/selectOneWords.do ", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo info) {
                DialogUtil.dismissLoading();
                name.setText(info.getTitle());
                notice.setText(info.getRemark());
                url = info.getContent();
                if (!TextUtils.isEmpty(url)) {
                    textTime = info.getTimeLength();
                    timeLength = info.getTimeLength();
                    initTotal(url);

                    rlRecord.setVisibility(View.VISIBLE);
                }


            }

        }, new VolleyUtil.OnPostListener() {

            @Override
            public Map<String, String> getPostParams() {
                return VolleyUtil.PostValues.put("id", type);
            }

        });
    }

    /**
     * 添加录音页面
     *
     * @param context
     */
    public static void startIntent(Context context, String soundPath, String timeLength, String type, String passListId) {
        // The context is cast to Activity before starting, so callers must pass an Activity.
        Intent intent = new Intent(context, AddTapeKeepActivity.class);
        intent.putExtra(SOUNDPATH, soundPath);
        intent.putExtra(TIME_LENGTH, timeLength);
        intent.putExtra("type", type);
        intent.putExtra("passListId", passListId);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Single choice: all items are unchecked, the tapped one is checked, and its taskChildId
     * becomes passListId for postSaveTask.
     */
    @Override
    public void onItemClick1(int pos) {
        for (int i = 0; i < trainToDoList.size(); i++) {
            trainToDoList.get(i).isCheck = false;
        }

        trainToDoList.get(pos).isCheck = true;
        passListId = trainToDoList.get(pos).taskChildId;
        taskTraceListAdapter.notifyDataSetChanged();
    }

    /**
     * Uploads the file under the "audio/" prefix. The remote path is rootPath plus fileName, and
     * it goes to the edit or add save depending on type. A failed upload only closes the wait
     * dialog.
     */
    private void netSoundtoAliyun(String url) {
        Tools.showWaitDialog(this, "录音正在云存储,需要几分钟\n请耐心等待");
        AliyunUploadUtils.getInstance(this).uploadSound(url, "audio/", new AliUpLoadCallBack() {
            @Override
            public void onSuccess(String rootPath, String bucket, String fileName) {
                LogUtil.i("RootPathimgsound     " + rootPath + fileName);

                if (!TextUtils.isEmpty(type) && type.length() > 20) {
                    netEditUpload(rootPath + fileName);

                } else {
                    netKeep(rootPath + fileName);

                }

            }

            @Override
            public void onFailure(String rootPath, OSSException clientException) {
                LogUtil.i("RootPathimgsound   fail " + clientException.toString());

                Tools.dismissWaitDialog();
            }
        });

    }

    /**
     * Works as a three-way toggle on the recorder status. Not ready starts the counter, creates a
     * file, starts recording and shows the popup. Started pauses both. Any other status resumes
     * both.
     */
    public void doNext() {
        try {
            if (audioRecorder.getStatus() == AudioRecorder.Status.STATUS_NO_READY) {
                HmsUtil.getInstance().startHms(hour, minute, second);
                // The new file is named from the current time as 14 digits, year down to second.
                String trackNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                audioRecorder.createDefaultAudio(trackNo);
                audioRecorder.startRecord(null);
                sharePop = PopupWindowUtil.showPopImgNoDiss(context, chargeView, popLinear);
                if (animationDrawable != null && !animationDrawable.isRunning()) {

                    animationDrawable.start();
                }//图片循环
            } else if (audioRecorder.getStatus() == AudioRecorder.Status.STATUS_START) {
                HmsUtil.getInstance().stopHms();
                audioRecorder.pauseRecord();
            } else {
                HmsUtil.getInstance().startHms(hour, minute, second);
                audioRecorder.startRecord(null);
            }
        } catch (IllegalStateException ex) {
            LogUtil.i("IllegalStateException :" + ex.getMessage());
        }
    }

    private void initChargeView() {
        chargeView = LayoutInflater.from(context).inflate(R.layout.popup_luyin, null);
        hour = (TextView) chargeView.findViewById(R.id.hour);
        minute = (TextView) chargeView.findViewById(R.id.minute);
        second = (TextView) chargeView.findViewById(R.id.second);
        stop = chargeView.findViewById(R.id.tv_stop);
        ivAdmin = chargeView.findViewById(R.id.iv_admin);
        // The iv_admin background must be an AnimationDrawable, because the cast fails otherwise.
        animationDrawable = (AnimationDrawable) ivAdmin.getBackground();

        // The stop button lives in the popup, outside the ButterKnife bindings, so this activity
        // is set as its listener by hand.
        stop.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the counter and the recorder, releases any player along with its timer, and clears
        // the shared file lists so the next screen starts empty.
        HmsUtil.getInstance().clear();
        audioRecorder.stopRecord(context);
        if (player != null) {
            player.release();
            player = null;
            timer.cancel();
        }
        MyApplication.getIntance().pcmfileList.clear();
        MyApplication.getIntance().wavFileList.clear();
        if (DialogUtil.dialog != null && DialogUtil.isShow()) DialogUtil.dismissLoading();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed. It closes the screen only when no popup is showing, so while
        // the recording or task popup is open, back does nothing else.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("按下了back键   onKeyDown()");
            if (sharePop != null) {
                sharePop.setFocusable(true);
            }
            if (sharePop == null || !sharePop.isShowing()) {
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private TaskTraceListAdapter taskTraceListAdapter;
    private RecyclerView recyclerView;
    private PopupWindow sharePop;

    private View taskListView;
    private TextView album, cancel, taskTitle;
    private String id;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;

    private void netEditUpload(String url) {
        // Updates an existing record. content is sent only when a path exists. passId and type "3"
        // are sent only when a task child is set. The remark is sent untrimmed.
        VolleyUtil.post(this, "https://api.example:8088/telephone-operator/recording/updateWords.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo info) {
                Tools.dismissWaitDialog();
                setResult(4);
                Intent in = new Intent();
                // The "edit" broadcast carries "ok" and the new title so listeners can refresh
                // before this screen closes.
                in.setAction(BROADCAST_ACTION);
                in.putExtra("type", "ok");
                in.putExtra("title", name.getText().toString());
                sendBroadcast(in);
                ToastUtil.showCompletedToast(context, "保存成功");
                finish();

            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                VolleyUtil.PostValues.put("title", name.getText().toString().trim());
                if (!TextUtils.isEmpty(url)) {
                    VolleyUtil.PostValues.put("content", url);
                }
                if (!TextUtils.isEmpty(passListId)) {
                    VolleyUtil.PostValues.put("passId", passListId);
                    VolleyUtil.PostValues.put("type", "3");
                }

                VolleyUtil.PostValues.put("remark", notice.getText().toString());
                return VolleyUtil.PostValues.put("id", type);

            }
        });
    }

    /**
     * Replaced by the server list in getTaskList, which can be null, so readers check for null
     * before using its size.
     */
    private List<TeamInfo.Info> trainToDoList = new ArrayList<>();

    /**
     * Asks for today's tasks of type "2", with dayTime set to today's date.
     */
    public void getTaskList() {
        Map<String, Object> params = new HashMap<String, Object>();

        /** 添加参数 */
        params.put("userId", MyApplication.spUtil.get("account"));

        params.put("type", "2");

        params.put("dayTime", TimeUtil.currentDateStrByDate(System.currentTimeMillis()));

        Gson gson = new Gson();
        String json = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "https://api.example:9001/jt/taskTrain/queryTodayRecordTaskList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                Gson gson = new Gson();
                ClassInfo info = gson.fromJson(json.toString(), ClassInfo.class);
                if (info.code.equals("0")) {
                    trainToDoList = info.response.trainToDoList;
                    if (info.response.trainToDoList != null && info.response.trainToDoList.size() > 0) {
                        // The popup heading shows the task count. With more than one task it asks
                        // the user to pick one; with exactly one it asks whether to complete it.
                        if (info.response.trainToDoList.size() > 1) {
                            taskTitle.setText("您今天有" + info.response.trainToDoList.size() + "项任务，可以选一项任务完成");
                        } else {
                            taskTitle.setText("您今天有" + info.response.trainToDoList.size() + "项任务，是否完成这个任务？");

                        }
                        setItem();

                    }
                }
            }
        });
    }

    private void setItem() {

        // A new adapter is built on each call and attached to the popup's list, with this activity
        // handling item taps.
        taskTraceListAdapter = new TaskTraceListAdapter(context, trainToDoList, "task");


        recyclerView.setAdapter(taskTraceListAdapter);
        taskTraceListAdapter.refresh(trainToDoList);
        taskTraceListAdapter.setOnItemClickListener(this);
    }

    /**
     * 初始化任务列表弹窗
     */
    private void initImgPopView() {
        taskListView = getLayoutInflater().inflate(R.layout.me_pop_tasklist_view, null);
        album = (TextView) taskListView.findViewById(R.id.pop_img_album);
        cancel = (TextView) taskListView.findViewById(R.id.pop_img_cancel);
        taskTitle = (TextView) taskListView.findViewById(R.id.tasktitle);
        recyclerView = (RecyclerView) taskListView.findViewById(R.id.xrecyclerview);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, LinearLayoutManager.VERTICAL);

        // Both popup buttons go to onClick. Album saves the task link and closes the popup; cancel
        // only closes it.
        album.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }
}
