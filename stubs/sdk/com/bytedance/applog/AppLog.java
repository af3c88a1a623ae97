// Stand-in for the Volcengine/Bytedance AppLog SDK (not served by the registry): analytics that reports nothing.
package com.bytedance.applog;

import android.content.Context;

public class AppLog {
    public static void setEncryptAndCompress(boolean enable) {
    }

    public static void init(Context context, InitConfig config) {
    }

    public static void start() {
    }
}
