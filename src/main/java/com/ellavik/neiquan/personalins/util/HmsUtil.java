/*
 * Counts elapsed seconds on the main thread and shows them as zero-padded hours, minutes and
 * seconds in three TextViews; one shared instance keeps the count across stop and start.
 */
package com.ellavik.neiquan.personalins.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * 录音计时：每秒把累计的时、分、秒写进三个文字框。stopHms 暂停，再次 startHms 接着计，clear 归零。
 */
public class HmsUtil {
    private static HmsUtil instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int seconds;
    private TextView hour, minute, second;

    /**
     * Reposts itself every second while running, so the count advances by one per tick.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            seconds++;
            show();
            handler.postDelayed(this, 1000);
        }
    };

    public static HmsUtil getInstance() {
        if (instance == null) {
            instance = new HmsUtil();
        }
        return instance;
    }

    public void startHms(TextView hour, TextView minute, TextView second) {
        this.hour = hour;
        this.minute = minute;
        this.second = second;
        // Dropping any pending tick first keeps repeated starts from running two tick chains at
        // double speed.
        handler.removeCallbacks(tick);
        show();
        handler.postDelayed(tick, 1000);
    }

    public void stopHms() {
        handler.removeCallbacks(tick);
    }

    public void clear() {
        // Only resets the count; the TextViews keep their old text until the next show.
        seconds = 0;
    }

    private void show() {
        // Example: 3725 seconds shows 01, 02, 05; hours are not wrapped.
        hour.setText(String.format("%02d", seconds / 3600));
        minute.setText(String.format("%02d", seconds / 60 % 60));
        second.setText(String.format("%02d", seconds % 60));
    }
}
