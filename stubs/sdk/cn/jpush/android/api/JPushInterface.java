// Stand-in for the JPush SDK (not served by the registry): push set-up that records its settings; no push arrives.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static boolean debugMode;
    private static boolean initialized;

    public static void setDebugMode(boolean debug) { debugMode = debug; }

    public static void init(Context context) { initialized = true; }

    public static boolean isInitialized() { return initialized; }
}
