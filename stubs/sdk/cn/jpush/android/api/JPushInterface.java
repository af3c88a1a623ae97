// Stand-in for the JPush SDK (not served by the registry): push set-up that does nothing; no push arrives.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }
}
