// Stand-in for the Volcengine/Bytedance AppLog SDK (not served by the registry): analytics that records its set-up and reports nothing.
package com.bytedance.applog;

import android.content.Context;

public class AppLog {
    private static InitConfig config;
    private static boolean encryptAndCompress = true;
    private static boolean started;

    public static void setEncryptAndCompress(boolean enable) { encryptAndCompress = enable; }

    public static void init(Context context, InitConfig initConfig) { config = initConfig; }

    public static void start() { started = config != null; }

    public static boolean hasStarted() { return started; }
}
