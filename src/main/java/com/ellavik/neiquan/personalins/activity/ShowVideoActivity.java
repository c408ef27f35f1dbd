/*
 * Plays a video attached to the MessageInfo in the intent extra "msg". When the chosen path names
 * an existing file, it is handed to an external viewer and this screen closes; otherwise the path
 * is streamed in the PLVideoView with a MediaControllerBtm. Player callbacks drive a cover image:
 * preparation shows it and posts runnable through handler1 to hide it TIME milliseconds later, and
 * completion shows it again with a play icon and refreshes the controller. The error code decides
 * whether the screen stays open, and onDestroy cancels the pending hide and stops playback.
 */
package com.ellavik.neiquan.personalins.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.MessageInfo;
import com.ellavik.neiquan.personalins.util.ToastUtil;
import com.ellavik.neiquan.personalins.widget.MediaControllerBtm;
import com.pili.pldroid.player.PLOnAudioFrameListener;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PLOnVideoFrameListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.widget.PLVideoView;

import java.io.File;
import java.util.Arrays;

/**
 * 视频播放页面
 */
public class ShowVideoActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    private static final String TAG = "ShowVideoActivity";

    private PLVideoView mVideoView;
    private MediaControllerBtm mMediaController;
    private View loadingView;
    private ImageView mCoverView;
    /**
     * Never set to true in this class, so the controller is built for on-demand playback and
     * onCompletion always refreshes progress.
     */
    private boolean mIsLiveStreaming = false;
    /**
     * Holds the local copy when it exists, otherwise the remote URL; onCreate picks it.
     */
    private String localFilePath;

    /**
     * Created while the activity is built on the main thread, so runnable runs there and may
     * change mCoverView.
     */
    private Handler handler1 = new Handler();
    /**
     * Delay in milliseconds between onPrepared and hiding the cover, here 5000 ms.
     */
    private  int TIME = 5000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_show_video);

        mVideoView = (PLVideoView) findViewById(R.id.VideoView);
        loadingView = findViewById(R.id.LoadingView);
        mCoverView = (ImageView) findViewById(R.id.CoverView);

        back = (ImageView) findViewById(R.id.title_back);
        title = (TextView) findViewById(R.id.title_title);

        title.setText("视频");

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowVideoActivity.this.finish();
            }
        });

        MessageInfo msg = (MessageInfo) getIntent().getSerializableExtra("msg");

        // A missing body cannot be played, so the screen shows a toast and closes before any
        // player setup.
        final MessageInfo.ResponseInfoBean body = msg.getBody();
        if (body == null) {
            Toast.makeText(this, "Unsupported message body", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // localUrl wins only when it is non-empty and the file is still on disk; for example, a
        // localUrl whose file was deleted falls back to remoteUrl.
        if (!TextUtils.isEmpty(body.localUrl) && new File(body.localUrl).exists()) {
            localFilePath = body.localUrl;
        } else  {
            localFilePath = body.remoteUrl;
        }

        // An existing file goes to an external player; anything else, such as an http URL for
        // which File.exists is false, is streamed here.
        if (localFilePath != null && new File(localFilePath).exists() == true) {
            showLocalVideo(localFilePath);
        } else {
            // Only this branch registers the listeners and creates mMediaController, so the
            // callbacks below can rely on the controller existing.
            mVideoView.setBufferingIndicator(loadingView);
            mVideoView.setOnBufferingUpdateListener(mOnBufferingUpdateListener);
            mVideoView.setOnCompletionListener(mOnCompletionListener);
            mVideoView.setOnErrorListener(mOnErrorListener);
            mVideoView.setOnVideoFrameListener(mOnVideoFrameListener);
            mVideoView.setOnAudioFrameListener(mOnAudioFrameListener);
            mVideoView.setVideoPath(localFilePath);
            // Looping comes from the optional boolean extra "loop" and is off when the extra is
            // absent.
            mVideoView.setLooping(getIntent().getBooleanExtra("loop", false));
            // The controller's speed buttons report to mOnClickSpeedAdjustListener, which forwards
            // fixed values to setPlaySpeed.
            mMediaController = new MediaControllerBtm(this, false, mIsLiveStreaming);
            mMediaController.setOnClickSpeedAdjustListener(mOnClickSpeedAdjustListener);
            mVideoView.setMediaController(mMediaController);

            mVideoView.setOnPreparedListener(mOnPreparedListener);
            mVideoView.start();
            // Sets the stop icon now; onPrepared later makes the cover visible and runnable hides
            // it.
            mCoverView.setImageDrawable(getResources().getDrawable(R.mipmap.stop_shipin));
        }
    }

    private void showLocalVideo(String localPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The file URI is typed as video/mp4 so the system offers video players; this screen then
        // finishes, so going back returns to the caller rather than here.
        intent.setDataAndType(Uri.fromFile(new File(localPath)), "video/mp4");
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Closes directly, the same as the title back arrow.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending runnable keeps it from changing mCoverView after the screen is
        // destroyed.
        handler1.removeCallbacks(runnable);
        mVideoView.stopPlayback(); // 当接受到结束通知时应该调用 stopPlayback 释放占用的资源。
    }

    private PLOnBufferingUpdateListener mOnBufferingUpdateListener = new PLOnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(int percent) {
            Log.i(TAG, "onBufferingUpdate: " + percent);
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
            Log.i(TAG, "onVideoFrameAvailable: " + size + ", " + width + " x " + height + ", " + format + ", " + ts);
            // Only for format 2 frames whose bytes 19 to 22 hex-encode to the given marker are
            // bytes 23 to 30 read as a base-16 number and logged; the frame data itself is not
            // changed.
            if (format == 2 && bytesToHex(Arrays.copyOfRange(data, 19, 23)).equals("74733634")) {
                Log.i(TAG, " timestamp: " + Long.valueOf(bytesToHex(Arrays.copyOfRange(data, 23, 31)), 16));
            }
        }
    };

    private PLOnAudioFrameListener mOnAudioFrameListener = new PLOnAudioFrameListener() {
        @Override
        public void onAudioFrameAvailable(byte[] data, int size, int samplerate, int channels, int datawidth, long ts) {
            Log.i(TAG, "onAudioFrameAvailable: " + size + ", " + samplerate + ", " + channels + ", " + datawidth + ", " + ts);
        }
    };

    private MediaControllerBtm.OnClickSpeedAdjustListener mOnClickSpeedAdjustListener = new MediaControllerBtm.OnClickSpeedAdjustListener() {
        @Override
        public void onClickNormal() {
            // Each button maps to a fixed integer passed to setPlaySpeed, and the player
            // interprets it.
            mVideoView.setPlaySpeed(65537);
        }

        @Override
        public void onClickFaster() {
            mVideoView.setPlaySpeed(131073);
        }

        @Override
        public void onClickSlower() {
            mVideoView.setPlaySpeed(65538);
        }
    };

    private PLOnCompletionListener mOnCompletionListener = new PLOnCompletionListener() {
        @Override
        public void onCompletion() {
            Log.i(TAG, "Play Completed !");

            // At the end of playback the cover switches to the play icon and is shown again.
            mCoverView.setImageDrawable(getResources().getDrawable(R.mipmap.play_shipin));
            mCoverView.setVisibility(View.VISIBLE);

            if (!mIsLiveStreaming) {
                // mMediaController exists here because this listener is registered only in the
                // streaming branch of onCreate.
                mMediaController.refreshProgress();
            }
        }
    };

    private PLOnErrorListener mOnErrorListener = new PLOnErrorListener() {
        @Override
        public boolean onError(int errorCode) {
            Log.e(TAG, "Error happened, errorCode = " + errorCode);
            // ERROR_CODE_IO_ERROR only logs and returns false, leaving the page open.
            // ERROR_CODE_SEEK_FAILED shows a toast and returns true without closing.
            // ERROR_CODE_OPEN_FAILED, ERROR_CODE_CACHE_FAILED and any other code show a toast and
            // then fall through to finish().
            switch (errorCode) {
                case PLOnErrorListener.ERROR_CODE_IO_ERROR:
                    Log.e(TAG, "IO Error!");
                    return false;
                case PLOnErrorListener.ERROR_CODE_OPEN_FAILED:
                    ToastUtil.showTest(ShowVideoActivity.this, "failed to open player !");
                    break;
                case PLOnErrorListener.ERROR_CODE_SEEK_FAILED:
                    ToastUtil.showTest(ShowVideoActivity.this, "failed to seek !");
                    return true;
                case PLOnErrorListener.ERROR_CODE_CACHE_FAILED:
                    ToastUtil.showTest(ShowVideoActivity.this, "failed to cache url !");
                    break;
                default:
                    ToastUtil.showTest(ShowVideoActivity.this, "unknown error !");
                    break;
            }
            finish();
            return true;
        }
    };

    private PLOnPreparedListener mOnPreparedListener = new PLOnPreparedListener() {
        @Override
        public void onPrepared(int preparedTime) {
            mCoverView.setVisibility(View.VISIBLE);
            // Shows the cover once the player is ready and schedules runnable to hide it TIME ms
            // later.
            handler1.postDelayed(runnable,TIME);


        }
    };

    /**
     字节数组转16进制字符串
     */
    private String bytesToHex(byte[] bytes) {
        char[] hexArray = "0123456789ABCDEF".toCharArray();
        // The output is exactly twice the input length, and an empty array yields an empty string.
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            // Masking with 0xFF maps a negative byte into 0 to 255; for example, -1 becomes 255,
            // whose high nibble 15 and low nibble 15 give "FF", two uppercase characters per byte.
            int v = bytes[j] & 0xFF;

            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * 隐藏封面
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Runs on handler1's main-thread looper TIME ms after onPrepared posted it.
            mCoverView.setVisibility(View.GONE);
        }
    };

}
