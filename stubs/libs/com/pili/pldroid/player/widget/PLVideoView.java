// Stand-in for PLDroidPlayer (com.pili.pldroid.player), the video player: a plain stand-in over
// android.widget.VideoView that keeps the listeners and the path.
// PLVideoView: plays a path or URL in a VideoView, shows the buffering indicator until it is
// prepared, hides the cover view once playback starts, and hands the player to a controller.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PLOnAudioFrameListener;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PLOnVideoFrameListener;

/**
 * Wraps an Android VideoView and forwards its prepare, completion and error events to the PL
 * listeners. It keeps the MediaPlayer from onPrepared, so looping and speed set before or after
 * preparing reach it. It also serves as the MediaPlayerControl handed to the controller.
 */
public class PLVideoView extends FrameLayout implements IMediaController.MediaPlayerControl {
    private final VideoView videoView;
    private MediaPlayer player;
    private PLOnPreparedListener onPreparedListener;
    private PLOnCompletionListener onCompletionListener;
    private PLOnErrorListener onErrorListener;
    private PLOnBufferingUpdateListener onBufferingUpdateListener;
    private PLOnVideoFrameListener onVideoFrameListener;
    private PLOnAudioFrameListener onAudioFrameListener;
    private IMediaController mediaController;
    private View bufferingIndicator;
    private View coverView;
    private String videoPath;
    private boolean looping;
    private float speed = 1f;
    private int bufferPercent;
    private long openTime;

    public PLVideoView(Context context) {
        this(context, null);
    }

    public PLVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                player = mp;
                mp.setLooping(looping);
                applySpeed();
                mp.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                    @Override
                    public void onBufferingUpdate(MediaPlayer mp, int percent) {
                        bufferPercent = percent;
                        if (onBufferingUpdateListener != null) {
                            onBufferingUpdateListener.onBufferingUpdate(percent);
                        }
                    }
                });
                // The indicator shows only from setVideoPath until the video is prepared or fails.
                // In this stub, stalls during playback never show it again, while the SDK also
                // shows it when playback rebuffers.
                setVisible(bufferingIndicator, false);
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared((int) (SystemClock.elapsedRealtime() - openTime));
                }
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion();
                }
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                setVisible(bufferingIndicator, false);
                if (onErrorListener != null) {
                    // Only -3 (when extra is MEDIA_ERROR_IO) or -2 ever reach the listener here,
                    // so seek and cache failures never arrive as -4 or -5, and the listener's
                    // return value is ignored.
                    onErrorListener.onError(extra == MediaPlayer.MEDIA_ERROR_IO ? -3 : -2);
                }
                return true;
            }
        });
    }

    private static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    private void applySpeed() {
        // Below API 23, or when the source rejects the params, the speed is silently not applied
        // in this stub.
        if (player != null && Build.VERSION.SDK_INT >= 23) {
            try {
                player.setPlaybackParams(new PlaybackParams().setSpeed(speed));
            } catch (RuntimeException e) {
                // the source cannot change speed
            }
        }
    }

    public void setVideoPath(String path) {
        videoPath = path;
        player = null;
        openTime = SystemClock.elapsedRealtime();
        setVisible(bufferingIndicator, true);
        videoView.setVideoPath(path);
    }

    public void setOnPreparedListener(PLOnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(PLOnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnBufferingUpdateListener(PLOnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    /** Kept only: VideoView gives no access to raw frames. */
    public void setOnVideoFrameListener(PLOnVideoFrameListener listener) {
        onVideoFrameListener = listener;
    }

    /** Kept only: VideoView gives no access to raw audio. */
    public void setOnAudioFrameListener(PLOnAudioFrameListener listener) {
        onAudioFrameListener = listener;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (player != null) {
            player.setLooping(looping);
        }
    }

    /** The speed is packed as numerator << 16 | denominator, e.g. 0x00020001 is 2x. */
    public void setPlaySpeed(int speed) {
        int num = speed >> 16;
        int den = speed & 0xFFFF;
        this.speed = den == 0 ? 1f : (float) num / den;
        applySpeed();
    }

    public void setBufferingIndicator(View view) {
        bufferingIndicator = view;
    }

    public void setCoverView(View view) {
        coverView = view;
    }

    public void setMediaController(IMediaController controller) {
        if (mediaController != null) {
            mediaController.hide();
        }
        mediaController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            controller.setAnchorView(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN && mediaController != null) {
            if (mediaController.isShowing()) {
                mediaController.hide();
            } else {
                mediaController.show();
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void start() {
        setVisible(coverView, false);
        videoView.start();
    }

    @Override
    public void pause() {
        videoView.pause();
    }

    public void stopPlayback() {
        videoView.stopPlayback();
        player = null;
    }

    @Override
    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    @Override
    public long getDuration() {
        return videoView.getDuration();
    }

    @Override
    public long getCurrentPosition() {
        return videoView.getCurrentPosition();
    }

    @Override
    public void seekTo(long pos) {
        videoView.seekTo((int) pos);
    }

    @Override
    public int getBufferPercentage() {
        return bufferPercent;
    }
}
