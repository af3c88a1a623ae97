// Stand-in for the Umeng share SDK (not served by the registry): platform keys (unused: no platform is reached) and the FileProvider authority shares use for image files.
package com.umeng.socialize;

public class PlatformConfig {
    private static String fileProvider;

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setWXFileProvider(String authority) { fileProvider = authority; }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
    }

    public static void setSinaFileProvider(String authority) { fileProvider = authority; }

    public static String getFileProvider() { return fileProvider; }
}
