/*
 * Shows one help or feedback item, either as a web page or, for type "2", as a video with a title
 * and text. onCreate reads the type extra written by startIntent and picks a path. Type "2" calls
 * postHead, which posts the account and item id as JSON and, on a success code, reveals the video
 * block and sets up PLVideoView with the listener fields. Other types call settingContent, which
 * sets up the WebView and loads a URL built from the id, account and token. Preparing the video
 * shows the cover and schedules its hiding through handler1; onDestroy cancels that and stops
 * playback.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.hubert.guide.util.LogUtil;
import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.TopicInfo;
import com.ellavik.neiquan.personalins.util.DialogUtil;
import com.ellavik.neiquan.personalins.util.PixelUtil;
import com.ellavik.neiquan.personalins.util.ScreenUtil;
import com.ellavik.neiquan.personalins.util.ToastUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;
import com.ellavik.neiquan.personalins.widget.MediaController;
import com.pili.pldroid.player.PLOnAudioFrameListener;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PLOnVideoFrameListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.widget.PLVideoView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UsingHelpInfoActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.rl_video)
    LinearLayout rlVideo;
    @BindView(R.id.VideoView)
    PLVideoView mVideoView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.LoadingView)
    View loadingView;
    @BindView(R.id.imageview)
    ImageView imageView;
    @BindView(R.id.CoverView)
    ImageView mCoverView;
    @BindView(R.id.framelayout)
    FrameLayout framelayout;

    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    @BindView(R.id.spech)
    LinearLayout llSpech;
    @BindView(R.id.iv_spech)
    ImageView ivSpech;
    @BindView(R.id.tv_spech)
    TextView tvSpech;
    /**
     * Extra keys written by startIntent; onCreate reads the type with the same literal "type", so
     * both must stay equal.
     */
    private static final String TYPE = "type";
    private static final String NAME = "name";
    private String TAG = "UsingHelpInfoActivity";
    private String type;
    /**
     * True while the speed toggle is at 2x; flipped only by the spech case in onClick.
     */
    private boolean isSpech = false;
    private Context context = this;
    /**
     * True while the video frame is stretched to screen height; flipped only by
     * onClickSwitchScreen.
     */
    private boolean isMax = false;
    private MediaController mMediaController;
    /**
     * Never set to true here, so the media controller is built for on-demand playback and
     * onCompletion always refreshes progress.
     */
    private boolean mIsLiveStreaming = false;
    /**
     * Runs runnable TIME milliseconds (5000) after the video is prepared, hiding the cover view.
     */
    private Handler handler1 = new Handler();
    private int TIME = 5000;
    /**
     * URL that settingContent loads; it is set only when type is non-empty, which onCreate checks
     * before calling settingContent.
     */
    private String html;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_help_info);
        ButterKnife.bind(this);

        type = getIntent().getStringExtra("type");
        initView();

        // An empty or missing type loads nothing: no page and no video.
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("2")) {
                postHead();
            } else if (type.equals("feedback")) {
                title.setText("反馈详情");
                settingContent();
            } else {
                settingContent();
            }
        }
    }

    public void postHead() {
        // The raw map goes through Gson to a JSON string, then into myJsonObject, which is the
        // body of the POST; if that parse fails, the trace is printed and myJsonObject keeps its
        // earlier value.
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("id", getIntent().getStringExtra(NAME));
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://app.example:8088/telephone-operator/help/queryQaInfo.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TopicInfo topicInfo = new Gson().fromJson(response.toString(), TopicInfo.class);
                // Only code "0" fills the views and starts loading; any other code leaves the
                // layout as inflated with nothing loaded.
                if (topicInfo.code.equals("0")) {
                    rlVideo.setVisibility(View.VISIBLE);
                    tvContent.setText(topicInfo.response.content);
                    tvTitle.setText(topicInfo.response.title);
                    webview.setVisibility(View.GONE);
                    // Indicator and cover are attached before the path is set, so they are in
                    // place while the first buffering happens.
                    mVideoView.setBufferingIndicator(loadingView);
                    mVideoView.setCoverView(imageView);
                    //listeners
                    mVideoView.setOnBufferingUpdateListener(mOnBufferingUpdateListener);
                    mVideoView.setOnCompletionListener(mOnCompletionListener);
                    mVideoView.setOnErrorListener(mOnErrorListener);
                    mVideoView.setOnVideoFrameListener(mOnVideoFrameListener);
                    mVideoView.setOnAudioFrameListener(mOnAudioFrameListener);
                    mVideoView.setVideoPath(topicInfo.response.videoUrl);
                    // "loop" defaults to false, and startIntent never sets it.
                    mVideoView.setLooping(getIntent().getBooleanExtra("loop", false));
                    mMediaController = new MediaController(context, false, mIsLiveStreaming);
                    mMediaController.setOnClickSpeedAdjustListener(mOnClickSpeedAdjustListener);
                    mVideoView.setMediaController(mMediaController);
                    // Registered last; onPrepared shows the cover view and starts the 5 s timer.
                    mVideoView.setOnPreparedListener(mOnPreparedListener);
                }

            }

        });
    }

    private void settingContent() {
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Math.min keeps substring in range, so a URL shorter than 18 characters is logged
                // whole.
                Log.d("tag", "url===" + url + "u==" + url.substring(0, Math.min(18, url.length())));

                // Any URL containing "@@@" returns true, so the WebView does not navigate to it;
                // other URLs get the default handling.
                if (url.contains("@@@")) {
                    String[] split = url.split("@@@");
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }

                return true;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                LogUtil.i("========onPageFinished==========");
                super.onPageFinished(view, url);

                LogUtil.i("========superonPageFinished==========");
                // Closes the loading dialog once the page has finished, whichever of the three
                // endpoints was loaded.
                DialogUtil.dismissLoading();
            }
        });
        WebSettings settings = webview.getSettings();
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(false);

        settings.setLoadWithOverviewMode(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        //开启JavaScript支持
        settings.setJavaScriptEnabled(true);

        settings.setGeolocationEnabled(true);
        // The endpoint depends on type; id comes from the NAME extra, and account and token from
        // spUtil, joined into the query string without encoding. For example, id 7 with account a1
        // gives ...?id=7&account=a1&token=....
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("2")) {
                html = "https://app.example:8088/telephone-operator/help/queryQaInfo.do" + "?id=" + getIntent().getStringExtra(NAME) + "&account=" + MyApplication.spUtil.get("account") + "&token=" + MyApplication.spUtil.get("token");
            } else if (type.equals("feedback")) {
                html = "https://app.example:8088/telephone-operator/help/useFeedbackInfo.do" + "?id=" + getIntent().getStringExtra(NAME) + "&account=" + MyApplication.spUtil.get("account") + "&token=" + MyApplication.spUtil.get("token");
            } else {
                html = "https://app.example:8088/telephone-operator/help/useHelpInfo.do" + "?id=" + getIntent().getStringExtra(NAME) + "&account=" + MyApplication.spUtil.get("account") + "&token=" + MyApplication.spUtil.get("token");
            }

        }
        webview.loadUrl(html);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webview != null) {
            webview.stopLoading();
            webview.destroy();
        }
        // Cancels the pending cover hide so runnable does not run after the activity is gone.
        handler1.removeCallbacks(runnable);
        mVideoView.stopPlayback();
    }

    @OnClick({R.id.title_back, R.id.CoverView, R.id.spech})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.CoverView:
                // Tap toggles play and pause; the icon swaps to match the new state: play icon
                // while paused, stop icon while playing.
                if (mVideoView.isPlaying()) {
                    mVideoView.pause();
                    mCoverView.setImageDrawable(getResources().getDrawable(R.mipmap.play_shipin));
                } else {
                    mVideoView.start();
                    mCoverView.setImageDrawable(getResources().getDrawable(R.mipmap.stop_shipin));
                }
                break;
            case R.id.spech:
                // Toggles between 1x and 2x; at 1x the label is emptied and the label and icon
                // turn white, at 2x they show "x2.0" in the highlight color.
                if (isSpech) {
                    // 1x
                    mVideoView.setPlaySpeed(65537);
                    isSpech = false;
                    tvSpech.setText("");
                    tvSpech.setTextColor(getResources().getColor(R.color.white));
                    ivSpech.setColorFilter(context.getResources().getColor(R.color.white));
                } else {
                    // 2x
                    mVideoView.setPlaySpeed(131073);
                    isSpech = true;
                    tvSpech.setText("x2.0");
                    tvSpech.setTextColor(getResources().getColor(R.color.color3b97fb));
                    ivSpech.setColorFilter(context.getResources().getColor(R.color.color3b97fb));
                }
                break;
        }
    }

    /**
     * context must be an Activity; any other Context fails the cast with ClassCastException.
     */
    public static void startIntent(Context context, String type, String name) {
        Intent intent = new Intent(context, UsingHelpInfoActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(NAME, name);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Cache, open and unknown errors show a toast and then close the activity. IO errors only log
     * and return false. Seek failures toast and return true while the activity stays open.
     */
    private PLOnErrorListener mOnErrorListener = new PLOnErrorListener() {
        @Override
        public boolean onError(int errorCode) {
            Log.e(TAG, "Error happened, errorCode = " + errorCode);
            switch (errorCode) {
                case PLOnErrorListener.ERROR_CODE_CACHE_FAILED:
                    ToastUtil.showTest(context, "failed to cache url !");
                    break;
                case PLOnErrorListener.ERROR_CODE_IO_ERROR:
                    Log.e(TAG, "IO Error!");
                    return false;
                case PLOnErrorListener.ERROR_CODE_OPEN_FAILED:
                    ToastUtil.showTest(context, "failed to open player !");
                    break;
                case PLOnErrorListener.ERROR_CODE_SEEK_FAILED:
                    ToastUtil.showTest(context, "failed to seek !");
                    return true;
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
            // mIsLiveStreaming is always false here, so completion always refreshes the
            // controller's progress.
            if (!mIsLiveStreaming) {
                mMediaController.refreshProgress();
            }
        }
    };

    private PLOnBufferingUpdateListener mOnBufferingUpdateListener = new PLOnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(int precent) {
            Log.i(TAG, "onBufferingUpdate: " + precent);
        }
    };

    private PLOnVideoSizeChangedListener mOnVideoSizeChangedListener = new PLOnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(int width, int height) {
            Log.i(TAG, "onVideoSizeChanged: width = " + width + ", height = " + height);
        }
    };

    private PLOnVideoFrameListener mOnVideoFrameListener = new PLOnVideoFrameListener() {
        @Override
        public void onVideoFrameAvailable(byte[] data, int size, int width, int height, int format, long ts) {
            Log.i(TAG, "onVideoFrameAvailable: " + size + ", " + width + " x " +
                    height + ", " + format + ", " + ts);
            // For format 2, bytes 19 to 22 are turned into hex and compared with a fixed string;
            // on a match, bytes 23 to 30 are read as one base-16 long and logged. A frame shorter
            // than 19 bytes makes copyOfRange throw.
            if (format == 2 &&
                    bytesToHex(Arrays.copyOfRange(data, 19, 23)).equals("74733634")) {
                Log.i(TAG, " timestamp: " +
                        Long.valueOf(bytesToHex(Arrays.copyOfRange(data, 23, 31)), 16));
            }
        }
    };

    private PLOnAudioFrameListener mOnAudioFrameListener = new PLOnAudioFrameListener() {
        @Override
        public void onAudioFrameAvailable(byte[] data, int size, int samplerate, int channel, int format, long ts) {
            Log.i(TAG, "onAudioFrameAvailable: " + size + ", " + samplerate + ", " +
                    channel + ", " + format + ", " + ts);
        }
    };
    /**
     * Driven by the controller's speed buttons; it changes the speed but leaves isSpech and the
     * spech label unchanged.
     */
    private MediaController.OnClickSpeedAdjustListener mOnClickSpeedAdjustListener = new MediaController.OnClickSpeedAdjustListener() {
        @Override
        public void onClickNormal() {
            // 1x
            mVideoView.setPlaySpeed(65537);
        }

        @Override
        public void onClickFaster() {
            // 2x
            mVideoView.setPlaySpeed(131073);
        }

        @Override
        public void onClickSlower() {
            // 0.5x
            mVideoView.setPlaySpeed(65538);
        }
    };

    private PLOnPreparedListener mOnPreparedListener = new PLOnPreparedListener() {
        @Override
        public void onPrepared(int preparedTime) {
            // The cover is shown as soon as playback is ready and hidden by runnable TIME
            // milliseconds later.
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
     * Each byte gives two uppercase hex digits, high nibble first; & 0xFF turns negative bytes
     * into 0 to 255. For example, byte -85 becomes 171, 171 >>> 4 = 10 gives 'A' and 171 & 0x0F =
     * 11 gives 'B', so the result is "AB". An empty array gives "".
     */
    private String bytesToHex(byte[] bytes) {
        char[] hexArray = "0123456789ABCDEF".toCharArray();
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; ++j) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Each call flips isMax and tells the controller. Leaving full size sets the frame height to
     * 200dp; entering it sets the height to ScreenUtil's screen height. The width is not changed.
     */
    public void onClickSwitchScreen(View view) {
        if (isMax) {
            isMax = false;
            mMediaController.setShowWindow(isMax, context);
            DisplayMetrics dm = getResources().getDisplayMetrics();
            int width = dm.widthPixels;
            int height = PixelUtil.dp2px(context, 200.0F);

            // The cast needs framelayout's parent to be a LinearLayout, or it throws
            // ClassCastException.
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) framelayout.getLayoutParams();
            // 控件的高强制设成200dp
            linearParams.height = height;
            // 使设置好的布局参数应用到控件framelayout上
            framelayout.setLayoutParams(linearParams);
        } else {
            isMax = true;
            mMediaController.setShowWindow(isMax, context);
            DisplayMetrics dm = getResources().getDisplayMetrics();
            int width = dm.widthPixels;
            int height = dm.heightPixels;
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) framelayout.getLayoutParams();
            // 控件的高设成屏幕高度
            linearParams.height = ScreenUtil.getScreenHeight(context);
            // 使设置好的布局参数应用到控件framelayout上
            framelayout.setLayoutParams(linearParams);
        }
    }
}
