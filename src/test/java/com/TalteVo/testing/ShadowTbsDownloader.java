package com.TalteVo.testing;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The X5 web core's downloader (QbSdk.initX5Environment asks it whether to fetch the core from its maker's
 * servers) answers "no download", as it does by itself on x86 devices. On Arm it went on in its own thread, whose
 * prefs write could outlive a test and lock up the next one; no job rests on the core (the pages draw with the
 * framework WebView here).
 */
@Implements(className = "com.tencent.smtt.sdk.TbsDownloader", isInAndroidSdk = false)
public class ShadowTbsDownloader {
    @Implementation
    public static boolean needDownload(Context context, boolean isQuery, boolean forDecoupleCore, boolean isSilent,
            com.tencent.smtt.sdk.TbsDownloader.TbsDownloaderCallback callback) {
        return false;
    }
}
