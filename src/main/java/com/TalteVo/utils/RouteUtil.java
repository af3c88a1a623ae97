package com.TalteVo.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** Jumps to other apps. */
public class RouteUtil {

    /** Opens this app's page in the installed app store, if there is one. */
    public static void gotoAppStore(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }
}
