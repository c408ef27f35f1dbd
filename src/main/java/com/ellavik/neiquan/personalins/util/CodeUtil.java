/*
 * Runs a 60-second resend countdown on a verification-code TextView, through one instance that is
 * created the first time it is asked for. startCodePlay stores the view, recolours it, replaces
 * any running scheduler and runs ScrollTask once a second. Each tick lowers the static second and
 * posts message 1, which shows the seconds left and disables clicks. Once second reaches 0, a tick
 * posts message 2, which calls stopCodePlay, makes the view clickable again and resets the count
 * to 60.
 */
package com.ellavik.neiquan.personalins.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.ellavik.neiquan.personalins.R;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class CodeUtil {
    private static CodeUtil codeUtil;
    private TextView code;
    /**
     * Static, so the remaining count can be read or reset from outside and outlives any one
     * countdown.
     */
    public static int second = 60;
    public static ScheduledExecutorService scheduledExecutorService;
    private Context context;

    private CodeUtil() {
    }

    public static CodeUtil getInstance() {
        if (codeUtil == null) {
            codeUtil = new CodeUtil();
        }
        return codeUtil;
    }

    public void startCodePlay(TextView code, Context context) {
        if (code != null) {
            this.code = code;
        }
        this.context = context;
        code.setTextColor(context.getResources().getColor(R.color.newviewcolor));
        // Stops the previous scheduler first, so two tasks never count down the same counter at
        // once.
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdown();
        }
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        scheduledExecutorService.scheduleAtFixedRate(new ScrollTask(), 1, 1, TimeUnit.SECONDS);
    }

    /**
     * Relies on code and context set by an earlier startCodePlay. It restores the original label
     * and colour and resets second to 60.
     */
    public void stopCodePlay() {
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdown();
            code.setText("获取验证码");
            code.setTextColor(context.getResources().getColor(R.color.newblue));
            second = 60;
        }
    }

    private Handler myhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (code != null) {
                        code.setText(second + "秒后重发");
                        code.setClickable(false);
                    }

                    break;
                case 2:
                    if (code != null) {
                        stopCodePlay();
                        code.setText("重新获取");
                        code.setClickable(true);
                        second = 60;

                    }
                    break;
                default:
                    break;
            }
        }
    };

    private class ScrollTask implements Runnable {
        @Override
        public void run() {
            synchronized (this) {
                if (second > 0) {
                    second--;
                    myhandler.sendEmptyMessage(1);
                } else {
                    myhandler.sendEmptyMessage(2);

                }
            }
        }
    }
}
