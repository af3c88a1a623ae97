/*
 * One shared crash logger. setCustomCrashHanler must run before any crash: it keeps the
 * application context, saves the handler already installed and puts itself in its place;
 * uncaughtException then writes the stack trace to a file and hands the exception on.
 */
package com.TalteVo.control.view;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes an uncaught exception to files/crash/crash-&lt;time&gt;.txt, then hands it on to the
 * handler that was installed before (which ends the process as usual).
 */
public class CustomCrashHandler implements Thread.UncaughtExceptionHandler {

    private static final CustomCrashHandler INSTANCE = new CustomCrashHandler();
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;

    public static CustomCrashHandler getInstance() {
        return INSTANCE;
    }

    public void setCustomCrashHanler(Context context) {
        // Keeping the application context avoids holding an activity for the life of the process.
        this.context = context.getApplicationContext();
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        File dir = new File(context.getFilesDir(), "crash");
        dir.mkdirs();
        String time = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.CHINA).format(new Date());
        try (PrintWriter out = new PrintWriter(new FileWriter(new File(dir, "crash-" + time + ".txt")))) {
            ex.printStackTrace(out);
        } catch (IOException e) {
            // A failed write is only logged, so the exception still reaches the saved handler.
            Log.e("CustomCrashHandler", "crash log not written", e);
        }
        // With no saved handler the method just returns.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
