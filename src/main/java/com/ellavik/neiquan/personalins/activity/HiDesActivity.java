/*
 * Shows one course's details and plays its videos. onCreate reads the course id from the intent,
 * sets up two vertical lists and posts the user account and course id as JSON. A successful
 * response with code "0" fills the title and HTML description, attaches the player listeners,
 * loads the first video of the first chapter, builds the media controller, fills the teacher and
 * chapter lists and loads the cover image. Taps switch between a description tab and a chapter
 * tab, toggle 1x and 2x speed, pause or resume through the cover, and stretch or restore the
 * player frame. Picking a chapter video moves the single checked flag to it and switches the
 * video. The cover is hidden a fixed delay after playback is prepared, and onDestroy cancels that
 * pending hide and stops playback.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.HiClassListGroupAdapter;
import com.ellavik.neiquan.personalins.adapter.HiTeacherListAdapter;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.util.GlideUtil;
import com.ellavik.neiquan.personalins.util.ScreenUtil;
import com.ellavik.neiquan.personalins.util.ToastUtil;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;
import com.ellavik.neiquan.personalins.widget.MediaController;
import com.pili.pldroid.player.PLOnAudioFrameListener;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PLOnVideoFrameListener;
import com.pili.pldroid.player.widget.PLVideoView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HiDesActivity extends BaseActivity implements HiClassListGroupAdapter.OnItemClickListener {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.recycleview_teach)
    RecyclerView recyclerViewTeach;
    @BindView(R.id.recycleview_class)
    RecyclerView recyclerViewClass;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.mealdetails_setmeal)
    TextView tvSetmeal;
    @BindView(R.id.mealdetails_training)
    TextView tvTraining;

    @BindView(R.id.tv_spech)
    TextView tvSpech;
    @BindView(R.id.iv_spech)
    ImageView ivSpech;
    @BindView(R.id.rl_class)
    RelativeLayout rlClass;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.scroll_layout)
    ScrollView scrollView;
    @BindView(R.id.imageview)
    ImageView imageView;
    @BindView(R.id.framelayout)
    FrameLayout framelayout;
    /**
     * Rebuilt by seetItem on each successful response; onItemClick uses it to redraw the checked
     * state.
     */
    private HiClassListGroupAdapter hiClassListGroupAdapter;
    private String TAG = "HiDesActivity";
    /**
     * True while 2x speed is selected through the spech control; flipped on every tap.
     */
    private boolean isSpech = false;
    /**
     * True while the player frame is stretched to near full screen; toggled by
     * onClickSwitchScreen.
     */
    private boolean isMax = false;
    private Context context = this;
    private Handler handler = new Handler();
    /**
     * Delay in milliseconds between prepare and hiding the cover: 5000 ms, or 5 seconds.
     */
    private int TIME = 5000;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_hi_des);
        ButterKnife.bind(this);
        // Must be read before initView, because getInfo sends it as courseId; it is null if the
        // activity was started without the "id" extra.
        id = getIntent().getStringExtra("id");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("课程详情");
        XRecyclerUtil.
                initRecyclerViewLinearNor(context, recyclerViewTeach, LinearLayoutManager.VERTICAL);
        XRecyclerUtil.
                initRecyclerViewLinearNor(context, recyclerViewClass, LinearLayoutManager.VERTICAL);
        // Runs after both lists have their layout managers, so the adapters set in the response
        // callback attach to lists that are ready.
        getInfo();
    }

    private String id;

    /**
     * Sends the request; all the screen setup happens in the success callback, so nothing below is
     * filled until the response arrives.
     */
    public void getInfo() {
        Map myParameterMap = new HashMap();
        myParameterMap.put("userId", MyApplication.spUtil.get("account"));
        myParameterMap.put("courseId", id);
        Gson gson = new Gson();
        // The map goes to a JSON string and then to a JSONObject for VolleyUtil.postJsonLis; if
        // parsing fails, the stack trace is printed and myJsonObject is not reassigned.
        String json = gson.toJson(myParameterMap);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:9001/jt/hiFinance/team/courseDetail", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                Gson gson = new Gson();
                TeamInfo teamInfo = gson.fromJson(response.toString(), TeamInfo.class);
                // Only code "0" with a non-null response updates the screen; any other reply
                // leaves it unchanged.
                if (teamInfo.code.equals("0")) {
                    if (teamInfo.response == null) {
                        return;
                    }
                    TeamInfo.UserTarget datas = teamInfo.response.data;
                    tvTitle.setText(datas.courseName);
                    if (!TextUtils.isEmpty(datas.courseDescription)) {
                        tvContent.setText(Html.fromHtml(datas.courseDescription));
                    }
                    // The loading view shows during buffering, and imageView serves as the player
                    // cover, which also receives the course cover image below.
                    mVideoView.setBufferingIndicator(loadingView);
                    mVideoView.setCoverView(imageView);
                    mVideoView.setOnBufferingUpdateListener(mOnBufferingUpdateListener);
                    mVideoView.setOnCompletionListener(mOnCompletionListener);
                    mVideoView.setOnErrorListener(mOnErrorListener);
                    mVideoView.setOnVideoFrameListener(mOnVideoFrameListener);
                    mVideoView.setOnAudioFrameListener(mOnAudioFrameListener);
                    // Only the first chapter's first video is loaded. Its isCheck flag is set
                    // before seetItem hands chapterList to the adapter, so the list opens with it
                    // selected.
                    if (datas.chapterList != null && datas.chapterList.size() > 0) {
                        if (datas.chapterList.get(0).videoList != null && datas.chapterList.get(0).videoList.size() > 0) {
                            mVideoView.setVideoPath(datas.chapterList.get(0).videoList.get(0).videoUrl);
                            datas.chapterList.get(0).videoList.get(0).isCheck = true;
                        }
                    }

                    // 是否循环播放，默认 false
                    mVideoView.setLooping(getIntent().getBooleanExtra("loop", false));
                    // Built as non-live because mIsLiveStreaming is false; its speed buttons go to
                    // mOnClickSpeedAdjustListener.
                    mMediaController = new MediaController(context, false, mIsLiveStreaming, mVideoView);
                    mMediaController.setOnClickSpeedAdjustListener(mOnClickSpeedAdjustListener);
                    mVideoView.setMediaController(mMediaController);
                    // When the player reports it is prepared, the cover is shown and its hide is
                    // scheduled.
                    mVideoView.setOnPreparedListener(mOnPreparedListener);

                    hiTeacherListAdapter = new HiTeacherListAdapter(context);
                    recyclerViewTeach.setAdapter(hiTeacherListAdapter);
                    hiTeacherListAdapter.setDatas(datas.teacherList);

                    // The adapter receives these same objects, so the isCheck changes made in
                    // onItemClick show up after notifyDataSetChanged.
                    chapterList = datas.chapterList;
                    seetItem();
                    // Skips the image load once the activity is finishing; backslashes are removed
                    // from the cover URL before it goes to Glide.
                    if (datas.courseCover != null && !isFinishing()) {
                        String coverUrl = datas.courseCover.replace("\\", "");
                        GlideUtil.glideImg(context, coverUrl, imageView);
                    }
                }
            }
        });
    }

    private List<TeamInfo.UserTarget> chapterList = new ArrayList<>();
    private HiTeacherListAdapter hiTeacherListAdapter;

    /**
     * Creates a new adapter on every call and registers this activity for its item clicks.
     */
    private void seetItem() {
        hiClassListGroupAdapter = new HiClassListGroupAdapter(context);
        recyclerViewClass.setAdapter(hiClassListGroupAdapter);
        hiClassListGroupAdapter.setDatas(chapterList);
        hiClassListGroupAdapter.setOnItemClickListener(this);
    }

    @OnClick({R.id.CoverView, R.id.mealdetails_setmeal, R.id.spech, R.id.mealdetails_training, R.id.title_back})
    public void onClick(View v) {
        switch (v.getId()) {
            // Description tab: shows the scroll view, hides the chapter layout and highlights this
            // tab while dimming the training tab.
            case R.id.mealdetails_setmeal:
                scrollView.setVisibility(View.VISIBLE);
                tvSetmeal.setTextColor(getResources().getColor(R.color.white));
                tvSetmeal.setBackgroundColor(getResources().getColor(R.color.color3b97fb));
                rlClass.setVisibility(View.GONE);
                tvTraining.setTextColor(getResources().getColor(R.color.color_666));
                tvTraining.setBackgroundColor(getResources().getColor(R.color.layout_bg));
                break;

            // Chapter tab: the mirror of the case above, except the inactive tab's background is
            // colore0f0ff here rather than layout_bg.
            case R.id.mealdetails_training:
                scrollView.setVisibility(View.GONE);
                rlClass.setVisibility(View.VISIBLE);

                tvTraining.setTextColor(getResources().getColor(R.color.white));
                tvTraining.setBackgroundColor(getResources().getColor(R.color.color3b97fb));
                tvSetmeal.setTextColor(getResources().getColor(R.color.color_666));
                tvSetmeal.setBackgroundColor(getResources().getColor(R.color.colore0f0ff));
                break;
            case R.id.spech:
                // At normal speed tvSpech shows no text and the icon is white; at 2x it reads
                // "x2.0" and both use color3b97fb.
                if (isSpech) {
                    // 1.0 倍速
                    mVideoView.setPlaySpeed(0x00010001);
                    isSpech = false;
                    tvSpech.setText("");
                    tvSpech.setTextColor(getResources().getColor(R.color.white));
                    ivSpech.setColorFilter(context.getResources().getColor(R.color.white));
                } else {
                    // 2.0 倍速
                    mVideoView.setPlaySpeed(0x00020001);
                    isSpech = true;
                    tvSpech.setText("x2.0");
                    tvSpech.setTextColor(getResources().getColor(R.color.color3b97fb));
                    ivSpech.setColorFilter(context.getResources().getColor(R.color.color3b97fb));
                }
                break;
            case R.id.title_back:
                finish();
                break;
            // Toggles playback. The icon shows the action of the next tap: play_shipin while
            // paused, stop_shipin while playing.
            case R.id.CoverView:
                if (mVideoView.isPlaying()) {
                    mVideoView.pause();
                    mCoverView.setImageDrawable(getResources().getDrawable(R.mipmap.play_shipin));
                } else {
                    mVideoView.start();
                    mCoverView.setImageDrawable(getResources().getDrawable(R.mipmap.stop_shipin));
                }

                break;
        }
    }

    /**
     * The context is cast to Activity, so passing any other Context throws ClassCastException.
     */
    public static void startIntent(Context context, String id) {
        Intent intent = new Intent(context, HiDesActivity.class);
        intent.putExtra("id", id);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Each byte is masked to 0..255, and then its high and low nibbles index the uppercase digit
     * table. For example, byte -1 becomes 0xFF and gives "FF", and 0x1F gives "1F". The output is
     * always twice the input length.
     */
    private String bytesToHex(byte[] bytes) {
        char[] hexArray = "0123456789ABCDEF".toCharArray();
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Either restores the player frame to 200 dp or stretches it to the screen height minus 40 dp;
     * the frame's parent must be a LinearLayout for the cast to work.
     */
    public void onClickSwitchScreen(View v) {

        if (isMax) {//当前是最大化
            isMax = false;
            mMediaController.setShowWindow(isMax, context);

            DisplayMetrics dm = getResources().getDisplayMetrics();
            int w_screen = dm.widthPixels;
            // At density 3.0 this is 200 × 3 + 0.5 = 600.5, truncated to 600 px.
            int h = dp2px(context, 200);
            LinearLayout.LayoutParams parames = (LinearLayout.LayoutParams) framelayout.getLayoutParams();
            parames.height = h;
            framelayout.setLayoutParams(parames);
        } else {//当前不是最大化
            isMax = true;
            mMediaController.setShowWindow(isMax, context);

            DisplayMetrics dm = getResources().getDisplayMetrics();
            int w_screen = dm.widthPixels;
            int h_screen = dm.heightPixels;
            LinearLayout.LayoutParams parames = (LinearLayout.LayoutParams) framelayout.getLayoutParams();
            parames.height = ScreenUtil.getScreenHeight(context) - dp2px(context, 40);
            framelayout.setLayoutParams(parames);
        }
    }

    /**
     * Multiplies by the display density and rounds to nearest by adding 0.5 before truncating. For
     * example, 40 at density 2.75 gives 110.5, stored as 110.
     */
    private int dp2px(Context context, float px) {
        final float scale =
                context.getResources().getDisplayMetrics().density;
        return (int) (px * scale + 0.5f);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending runnable keeps it from touching mCoverView after the activity is
        // destroyed.
        handler.removeCallbacks(runnable);
        mVideoView.stopPlayback();
    }


    /**
     * 播放状态回调
     */
    private PLOnErrorListener mOnErrorListener = new PLOnErrorListener() {
        @Override
        public boolean onError(int what) {
            Log.e(TAG, "Error happened, errorCode = " + what);
            switch (what) {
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

    private PLOnCompletionListener mOnCompletionListener = new PLOnCompletionListener() {
        @Override
        public void onCompletion() {
            Log.i(TAG, "Play Completed !");
            mCoverView.setImageDrawable(getResources().getDrawable(R.mipmap.play_shipin));
            mCoverView.setVisibility(View.VISIBLE);
            if (mIsLiveStreaming) {//直播
                return;
            }
            // 刷新进度
            mMediaController.refreshProgress();
        }
    };

    private PLOnBufferingUpdateListener mOnBufferingUpdateListener = new PLOnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(int precent) {
            Log.i(TAG, "onBufferingUpdate: " + precent);
        }
    };
    private PLOnVideoFrameListener mOnVideoFrameListener = new PLOnVideoFrameListener() {
        // Only format 2 is inspected. Bytes 19..22 are turned into hex and compared with the fixed
        // tag. On a match, bytes 23..30 are read as 16 hex digits for logging; for example, 00 00
        // 00 00 00 00 01 2C gives "000000000000012C", which is 300.
        @Override public void onVideoFrameAvailable(byte[] data, int size, int width, int height, int format, long ts) {
            Log.i(TAG, "onVideoFrameAvailable: " + size + ", " + width + " x " + height + ", " + format + ", " + ts);
            if (format == 2) {
                byte[] header = Arrays.copyOfRange(data, 19, 23);
                String headerStr = bytesToHex(header);
                if (headerStr.equals("74733634")) {
                    byte[] pts = Arrays.copyOfRange(data, 23, 31);
                    Long p = Long.valueOf(bytesToHex(pts), 16);
                    Log.i(TAG, " timestamp: " + p);
                }
            }
        }
    };

    private PLOnAudioFrameListener mOnAudioFrameListener = new PLOnAudioFrameListener() {
        @Override
        public void onAudioFrameAvailable(byte[] data, int size, int samplerate, int channels, int datawidth, long ts) {
            Log.i(TAG, "onAudioFrameAvailable: " + size + ", " + samplerate + ", " + channels + ", " + datawidth + ", " + ts);
        }
    };
    private MediaController mMediaController;
    /**
     * The normal and faster values are the same ones the spech toggle uses for 1.0x and 2.0x.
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
    private boolean mIsLiveStreaming = false;
    private PLOnPreparedListener mOnPreparedListener = new PLOnPreparedListener() {
        @Override
        public void onPrepared(int preparedTime) {
            // 显示封面，延时后隐藏
            mCoverView.setVisibility(View.VISIBLE);
            // The hide is scheduled on the shared handler, so onDestroy can cancel it through the
            // same runnable.
            handler.postDelayed(runnable, TIME);
        }
    };

    /**
     * Hides the cover after the TIME delay; it is cancelled in onDestroy.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            mCoverView.setVisibility(View.GONE);
        }
    };
    @BindView(R.id.VideoView)
    PLVideoView mVideoView;

    @BindView(R.id.CoverView)
    ImageView mCoverView;

    @BindView(R.id.LoadingView)
    View loadingView;

    @Override
    public void onItemClick(int position, int positionGin) {
        for (int i = 0; i < chapterList.size(); i++) {
            if (chapterList.get(i).videoList == null) {
                continue;
            }
            for (int j = 0; j < chapterList.get(i).videoList.size(); j++) {
                chapterList.get(i).videoList.get(j).isCheck = false;
            }
        }
        chapterList.get(positionGin).videoList.get(position).isCheck = true;
        mVideoView.setVideoPath(chapterList.get(positionGin).videoList.get(position).videoUrl);
        hiClassListGroupAdapter.notifyDataSetChanged();

    }
}
