// Stand-in for the Umeng common SDK (not served by the registry): analytics set-up that records its settings and sends nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    private static String appKey;
    private static String channel;
    private static boolean logEnabled;
    private static boolean initialized;

    public static void preInit(Context context, String key, String channelName) {
        appKey = key;
        channel = channelName;
    }

    public static void setLogEnabled(boolean enabled) { logEnabled = enabled; }

    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
        appKey = key;
        channel = channelName;
        initialized = true;
    }

    public static boolean isInit() { return initialized; }
}
