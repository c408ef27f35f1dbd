/*
 * Installs one shared handler as the process-wide uncaught-exception handler and remembers the
 * handler it replaced. init must run before any crash, because uncaughtException uses the stored
 * context. On a crash it writes the stack trace to a file named by the time, then passes the
 * exception on.
 */
package com.ellavik.neiquan.personalins.receiver;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 未捕获的异常：把堆栈写进应用目录下 crash/ 的文件，再交给系统原来的处理器。
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "CrashHandler";
    private static CrashHandler instance;
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;

    public static CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    public void init(Context context) {
        // The application context is kept rather than the caller's, so the handler holds no
        // Activity.
        this.context = context.getApplicationContext();
        // Without this check, a second init would store this handler as the previous one and pass
        // each crash back to itself in an endless loop.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        File dir = new File(context.getExternalFilesDir(null), "crash");
        dir.mkdirs();
        String name = new SimpleDateFormat("yyyyMMdd-HHmmss").format(new Date()) + ".txt";
        try (PrintWriter out = new PrintWriter(new FileWriter(new File(dir, name)))) {
            ex.printStackTrace(out);
        } catch (IOException e) {
            Log.e(TAG, "crash log not written", e);
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
