/*
 * Shows playback controls in a non-focusable PopupWindow that sits on the bottom edge of the
 * anchor view. show() opens the popup and restarts a once-a-second progress refresh. While
 * playing, it also schedules hide() after SHOW_TIMEOUT. hide() closes the popup unless the seek
 * bar is held, and any dismissal removes both queued runnables. Buttons and the seek bar act on
 * the MediaPlayerControl given to setMediaPlayer, and each one calls show() again, which resets
 * the hide timer.
 */
package com.ellavik.neiquan.personalins.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ellavik.neiquan.personalins.R;
import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.widget.PLVideoView;

import java.util.Locale;

/**
 * 视频播放控制条：浮在视频区域底部的弹窗，含播放/暂停、当前时间、进度条、总时长、倍速切换和全屏按钮。
 * 全屏按钮调用所在页面的 onClickSwitchScreen(View)。点视频显示、再点隐藏，播放中 3 秒无操作自动隐藏。
 * 直播（disableProgress 为 true）时不显示进度条和时间。
 */
public class MediaController extends FrameLayout implements IMediaController {
    /**
     * Milliseconds before the bar hides itself; only scheduled while the player is playing.
     */
    private static final int SHOW_TIMEOUT = 3000;
    /**
     * Index order matches the listener calls: 0 normal, 1 faster, 2 slower. speedIndex starts at
     * 0, so the first tap moves to "2.0X".
     */
    private static final String[] SPEEDS = {"1.0X", "2.0X", "0.5X"};

    private final boolean disableProgress;
    private final PopupWindow window;
    private final ImageView pauseButton;
    private final SeekBar progress;
    private final TextView currentTime;
    private final TextView endTime;
    private final TextView speedButton;
    private final TextView switchButton;
    /**
     * Bound to the main looper, so both runnables touch views on the UI thread whoever calls
     * show().
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayerControl player;
    private View anchor;
    private OnClickSpeedAdjustListener onClickSpeedAdjustListener;
    /**
     * True while the user holds the seek bar; hide() then does nothing and refreshProgress does
     * not move the thumb out from under the finger.
     */
    private boolean dragging;
    private int speedIndex;

    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    /**
     * Reposts itself every second only while the popup is open; a dismissal also removes any
     * pending post.
     */
    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            refreshProgress();
            if (window.isShowing()) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * @param useFastForward  是否显示快进快退（本控制条不提供，保留参数）
     * @param disableProgress 直播时为 true：不显示进度
     */
    public MediaController(Context context, boolean useFastForward, boolean disableProgress) {
        super(context);
        this.disableProgress = disableProgress;
        LayoutInflater.from(context).inflate(R.layout.widget_media_controller, this);
        pauseButton = (ImageView) findViewById(R.id.mc_pause);
        progress = (SeekBar) findViewById(R.id.mc_progress);
        currentTime = (TextView) findViewById(R.id.mc_current_time);
        endTime = (TextView) findViewById(R.id.mc_end_time);
        speedButton = (TextView) findViewById(R.id.mc_speed);
        switchButton = (TextView) findViewById(R.id.mc_switch);
        if (disableProgress) {
            // INVISIBLE keeps the seek bar's space in the layout, while the two time labels are
            // removed entirely.
            progress.setVisibility(INVISIBLE);
            currentTime.setVisibility(GONE);
            endTime.setVisibility(GONE);
        }
        // The seek bar works in thousandths of the duration; both seeking and refreshProgress
        // scale by 1000.
        progress.setMax(1000);
        pauseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player == null) {
                    return;
                }
                if (player.isPlaying()) {
                    player.pause();
                } else {
                    player.start();
                }
                // The icon changes after the toggle; show() then arms the hide timer only if
                // playback is now running, so a paused bar stays up.
                updatePausePlay();
                show();
            }
        });
        speedButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cycles 0, 1, 2, 0; the label always changes, even when no listener is set.
                speedIndex = (speedIndex + 1) % SPEEDS.length;
                speedButton.setText(SPEEDS[speedIndex]);
                if (onClickSpeedAdjustListener != null) {
                    if (speedIndex == 0) {
                        onClickSpeedAdjustListener.onClickNormal();
                    } else if (speedIndex == 1) {
                        onClickSpeedAdjustListener.onClickFaster();
                    } else {
                        onClickSpeedAdjustListener.onClickSlower();
                    }
                }
                show();
            }
        });
        progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
                if (fromUser && player != null) {
                    // Example: a 200000 ms duration with value 250 seeks to 50000 ms. This runs on
                    // every user move, not only on release.
                    long position = player.getDuration() * value / 1000L;
                    player.seekTo(position);
                    currentTime.setText(formatTime(position));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                dragging = true;
                // Cancels a pending hide so the bar stays while the thumb is held; the show() call
                // on release arms it again.
                handler.removeCallbacks(hideRunnable);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                dragging = false;
                show();
            }
        });
        window = new PopupWindow(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Non-focusable, so the popup does not take focus away from the page beneath it.
        window.setFocusable(false);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Clearing both runnables on any dismissal stops them from firing for a bar that
                // is no longer shown.
                handler.removeCallbacks(hideRunnable);
                handler.removeCallbacks(progressRunnable);
            }
        });
    }

    /** 同上，并直接以该播放视图为控制对象和定位依据。 */
    public MediaController(Context context, boolean useFastForward, boolean disableProgress, PLVideoView videoView) {
        // The player is set before the anchor, so the icon is already right when the anchor's
        // layout listener first runs.
        this(context, useFastForward, disableProgress);
        setMediaPlayer(videoView);
        setAnchorView(videoView);
    }

    public void setOnClickSpeedAdjustListener(OnClickSpeedAdjustListener listener) {
        this.onClickSpeedAdjustListener = listener;
    }

    /** 控制条所在的弹窗。 */
    public PopupWindow getWindow_2() {
        return window;
    }

    /** 页面进入（isMax 为 true）或退出全屏后调用，更新全屏按钮的文字；控制条随视频区域的新尺寸重新定位。 */
    public void setShowWindow(boolean isMax, Context context) {
        switchButton.setText(isMax ? "退出全屏" : "全屏");
    }

    @Override
    public void setMediaPlayer(MediaPlayerControl player) {
        this.player = player;
        updatePausePlay();
    }

    @Override
    public void setAnchorView(View view) {
        // A repeated call with the same view returns early, so the layout listener is not added
        // twice to one view.
        if (anchor == view) {
            return;
        }
        anchor = view;
        view.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                // When the video area changes size or place, the open popup moves to its new
                // bottom edge and width; -1 leaves the popup's height as it is.
                if (window.isShowing()) {
                    int[] xy = position();
                    window.update(xy[0], xy[1], anchor.getWidth(), -1);
                }
            }
        });
    }

    @Override
    public void show() {
        // A null window token means the anchor is not attached to a window, and a popup cannot be
        // shown against it then.
        if (anchor == null || anchor.getWindowToken() == null) {
            return;
        }
        // Width and position are set only when opening; while the popup is open, the layout
        // listener keeps it in place.
        if (!window.isShowing()) {
            window.setWidth(anchor.getWidth());
            int[] xy = position();
            window.showAtLocation(anchor, Gravity.NO_GRAVITY, xy[0], xy[1]);
        }
        updatePausePlay();
        // Removing before posting keeps a single refresh chain however often show() is called,
        // instead of stacking duplicates.
        handler.removeCallbacks(progressRunnable);
        handler.post(progressRunnable);
        handler.removeCallbacks(hideRunnable);
        // With a paused or missing player no hide is scheduled, so the bar stays until something
        // calls hide().
        if (player != null && player.isPlaying()) {
            handler.postDelayed(hideRunnable, SHOW_TIMEOUT);
        }
    }

    /** 控制条左上角的屏幕坐标：贴在视频区域底部。 */
    private int[] position() {
        int[] xy = new int[2];
        anchor.getLocationOnScreen(xy);
        // Measures the bar at the anchor's width with free height to learn its own height before
        // it is shown. Example: anchor top at screen y 300, anchor 600 tall, bar 120 tall gives a
        // bar top of 780.
        measure(MeasureSpec.makeMeasureSpec(anchor.getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        xy[1] += anchor.getHeight() - getMeasuredHeight();
        return xy;
    }

    @Override
    public void hide() {
        // While dragging nothing is dismissed; the hide timer was already removed when the drag
        // began.
        if (window.isShowing() && !dragging) {
            window.dismiss();
        }
    }

    @Override
    public boolean isShowing() {
        return window.isShowing();
    }

    /** 按播放器当前位置刷新进度条、时间和播放按钮（播放结束时由页面调用）。 */
    public void refreshProgress() {
        // The play/pause icon is updated first, so it stays right even for live streams, with no
        // player, or during a drag.
        updatePausePlay();
        if (player == null || disableProgress || dragging) {
            return;
        }
        long position = player.getCurrentPosition();
        long duration = player.getDuration();
        // Skipped until the duration is known, which avoids dividing by zero. Example: 30000 of
        // 120000 ms gives 250.
        if (duration > 0) {
            progress.setProgress((int) (1000L * position / duration));
        }
        // The buffer percentage (0 to 100) times 10 fits the same 0 to 1000 scale as the main
        // progress.
        progress.setSecondaryProgress(player.getBufferPercentage() * 10);
        currentTime.setText(formatTime(position));
        endTime.setText(formatTime(duration));
    }

    private void updatePausePlay() {
        boolean playing = player != null && player.isPlaying();
        pauseButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    private static String formatTime(long ms) {
        // Negative times count as 0. Example: 3723000 ms gives "1:02:03", and 65000 ms gives
        // "01:05".
        long seconds = Math.max(0, ms) / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** 倍速按钮依次切换 1.0X、2.0X、0.5X 时的回调。 */
    public interface OnClickSpeedAdjustListener {
        void onClickNormal();

        void onClickFaster();

        void onClickSlower();
    }
}
