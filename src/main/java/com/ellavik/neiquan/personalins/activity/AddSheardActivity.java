/*
 * Lets the user edit and share an item to a community feed: it loads the item's title, HTML remark
 * and optional audio into a rich-text editor, asks for a three-level label and a status, and posts
 * the rebuilt HTML to the server. onCreate reads the "type", "id" and "url" extras, and initView
 * picks a load path: netSelect for "topic", a local image plus audio for "102", netSelectTape
 * otherwise. postContent() fills three label lists, and each label click fetches the level below
 * it. Submitting runs getEditData2, then either puttContent directly or, for "102", an image
 * upload, getEditData and then puttContent. Playback shares player, timer and myhandler, with
 * isFirst deciding whether a tap prepares a new player or toggles the existing one.
 */
package com.ellavik.neiquan.personalins.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.OSSException;
import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.AddSheardAdapter;
import com.ellavik.neiquan.personalins.adapter.TagSearchSheardAdapter;
import com.ellavik.neiquan.personalins.customview.FlowTagLayout;
import com.ellavik.neiquan.personalins.customview.OnTagSelectListener;
import com.ellavik.neiquan.personalins.info.AddSheardInfo;
import com.ellavik.neiquan.personalins.info.BaseInfo;
import com.ellavik.neiquan.personalins.info.InformationInfo;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.info.TopicInfo;
import com.ellavik.neiquan.personalins.util.DialogUtil;
import com.ellavik.neiquan.personalins.util.HeadImgUtil;
import com.ellavik.neiquan.personalins.util.HmsUtil;
import com.ellavik.neiquan.personalins.util.LogUtil;
import com.ellavik.neiquan.personalins.util.PixelUtil;
import com.ellavik.neiquan.personalins.util.PopupWindowUtil;
import com.ellavik.neiquan.personalins.util.SDCardUtil;
import com.ellavik.neiquan.personalins.util.StringUtils;
import com.ellavik.neiquan.personalins.util.TimeUtil;
import com.ellavik.neiquan.personalins.util.ToastUtil;
import com.ellavik.neiquan.personalins.util.aliyun.AliUpLoadCallBack;
import com.ellavik.neiquan.personalins.util.aliyun.AliyunUploadUtils;
import com.ellavik.neiquan.personalins.util.recoder.AudioRecorder;
import com.ellavik.neiquan.personalins.util.recoder.FileUtils;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;
import com.sendtion.xrichtext.RichTextAddShareEditor;
import com.xinlan.imageeditlibrary.editimage.utils.ImageUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 添加咨询详情 分享
 */
public class AddSheardActivity extends BaseActivity implements View.OnClickListener, AddSheardAdapter.OnItemClickListener {
    /**
     * Refers to this activity itself; toasts, dialogs, network helpers and the static casts in
     * callGallery use it.
     */
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView complete;
    @BindView(R.id.addtextspeech_name)
    EditText name;
    @BindView(R.id.tv_this_name)
    TextView tvWriter;
    @BindView(R.id.tv_titlenum)
    TextView tvTitleNum;
    @BindView(R.id.tv_contentnum)
    TextView tvContntNum;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    @BindView(R.id.share_comment)
    CheckBox cbSareComment;
    @BindView(R.id.current)
    TextView current;
    @BindView(R.id.seekbar)
    SeekBar seekbar;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.play)
    ImageView play;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.et_new_content)
    RichTextAddShareEditor richTextEditor;
    @BindView(R.id.ll_luyin)
    LinearLayout rlRecord;
    /**
     * Selected label id at each level. Submitting needs all three to be non-empty. seeting,
     * onItemClick, the level-three tag listener and postContent(id, type) set them, and
     * postContent sets the lower levels back to null when a level comes back empty.
     */
    private String oneLabelId;
    private String twoLabelId;
    private String threeLabelId;

    /**
     * listImgPath gets the path of each image block that getEditData2 collects. listImgUrl gets
     * the remote URLs, either paths containing "http" or the result of an upload, and getEditData
     * reads it by position in the order the image blocks appear.
     */
    private List<String> listImgPath = new ArrayList<>();
    private List<String> listImgUrl = new ArrayList<>();

    /**
     * Label lists for the three levels. Server responses replace them whole, and the isOpen flag
     * on an entry marks the selected item for the adapters.
     */
    private List<TeamInfo.Info> oneList = new ArrayList<>();
    private List<TeamInfo.Info> twoList = new ArrayList<>();
    private List<TeamInfo.Info> threeList = new ArrayList<>();


    private TextView album;
    private TextView takephoto;
    private TextView cancel;
    @BindView(R.id.one_recycleview)
    RecyclerView recyclerViewOne;
    @BindView(R.id.two_recycleview)
    RecyclerView recyclerViewTwo;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;

    private AddSheardAdapter addSheardAdapter;
    private AddSheardAdapter addSheardAdapterTwo;

    /**
     * Screen size in pixels, used as the bounds when camera and gallery images are scaled down.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * Shown while insertImagesSync compresses images. subsInsert holds that work's subscription so
     * onDestroy can unsubscribe it.
     */
    private ProgressDialog insertDialog;
    private Subscription subsInsert;

    /************
     * 录音变量
     *******************/

    private MediaPlayer player = null;
    /**
     * Shared recorder instance; the stop button and onDestroy both call stopRecord on it.
     */
    private AudioRecorder audioRecorder;
    /**
     * True means the next tap on play goes through play(), which resets and prepares the player.
     * The completion listener sets it back to true after releasing the player.
     */
    private boolean isFirst = true;
    /**
     * Timer that runs MyTimerTask once a second while audio plays. It is cancelled on pause, on
     * completion and in onDestroy.
     */
    private Timer timer;
    /**
     * Clock fields inflated from the recording popup in initChargeView; recordHandler reads their
     * text after recording stops.
     */
    private TextView hour, minute, second;
    private TextView stop;
    private PopupWindow sharePop;
    private PopupWindow imgPop;
    private View chargeView;
    private View imgView;
    private AnimationDrawable animationDrawable;
    private ImageView ivAdmin;
    /**
     * Created in onCreate and sent a message by the tv_stop case once recording has been stopped.
     */
    Handler recordHandler = null;
    /**
     * Two formats of one duration. With hour "00", minute "03" and second "25", recordHandler sets
     * timeLength to "03/25" and textTime to "03:25". With hour "01" it sets "01/03/25" and
     * "01:03:25". When textTime is non-empty, initTotal shows it as the total.
     */
    private String timeLength = "";
    private String textTime = "";
    /**
     * content is the HTML body that puttContent sends. url is the audio source and is sent as
     * "record". html holds the plain remark and htmlComment the remark with comments added; the
     * share_comment checkbox chooses which one the editor shows.
     */
    private String content = "";
    private String url = "";
    private String htmlComment = "";
    private String html = "";
    /*************
     * 录音变量
     *****************/
    @BindView(R.id.three_recycleview)
    FlowTagLayout recyclerViewThree;
    private TagSearchSheardAdapter addSheardAdapterThree;
    @BindView(R.id.radio_type)
    RadioGroup radioGroup;
    /**
     * Status sent with the post: "1" for radioButton_put and "2" for radioButton_down. puttContent
     * sends the local "home_changed_shequ" broadcast only when it is "1".
     */
    private String state = "1";
    /**
     * Opening HTML, including a viewport meta tag, that getEditData and getEditData2 put before
     * the body. Both also append the matching "</body></html>".
     */
    private String htmlHead2 = "<html>\n" +
            " <head>\n" +
            "  <meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\" />\n" +
            "  <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no\" />\n" +
            "  <meta http-equiv=\"Content-Style-Type\" content=\"text/css\" />\n" +
            "  <title></title>\n" +
            "  <meta name=\"Generator\" content=\"Cocoa HTML Writer\" />\n" +
            "  <style type=\"text/css\">\n" +
            "            </style>\n" +
            " </head>\n" +
            " <body>";
    /**
     * Launch extras. For "102", id is a local image path that is inserted and later uploaded. For
     * other types, the server queries use it as the record id and the comment list query uses it
     * as consultationId.
     */
    private String type;
    private String id;

    private LocalBroadcastManager broadcastManager;
    /**
     * The camera writes its photo to IMAGE_FILE_LOCATION through imageUri. onActivityResult reads
     * it back when the request code is REQUEST_CODE_CAMERA, and MY_PERMISSIONS_REQUEST_CAMERA
     * matches the permission result to the request made in the dialog.
     */
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 11;
    private static final String IMAGE_FILE_LOCATION = "file:///sdcard/iimg.jpg";//temp file
    private static final int REQUEST_CODE_CAMERA = 1;
    private Uri imageUri;
    /**
     * Comments from the most recent postCommentList response.
     */
    private List<TopicInfo.ListInfo> itemInfos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        imageUri = Uri.parse(IMAGE_FILE_LOCATION);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The handler belongs to the main thread's looper. Each message blocks that thread for 500
        // ms, then, if any WAV file exists, builds timeLength and textTime from the popup clock
        // and prepares the first WAV file for playback.
        recordHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                try {
                    Thread.sleep(500);
                    if (FileUtils.getWavFiles().size() != 0) {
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
        // setContentView must come before ButterKnife.bind so the bound views exist. The extras
        // must be read before initView, because initView chooses its load path from type.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_addshardcommunity);
        ButterKnife.bind(this);
        broadcastManager = LocalBroadcastManager.getInstance(context);
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        url = getIntent().getStringExtra("url");
        initView();
        // initChargeView must run before recordHandler gets a message, since the handler reads the
        // hour, minute and second views that it inflates.
        initChargeView();
        initImgPopView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("分享到阶T社区");
        richTextEditor.setRtTextInitHint("可以在这儿输入点评");
        audioRecorder = AudioRecorder.getInstance();
        tvWriter.setText(MyApplication.spUtil.get("nickname"));
        screenWidth = PixelUtil.getScreenWidth(this);
        screenHeight = PixelUtil.getScreenHeight(this);
        insertDialog = new ProgressDialog(this);
        insertDialog.setMessage("正在插入图片...");
        insertDialog.setCanceledOnTouchOutside(false);


        // Only year, month and date reach tvTime. Calendar.MONTH counts from zero, so month index
        // 2 becomes 3. No zero padding is added, so day 5 shows as "5".
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int date = calendar.get(Calendar.DATE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        long currentTime = System.currentTimeMillis();
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeInMillis(currentTime);
        int pm = calendar1.get(Calendar.AM_PM);
        String minuteStr = "";
        if (minute < 10) {
            minuteStr = "0" + minute;
        } else {
            minuteStr = "" + minute;
        }

        tvTime.setText(year + "-" + month + "-" + date);
        // "topic" loads text only through netSelect. "102" treats id as a local image path and
        // inserts it, then shows the player row only if a url extra was given. Every other type,
        // null included, goes to netSelectTape, which can also load audio.
        if (type != null && type.equals("topic")) {
            netSelect();
        } else if (type != null && type.equals("102")) {
            ArrayList<String> cameraImgList = new ArrayList<>();
            cameraImgList.add(id);
            insertImagesSync(cameraImgList);
            if (!TextUtils.isEmpty(url)) {
                initTotal(url);
                rlRecord.setVisibility(View.VISIBLE);
            }
        } else {
            netSelectTape();
        }
        // The seekbar's maximum is the player's duration in milliseconds, so the dragged progress
        // is a position to seek to. The clock text subtracts the default time zone's raw offset,
        // the same adjustment myhandler makes on each timer tick.
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // 当停止滑动的时候进行的动作
                if (player != null) {
                    player.pause();
                    // 让播放的音乐从拖动的位置开始
                    player.seekTo(seekBar.getProgress());
                    // 开始播放
                    player.start();
                }
                current.setText(TimeUtil.getTimeByMillSecond(seekBar.getProgress() - TimeZone.getDefault().getRawOffset()));

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }


            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
            }
        });

        // Three-column vertical grids for levels one and two; their adapters are attached later in
        // seeting.
        recyclerViewOne.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        recyclerViewTwo.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        recyclerViewThree.setTagCheckedMode(2);
        // Requests the label lists. The adapters and first selections are built only when this
        // response arrives.
        postContent();
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioButton_put:
                        state = "1";
                        break;
                    case R.id.radioButton_down:
                        state = "2";
                        break;
                }
            }
        });
        // Only the first selected index is used. Every flag is cleared and that entry is marked,
        // so a single label stays selected. An empty selection leaves threeLabelId as it was.
        recyclerViewThree.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                if (selectedList != null && selectedList.size() > 0) {
                    for (int i = 0; i < threeList.size(); i++) {
                        threeList.get(i).isOpen = false;
                    }
                    threeLabelId = threeList.get(selectedList.get(0)).id;
                    threeList.get(selectedList.get(0)).isOpen = true;
                    addSheardAdapterThree.setDate(threeList);
                }
            }
        });
        // Toggling rebuilds the editor from scratch. It clears every block and re-parses
        // htmlComment (with comments) or html (without). The work is posted to the editor so it
        // runs on its message queue.
        cbSareComment.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    richTextEditor.post(new Runnable() {//有评论
                        @Override
                        public void run() {
                            richTextEditor.clearAllLayout();
                            showDataSync(htmlComment);
                        }
                    });

                } else {
                    richTextEditor.post(new Runnable() {//无评论
                        @Override
                        public void run() {
                            richTextEditor.clearAllLayout();
                            showDataSync(html);
                        }
                    });
                }

            }
        });

    }

    /**
     * The album and take-photo entries in the image popup reach this method through
     * setOnClickListener(this) in initImgPopView, and the recording popup's stop button through
     * initChargeView, rather than through the annotation.
     */
    @OnClick({R.id.btn_subment, R.id.title_back, R.id.tv_stop, R.id.play})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:

                finish();
                break;
            // getEditData2 runs first so content and the image lists are up to date. The checks
            // run in order from level one to level three, then status, and only the first missing
            // value is reported by toast. For "102", the upload callback builds the HTML and posts
            // it; otherwise puttContent sends what getEditData2 built.
            case R.id.btn_subment:
                getEditData2();
                if (!TextUtils.isEmpty(oneLabelId)) {
                    if (!TextUtils.isEmpty(twoLabelId)) {
                        if (!TextUtils.isEmpty(threeLabelId)) {
                            if (!TextUtils.isEmpty(state)) {
                                if (!TextUtils.isEmpty(type) && type.equals("102")) {
                                    netToAliyun(id);
                                } else {
                                    puttContent();
                                }

                            } else {
                                ToastUtil.showCompletedToast(context, "请选择状态");
                            }
                        } else {
                            ToastUtil.showCompletedToast(context, "请选择三级标签");
                        }
                    } else {
                        ToastUtil.showCompletedToast(context, "请选择二级标签");
                    }
                } else {
                    ToastUtil.showCompletedToast(context, "请选择一级标签");
                }

                break;

            /***************录音******************/
            case R.id.play:
                //如果是第一次播放
                if (isFirst) {
                    isFirst = false;
                    play.setImageResource(R.mipmap.addsoundspeech_ing);
                    int progress = seekbar.getProgress();
                    play(progress);
                } else {    //不是第一播放
                    if (player.isPlaying()) {    //正在播放
                        player.pause();
                        play.setImageResource(R.mipmap.icon_play);
                        timer.cancel();
                    } else {    //没有播放
                        play.setImageResource(R.mipmap.addsoundspeech_ing);
                        int progress = seekbar.getProgress();
                        player.seekTo(progress);
                        player.start();
                        timer = new Timer();
                        timer.schedule(new MyTimerTask(), 0, 1000);
                    }
                }
                break;


            // Stops the popup animation, the clock and the recorder, then messages recordHandler,
            // which reads the final clock text and loads the recorded WAV into the player.
            case R.id.tv_stop:

                if (animationDrawable != null && animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
                PopupWindowUtil.dismiss(context, sharePop, popLinear);

                HmsUtil.getInstance().stopHms();
                HmsUtil.getInstance().clear();
                audioRecorder.stopRecord(context);
                recordHandler.sendEmptyMessage(1);


                break;
            /****************录音******************/
            case R.id.pop_img_album:
                callGallery();
                PopupWindowUtil.dismiss(context, imgPop, popLinear);
                break;
            case R.id.pop_img_takephoto:
                chekPermission();
                PopupWindowUtil.dismiss(context, imgPop, popLinear);

                break;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first grant result is checked, matching the single CAMERA permission requested
        // in showDialogTipUserRequestPermission.
        if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                toCamera();

            } else {
                Toast.makeText(context, "请打开相机权限", Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * EXTRA_OUTPUT makes the camera app write the photo to imageUri instead of returning a
     * thumbnail. onActivityResult then reads the file from that path.
     */
    private void toCamera() {

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra("orientation", ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    /**
     * Posts the id and, on success, shows the title and the character counts against limits of 50
     * and 500; a 12-character title shows "12/50". The remark is saved as html and rendered on the
     * editor's queue. postCommentList then builds the version with comments.
     */
    private void netSelect() {
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(this, "https://api.example:8088/telephone-operator/recording/selectOneWords.do ",
                new VolleyUtil.OnSuccessListener() {
                    @Override
                    public void OnSuccess(BaseInfo info) {
                        DialogUtil.dismissLoading();
                        name.setText(info.getTitle());
                        tvTitleNum.setText(info.getTitle().length() + "/50");
                        tvContntNum.setText(info.getRemark().length() + "/500");


                        richTextEditor.post(new Runnable() {
                            @Override
                            public void run() {
                                richTextEditor.setRtTextInitHint("");
                                html = info.getRemark();
                                showDataSync(info.getRemark());
                            }
                        });


                        postCommentList(1, info.getRemark());
                    }
                }, new VolleyUtil.OnPostListener() {
                    @Override
                    public Map<String, String> getPostParams() {
                        return VolleyUtil.PostValues.put("id", id);
                    }
                });
    }

    /**
     * Same as netSelect, except that the response's content field becomes the audio url and its
     * time length fills both textTime and timeLength. The player is prepared only when that url is
     * non-empty.
     */
    private void netSelectTape() {
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(this, "https://api.example:8088/telephone-operator/recording/selectOneWords.do ",
                new VolleyUtil.OnSuccessListener() {
                    @Override
                    public void OnSuccess(BaseInfo info) {
                        DialogUtil.dismissLoading();
                        name.setText(info.getTitle());
                        tvTitleNum.setText(info.getTitle().length() + "/50");
                        tvContntNum.setText(info.getRemark().length() + "/500");
                        richTextEditor.post(new Runnable() {
                            @Override
                            public void run() {
                                richTextEditor.setRtTextInitHint("");
                                html = info.getRemark();
                                showDataSync(info.getRemark());
                            }
                        });
                        // Replaces any url extra. puttContent later sends this value as the
                        // "record" field.
                        url = info.getContent();
                        if (!TextUtils.isEmpty(url)) {
                            textTime = info.getTimeLength();
                            timeLength = info.getTimeLength();
                            initTotal(url);
                            rlRecord.setVisibility(View.VISIBLE);
                        }
                        postCommentList(1, info.getRemark());
                    }
                }, new VolleyUtil.OnPostListener() {
                    @Override
                    public Map<String, String> getPostParams() {
                        return VolleyUtil.PostValues.put("id", id);
                    }
                });
    }

    /**
     * The context is cast to Activity, so callers must pass an Activity or the cast throws
     * ClassCastException.
     */
    public static void startIntent(Context context, String type, String id) {
        Intent intent = new Intent(context, AddSheardActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Overload that also passes the url extra, which the "102" path in initView uses as the audio
     * source.
     */
    public static void startIntent(Context context, String type, String id, String url) {
        Intent intent = new Intent(context, AddSheardActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        intent.putExtra("url", url);
        ((Activity) context).startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result for the camera request code goes on to insert the image at imageUri's path.
        // Failures are caught and only printed.
        if (requestCode == REQUEST_CODE_CAMERA) {
            try {
                Bitmap bitmap = ImageUtils.getSmallBitmap(imageUri.getPath(), screenWidth, screenHeight);
                ArrayList<String> cameraList = new ArrayList<>();
                cameraList.add(imageUri.getPath());
                insertImagesSync(cameraList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 异步方式插入图片
     */
    private void insertImagesSync(final ArrayList<String> imagePath) {

        // The dialog is shown on the calling thread before the background work starts; onCompleted
        // or onError dismisses it.
        insertDialog.show();

        // Runs on the io scheduler. It compresses the image, saves the smaller bitmap through
        // SDCardUtil and emits the new file path. Clearing HeadImgUtil's selection stops onResume
        // from inserting the same gallery image again.
        subsInsert = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    //IO操作，压缩图片
                    List<Uri> imgs = new ArrayList<>();
                    for (int i = 0; i < imagePath.size(); i++) {
                        imgs.add(Uri.parse(imagePath.get(i)));
                    }
                    for (Uri imgUrl : imgs) {
                        Bitmap smallBitmap = ImageUtils.getSmallBitmap(imagePath.get(0), screenWidth * 65, screenHeight * 65);//压缩
                        String newImagePath = SDCardUtil.saveToSdCard(smallBitmap);
                        subscriber.onNext(newImagePath);
                        HeadImgUtil.getSelectImgInfos().clear();
                    }

                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        }).onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                        if (insertDialog != null && insertDialog.isShowing()) {
                            insertDialog.dismiss();
                        }
                        showToast("图片插入成功");
                    }


                    @Override
                    public void onError(Throwable e) {
                        if (insertDialog != null && insertDialog.isShowing()) {
                            insertDialog.dismiss();
                        }
                        LogUtil.i("图片插入失败:" + e.getMessage());
                        showToast("图片插入失败:" + e.getMessage());
                    }

                    @Override
                    public void onNext(String imagePath) {
                        richTextEditor.insertImage(imagePath, richTextEditor.getMeasuredWidth());
                    }
                });
    }

    /**
     * Walks the editor blocks, collecting image paths into listImgPath and concatenating text.
     * With no images, content is the head, the raw text and the closing tags. Otherwise each path
     * containing "http" is copied to listImgUrl, and getEditData runs once the two lists are the
     * same size; two remote images reach 2 == 2 on the second one.
     */
    private void getEditData2() {
        List<RichTextAddShareEditor.EditData> editList = richTextEditor.buildEditData();
        StringBuffer contentStr = new StringBuffer();
        for (RichTextAddShareEditor.EditData itemData : editList) {
            if (itemData.imagePath != null) {//是图片添加进集合
                listImgPath.add(itemData.imagePath);

            } else if (itemData.inputStr != null) {
                contentStr.append(itemData.inputStr);
            }
        }

        if (listImgPath.size() == 0) {

            content = htmlHead2 + contentStr.toString() + "</body></html>";
        } else {
            for (int i = 0; i < listImgPath.size(); i++) {
                if (listImgPath.get(i).contains("http")) {
                    listImgUrl.add(listImgPath.get(i));
                    if (listImgUrl.size() == listImgPath.size()) {
                        getEditData();
                    }
                }
            }
        }

    }


    /**
     * Rebuilds the body as HTML. Each text block becomes a paragraph, and each image block becomes
     * a div holding an img tag whose src is listImgUrl.get(k), with k advancing by one per image.
     * The k-th image block therefore takes the k-th URL, and listImgUrl needs at least as many
     * entries as there are image blocks.
     */
    private void getEditData() {
        List<RichTextAddShareEditor.EditData> editList = richTextEditor.buildEditData();
        StringBuffer contentStr = new StringBuffer();
        int k = 0;
        for (RichTextAddShareEditor.EditData itemData : editList) {
            if (itemData.inputStr != null) {
                contentStr.append("<p>" + itemData.inputStr + "\n</p>");
            } else if (itemData.imagePath != null) {

                contentStr.append("<div\tclass=\"mui-col-sm-12 mui-col-xs-12\" style=\"margin-top: 30px;\"><img\tsrc= ");
                contentStr.append("\"" + listImgUrl.get(k) + "\"");
                contentStr.append("></div>");
                k++;
            }
        }
        content = contentStr.toString();
        content.replaceAll("&nbsp;", " ").replaceAll("\n", "<br/>");
        content = htmlHead2 + content + "</body></html>";

        // The "102" submit path reaches the server only through this call, which follows the
        // upload in netToAliyun.
        if (!TextUtils.isEmpty(type) && type.equals("102")) {
            puttContent();
        }

    }

    /**
     * 异步方式显示数据
     */
    private void showDataSync(final String html) {
        // Splits the HTML on the io scheduler and replays each piece on the main thread. Each
        // piece is appended at the editor's last index, as a text block or an image block. Once
        // every piece is done, a trailing empty text block is added so the user can keep typing
        // after the last image.
        subsLoading = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                showEditData(subscriber, html);
            }
        })
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                        //在图片全部插入完毕后，再插入一个EditText
                        richTextEditor.addEditTextAtIndex(richTextEditor.getLastIndex(), "");
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast("解析错误：图片不存在或已损坏");
                    }

                    @Override
                    public void onNext(String text) {
                        // Image pieces are fetched with getBitMBitmap on a new thread, but join()
                        // makes the main thread wait until the download finishes. The one-element
                        // array lets the inner Runnable hand its bitmap back. If the download
                        // fails, a null bitmap is passed along with the path.
                        if (richTextEditor != null) {
                            //解析内容 判断 是文字 还是 图片
                            if (text.contains("<img") && text.contains("src=")) {
                                //解析图片
                                String imagePath = StringUtils.getImgSrc(text);
                                richTextEditor.addEditTextAtIndex(richTextEditor.getLastIndex(), "");
                                final Bitmap[] bmp = new Bitmap[1];
                                Thread thread = new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        bmp[0] = getBitMBitmap(imagePath);
                                    }
                                });
                                thread.start();
                                //等待图片下载完成
                                try {
                                    thread.join();
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                richTextEditor.addImageViewAtIndexBit(richTextEditor.getLastIndex(), bmp[0], imagePath, context);

                            } else if (text.contains("<P>")) {
                                text = StringUtils.getString(text);
                                richTextEditor.addEditTextAtIndex(richTextEditor.getLastIndex(), text);
                            } else if (text.contains("<p>")) {
                                text = text.substring(text.indexOf("<p>"));
                                text = text.replaceAll("<p>\n</p>", "").replaceAll("</p>", "").replaceAll("<p>", "").
                                        replace("<div\tclass=\"mui-col-sm-12 mui-col-xs-12\" style=\"margin-top: 30px;\">", "").
                                        replace("</body></html>", "").replaceAll("\n\n", "\n").replace("<br/>", "\n").replaceAll("\n\n", "\n").replace("<br />", "\n")
                                        .replaceAll("\n\n\n", "\n").replaceAll("\n\n\n\n", "\n").replaceAll("\n\n\n\n\n", "\n");
                                richTextEditor.addEditTextAtIndex(richTextEditor.getLastIndex(), text);
                            } else {
                                // Pieces with no image or paragraph markup only have their "<br/>"
                                // tags turned into newlines.
                                richTextEditor.addEditTextAtIndex(richTextEditor.getLastIndex(), text.replace("<br/>", "\n"));
                            }
                        }
                    }
                });
    }

    /**
     * Holds the most recent showDataSync subscription, which onDestroy unsubscribes.
     */
    private Subscription subsLoading;

    /**
     * 解析本地编辑的HTML数据，异步解析
     * 事件流，对内容进行判断和分割，放入Observable中发送给观察者。
     */
    protected void showEditData(Subscriber<? super String> subscriber, String html) {
        // StringUtils.cutStringByImgTag splits the HTML so that images and the text around them
        // arrive as separate pieces in document order. An exception goes to onError, which shows a
        // toast.
        try {
            List<String> textList = StringUtils.cutStringByImgTag(html);
            for (int i = 0; i < textList.size(); i++) {
                String text = textList.get(i);
                subscriber.onNext(text);
            }
            subscriber.onCompleted();
        } catch (Exception e) {
            e.printStackTrace();
            subscriber.onError(e);
        }
    }

    /**
     * Sets up the shared picker helper for a single image. Its selection list is static state that
     * onResume and insertImagesSync read and clear.
     */
    private void callGallery() {
        HeadImgUtil.setType(1);
        HeadImgUtil.setMaxcount(1);
        HeadImgUtil.show((Activity) context);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.i("selectimgsize   " + HeadImgUtil.getSelectImgInfos().size());
        // Returning from the gallery picker lands here, and any non-empty selection is sent to
        // insertImagesSync.
        if (HeadImgUtil.getSelectImgInfos().size() != 0) {
            Bitmap bitmap = ImageUtils.getSmallBitmap(HeadImgUtil.getSelectImgInfos().get(0), screenWidth, screenHeight);
            insertImagesSync(HeadImgUtil.getSelectImgInfos());
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the shared image selection, stops the clock, the recorder and the timer, releases
        // the player and drops both Rx subscriptions.
        super.onDestroy();
        HeadImgUtil.getSelectImgInfos().clear();

        HmsUtil.getInstance().stopHms();
        HmsUtil.getInstance().clear();
        if (audioRecorder != null) {
            audioRecorder.stopRecord(context);
        }
        if (timer != null) {
            timer.cancel();
        }
        if (player != null) {
            player.release();
            player = null;
        }
        if (subsInsert != null) {
            subsInsert.unsubscribe();
        }
        if (subsLoading != null) {
            subsLoading.unsubscribe();
        }

        // Empties the application-wide PCM and WAV lists so a later screen does not reuse this
        // recording.
        MyApplication.getIntance().pcmfileList.clear();
        MyApplication.getIntance().wavFileList.clear();
    }

    /**
     * 初始化录音界面
     */
    private void initChargeView() {
        // Inflates the recording popup and keeps references to its clock fields. The cast requires
        // iv_admin's background to be an AnimationDrawable, and stop clicks go to onClick.
        chargeView = LayoutInflater.from(context).inflate(R.layout.popup_luyin, null);
        hour = (TextView) chargeView.findViewById(R.id.hour);
        minute = (TextView) chargeView.findViewById(R.id.minute);
        second = (TextView) chargeView.findViewById(R.id.second);
        stop = (TextView) chargeView.findViewById(R.id.tv_stop);
        ivAdmin = (ImageView) chargeView.findViewById(R.id.iv_admin);
        animationDrawable = (AnimationDrawable) ivAdmin.getBackground();

        stop.setOnClickListener(this);

    }

    /**
     * 为播放器初始化赋值
     */
    private void initTotal(final String url) {
        // Creates a new player for each call and sets its data source on a background thread with
        // prepareAsync. onPrepared sets the seekbar maximum to the duration and shows textTime if
        // it is set. Otherwise the generated time has "m" replaced by ":" and "s" dropped, so
        // "03m25s" would show as "03:25".
        player = new MediaPlayer();
        new Thread() {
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
            public void onPrepared(MediaPlayer mp) {

                LogUtil.i("durcation  " + player.getDuration());
                seekbar.setMax(player.getDuration());
                if (!TextUtils.isEmpty(textTime)) {
                    total.setText(textTime);
                } else if (player.getDuration() > 0) {
                    total.setText(TimeUtil.generateTime(player.getDuration()).replace("m", ":").replace("s", ""));
                }

            }
        });


    }

    /**
     * 播放录音
     *
     * @param currentpos 开始播放的位置
     */
    public void play(final int currentpos) {
        // Resets the player before giving it a new source: the first recorded WAV file if one
        // exists, and the url if that is non-empty. Once prepared, it seeks to currentpos, starts,
        // and starts the timer after 100 ms, then once a second.
        if (player == null) {
            player = new MediaPlayer();
        }
        player.reset();
        new Thread() {
            public void run() {
                super.run();
                try {
                    if (FileUtils.getWavFiles().size() != 0) {
                        player.setDataSource(FileUtils.getWavFiles().get(0).getAbsolutePath());
                        player.prepareAsync();
                    }
                    if (!TextUtils.isEmpty(url)) {
                        player.setDataSource(url);
                        player.prepareAsync();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();

        // 准备好后开始播放，并每秒刷新一次进度条
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                LogUtil.i("durcation  " + player.getDuration());
                seekbar.setMax(player.getDuration());
                player.seekTo(currentpos);
                player.start();
                timer = new Timer();
                timer.schedule(new MyTimerTask(), 100, 1000);
            }
        });
        try {
            // On completion the player is released and set to null, the timer is cancelled and
            // isFirst is reset. The next tap then builds a fresh player through play().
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

    /**
     * Type 1 marks the level-one item, saves its id in oneLabelId and in the application's
     * changeType, and fetches level two. That response selects its first entry and goes on to
     * fetch level three. Type 2 does the same for level two, and type 3 only marks the level-three
     * item.
     */
    @Override
    public void onItemClick(int position, int type) {
        if (type == 1) {
            for (int i = 0; i < oneList.size(); i++) {
                oneList.get(i).isOpen = false;
            }
            MyApplication.getIntance().changeType = oneList.get(position).id;
            oneLabelId = oneList.get(position).id;
            oneList.get(position).isOpen = true;
            addSheardAdapter.notifyDataSetChanged();
            postContent(oneList.get(position).id, 1);
        } else if (type == 2) {
            for (int i = 0; i < twoList.size(); i++) {
                twoList.get(i).isOpen = false;
            }
            twoLabelId = twoList.get(position).id;
            twoList.get(position).isOpen = true;
            addSheardAdapterTwo.setDatas(twoList);
            postContent(twoList.get(position).id, 2);
        } else if (type == 3) {
            for (int i = 0; i < threeList.size(); i++) {
                threeList.get(i).isOpen = false;
            }
            threeLabelId = threeList.get(position).id;
            threeList.get(position).isOpen = true;
            addSheardAdapterThree.setDate(threeList);
        }


        LogUtil.i("position==" + position + "type===" + type);
    }

    /**
     * Runs on the main thread for the timer's what == 1 messages and moves the seekbar and clock
     * to the player's position. The catch absorbs the NullPointerException from a tick that
     * arrives after the completion listener has set player to null.
     */
    private Handler myhandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {//修改播放条的进度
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
     * Runs on the Timer's own thread, so it only sends a message and leaves the view updates to
     * myhandler.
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
     * Back is always consumed. While sharePop is showing, the activity stays open; otherwise it
     * finishes.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (sharePop != null) {
                sharePop.setFocusable(true);
            }
            if (sharePop == null || !sharePop.isShowing()) {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Wires the album, take-photo and cancel entries of the image popup to onClick.
     */
    private void initImgPopView() {
        imgView = getLayoutInflater().inflate(R.layout.me_pop_img, null);
        album = (TextView) imgView.findViewById(R.id.pop_img_album);
        takephoto = (TextView) imgView.findViewById(R.id.pop_img_takephoto);
        cancel = (TextView) imgView.findViewById(R.id.pop_img_cancel);
        album.setOnClickListener(this);
        takephoto.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    /**
     * If CAMERA is not yet granted, an explanation dialog comes before the system request, and the
     * outcome arrives in onRequestPermissionsResult. If it is granted, the camera opens straight
     * away.
     */
    private void chekPermission() {

        //判断当前Activity是否已经获得了该权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED) {
            showDialogTipUserRequestPermission();
        } else {
            toCamera();
        }
    }

    /**
     * The dialog cannot be cancelled, so the user has to choose: the positive button requests the
     * permission and the negative one just closes the dialog.
     */
    private void showDialogTipUserRequestPermission() {
        new AlertDialog.Builder(this)
                .setTitle("相机权限不可用")
                .setMessage("需要相机权限才能拍照")
                .setPositiveButton("立即开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(AddSheardActivity.this,
                                new String[]{Manifest.permission.CAMERA},
                                MY_PERMISSIONS_REQUEST_CAMERA);
                    }
                })
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setCancelable(false).show();
    }

    /**
     * 将网络图片转为bitmap
     */
    public static Bitmap getBitMBitmap(String imageUri) {
        Bitmap bitmap = null;
        try {
            URL url = new URL(imageUri);
            URLConnection urlConnection = url.openConnection();
            urlConnection.connect();
            InputStream is = urlConnection.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {

            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * Builds the body with Gson, converts it to a JSONObject and stores it in the shared
     * myJsonObject field. On code "0", all three label lists are replaced and seeting builds the
     * adapters and first selections.
     */
    public void postContent() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("orgCode", MyApplication.spUtil.get("companyType"));
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:9001/jt/consultation/loadConsultationInfo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                Gson gson = new Gson();
                TeamInfo teamInfo = gson.fromJson(result.toString(), TeamInfo.class);
                if (teamInfo.code.equals("0")) {
                    oneList = teamInfo.response.oneLabelList;
                    twoList = teamInfo.response.twoLabelList;
                    threeList = teamInfo.response.threeLabelList;
                    seeting();

                }
            }
        });
    }

    /**
     * For type 1, the response becomes the level-two list. Its first entry is selected and level
     * three is fetched with that entry's id; an empty list hides level two and sets both lower ids
     * to null. For type 2, the first level-three entry is selected, or level three is hidden and
     * threeLabelId set to null.
     */
    public void postContent(String id, final int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("id", id);
        map.put("orgCode", MyApplication.spUtil.get("companyType"));
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:9001/jt/consultation/queryLabel", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                Gson gson = new Gson();
                AddSheardInfo addSheardInfo = gson.fromJson(result.toString(), AddSheardInfo.class);
                if (addSheardInfo.code.equals("0")) {
                    if (type == 1) {
                        twoList = addSheardInfo.response;
                        if (twoList != null && twoList.size() > 0) {
                            llTwo.setVisibility(View.VISIBLE);
                            twoLabelId = twoList.get(0).id;
                            twoList.get(0).isOpen = true;
                            addSheardAdapterTwo.setDatas(twoList);
                            postContent(twoList.get(0).id, 2);
                        } else {
                            twoLabelId = null;
                            threeLabelId = null;
                            llTwo.setVisibility(View.GONE);
                        }
                    } else if (type == 2) {
                        threeList = addSheardInfo.response;
                        if (threeList != null && threeList.size() > 0) {
                            threeLabelId = threeList.get(0).id;
                            threeList.get(0).isOpen = true;
                            addSheardAdapterThree.setDate(threeList);
                            recyclerViewThree.setVisibility(View.VISIBLE);
                        } else {
                            threeLabelId = null;
                            recyclerViewThree.setVisibility(View.GONE);
                        }
                    }

                }
            }
        });
    }


    /**
     * Sends the title, audio url, labels, status and content, with newlines turned into "<br/>".
     * On code "0" it shows a toast and, for status "1", sends a local broadcast carrying
     * oneLabelId. It logs a pending task if there is one, then finishes this screen and the named
     * screens through MyApplication.delete.
     */
    public void puttContent() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("title", name.getText().toString());
        map.put("record", url);
        map.put("authorUserId", MyApplication.spUtil.get("nickname"));
        map.put("content", content.replaceAll("\n", "<br/>"));
        map.put("oneLabelId", oneLabelId);
        map.put("twoLabelId", twoLabelId);
        map.put("threeLabelId", threeLabelId);
        map.put("status", state);
        map.put("orgCode", MyApplication.spUtil.get("companyType"));
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
            LogUtil.i("json==" + json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:9001/jt/consultation/saveConsultation", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                Gson gson = new Gson();
                AddSheardInfo addSheardInfo = gson.fromJson(result.toString(), AddSheardInfo.class);
                if (addSheardInfo.code.equals("0")) {
                    ToastUtil.showCompletedToast(context, "分享成功");
                    if (state.equals("1")) {
                        broadcastManager.sendBroadcast(new Intent("home_changed_shequ").putExtra("id", oneLabelId));
                    }
                    if (!TextUtils.isEmpty(MyApplication.getIntance().taskId)) {
                        String taskType = "";
                        if (!TextUtils.isEmpty(MyApplication.getIntance().taskType)) {
                            // The stored task type is passed on only when its number is above 17;
                            // otherwise an empty string is passed and postSaveTask sends "17". For
                            // example, "20" is sent as "20", while "5" ends up as "17".
                            int taskInt = Integer.valueOf(MyApplication.getIntance().taskType);
                            if (taskInt > 17) {
                                taskType = MyApplication.getIntance().taskType;
                            }
                        }
                        if (!TextUtils.isEmpty(taskType)) {
                            postSaveTask(id, taskType);
                        } else {
                            postSaveTask(id, "");
                        }
                    }


                    finish();
                    MyApplication.delete(SelectedMealActivity.class.getSimpleName());
                    MyApplication.delete(MyTapeActivity.class.getSimpleName());
                    MyApplication.delete(MySpeechActivity.class.getSimpleName());
                    MyApplication.delete(MySpeechDeatilsActivity.class.getSimpleName());
                    MyApplication.delete(DesActivity_.class.getSimpleName());
                    MyApplication.delete(ShareActivity.class.getSimpleName());
                    MyApplication.delete(CounsellorActivity.class.getSimpleName());
                    MyApplication.delete(TeacherPracticeAuditReviewedActivity.class.getSimpleName());
                    MyApplication.delete(TeacherPracticeAuditActivity.class.getSimpleName());
                    MyApplication.delete(TempletReportActivity.class.getSimpleName());

                }
            }
        });
    }

    @BindView(R.id.tv_comment_title)
    TextView CommentTitle;

    /**
     * Fetches the first page of up to 10 comments and joins them as "nickname:content" lines. The
     * remark is split on "</p>" and the comments are placed after the first paragraph. For
     * example, "<p>A</p><p>B</p>" with one comment "X:hi" becomes "<p>A\nX:hi\n </p><p>B". With no
     * comments, the checkbox and comment title are hidden.
     */
    public void postCommentList(int pageNum, final String info) {
        Map<String, Object> map = new HashMap<>();
        map.put("consultationId", id);
        map.put("pageNum", pageNum + "");
        map.put("pageSize", "10");
        map.put("userId", MyApplication.spUtil.get("account"));
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:8088/telephone-operator/consultation/consultationComment.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                DialogUtil.dismissLoading();
                Gson gson = new Gson();
                final InformationInfo commentInfo = gson.fromJson(result.toString(), InformationInfo.class);
                if (commentInfo.code.equals("0")) {
                    if (commentInfo.response != null) {

                        itemInfos = commentInfo.response.list;
                        final String[] parts = info.split("</p>");
                        String comment = "\n";
                        if (itemInfos != null && itemInfos.size() > 0) {
                            for (int i = 0; i < itemInfos.size(); i++) {
                                comment += itemInfos.get(i).nickname + ":" + itemInfos.get(i).content + "\n";
                            }
                            final String finalComment = comment;
                            richTextEditor.post(new Runnable() {
                                @Override
                                public void run() {
                                    richTextEditor.clearAllLayout();
                                    if (parts.length > 1) {
                                        htmlComment = parts[0] + finalComment + " </p>" + parts[1];
                                        showDataSync(parts[0] + finalComment + " </p>" + parts[1]);
                                    } else {
                                        htmlComment = parts[0] + finalComment;
                                        showDataSync(parts[0] + finalComment);
                                    }

                                }
                            });
                        } else {
                            cbSareComment.setVisibility(View.GONE);
                            CommentTitle.setVisibility(View.GONE);

                        }

                    }
                }
            }
        });
    }

    /**
     * Creates fresh adapters for all three levels and selects the first entry of each non-empty
     * list, setting its id. Adapters are attached even to empty levels, so later postContent(id,
     * type) responses can fill them. Only levels one and two get onItemClick here; level three
     * uses the tag listener set in initView.
     */
    private void seeting() {
        addSheardAdapter = new AddSheardAdapter(context, 1);
        addSheardAdapterTwo = new AddSheardAdapter(context, 2);
        addSheardAdapterThree = new TagSearchSheardAdapter(context, "3");
        if (oneList != null && oneList.size() > 0) {
            oneList.get(0).isOpen = true;
            oneLabelId = oneList.get(0).id;
            MyApplication.getIntance().changeType = oneList.get(0).id;
            recyclerViewOne.setAdapter(addSheardAdapter);
            addSheardAdapter.setDatas(oneList);
        }
        if (twoList != null && twoList.size() > 0) {
            llTwo.setVisibility(View.VISIBLE);
            twoList.get(0).isOpen = true;
            twoLabelId = twoList.get(0).id;
            recyclerViewTwo.setAdapter(addSheardAdapterTwo);
            addSheardAdapterTwo.setDatas(twoList);
        } else {
            recyclerViewTwo.setAdapter(addSheardAdapterTwo);
            llTwo.setVisibility(View.GONE);
        }
        if (threeList != null && threeList.size() > 0) {
            recyclerViewThree.setVisibility(View.VISIBLE);
            threeList.get(0).isOpen = true;
            threeLabelId = threeList.get(0).id;
            recyclerViewThree.setAdapter(addSheardAdapterThree);
            addSheardAdapterThree.onlyAddAll(threeList);
        } else {
            recyclerViewThree.setAdapter(addSheardAdapterThree);
            recyclerViewThree.setVisibility(View.GONE);
        }

        addSheardAdapter.setOnItemClickListener(this);
        addSheardAdapterTwo.setOnItemClickListener(this);
    }

    /**
     * Logs the finished task. For "102", the target id is sent as an empty string; otherwise it is
     * the record id. On success it sends the global "ref_Task" broadcast, unlike the local
     * broadcast used after sharing.
     */
    public void postSaveTask(String id, String taskTypeNew) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("taskChildId", MyApplication.getIntance().taskId);
        if (!TextUtils.isEmpty(taskTypeNew)) {
            map.put("type", taskTypeNew);
        } else {
            map.put("type", "17");
        }
        if (!TextUtils.isEmpty(type) && type.equals("102")) {
            map.put("targetId", "");
        } else {
            map.put("targetId", id);
        }

        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "https://api.example:9001/jt/taskTrain/addUserTaskLog", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                Gson gson = new Gson();
                TeamInfo teamInfo = gson.fromJson(result.toString(), TeamInfo.class);
                if (teamInfo.code.equals("0")) {
                    ToastUtil.showCompletedToast_Task(context, "任务已完成\n" + MyApplication.getIntance().taskTitle);
                    Intent intent = new Intent();
                    intent.setAction("ref_Task");
                    intent.putExtra("id", "3");
                    sendBroadcast(intent);
                }
            }
        });
    }

    /**
     * Uploads the local image at the given path under the "tempimage/" prefix. On success, path
     * plus objectKey is appended to listImgUrl and getEditData builds the HTML and, since the type
     * is "102", posts it. On failure the error is only logged, so nothing is posted.
     */
    private void netToAliyun(final String url) {
        AliyunUploadUtils.getInstance(this).uploadPhoto(url, "tempimage/", new AliUpLoadCallBack() {
            @Override
            public void onSuccess(String path, String bucketName, String objectKey) {
                LogUtil.i("RootPathimg      " + path + objectKey);
                List<String> listLog = new ArrayList<String>();
                listLog.add(path + objectKey);
                listImgUrl.add(path + objectKey);
                getEditData();
            }

            @Override
            public void onFailure(String request, OSSException error) {
                LogUtil.i("RootPathimg   fail " + error.toString());
            }
        });
    }
}
