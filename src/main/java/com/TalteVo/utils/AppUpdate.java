package com.TalteVo.utils;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.util.Log;

import com.fenbenia.basic.AppLog;
import com.fenbenia.basic.utils.SysUtil;

import java.io.File;

/**
 * Finishes an update that an earlier session downloaded: the version dialog saves the new APK as
 * "<apk folder>/<version name>.apk". Off the main thread, the newest such file whose version is above the
 * installed one is handed to the installer.
 */
public class AppUpdate {
    private final Activity activity;

    public AppUpdate(Activity activity) {
        this.activity = activity;
    }

    public void startUpdateAsy(String from) {
        new Thread(() -> {
            File newest = null;
            int newestCode = 0;
            try {
                PackageInfo pi = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                newestCode = pi.versionCode;
            } catch (Exception e) {
                Log.e("AppUpdate", from + ": " + e);
                return;
            }
            File[] files = new File(AppLog.apkPath(activity.getApplicationContext())).listFiles();
            for (File file : files == null ? new File[0] : files) {
                String name = file.getName();
                if (!name.endsWith(".apk")) continue;
                try {
                    // Same reading as MainActivity's check: "1.8.2" is version 182.
                    int code = Integer.parseInt(name.substring(0, name.length() - 4).replace(".", ""));
                    if (code > newestCode) {
                        newestCode = code;
                        newest = file;
                    }
                } catch (NumberFormatException ignored) {
                }
            }
            if (newest != null) {
                File apk = newest;
                Log.i("AppUpdate", from + ": installing " + apk.getName());
                activity.runOnUiThread(() -> SysUtil.installApp(activity, apk));
            }
        }).start();
    }
}
