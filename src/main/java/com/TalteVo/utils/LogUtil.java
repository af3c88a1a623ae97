package com.TalteVo.utils;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Logcat plus, on request, a line in the user log file (files/user_log.txt). */
public class LogUtil {

    private static final String TAG = "UserLog";

    /** Logs msg; when save is "true" it is also appended, with the time, to the user log file. */
    public static void saveUserLog(String msg, String save) {
        Log.i(TAG, msg);
        if (!"true".equals(save)) {
            return;
        }
        File file = new File(App.getInstance().getContext().getFilesDir(), "user_log.txt");
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(time + " " + msg + "\n");
        } catch (IOException e) {
            Log.e(TAG, "saveUserLog", e);
        }
    }
}
