// Stand-in for the Umeng share SDK (not served by the registry): platform keys and the FileProvider authority shares use for image files.
package com.umeng.socialize;

public class PlatformConfig {
    private static String weixinAppId;
    private static String sinaAppKey;
    private static String fileProvider;

    public static void setWeixin(String appId, String appSecret) { weixinAppId = appId; }

    public static void setWXFileProvider(String authority) { fileProvider = authority; }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) { sinaAppKey = appKey; }

    public static void setSinaFileProvider(String authority) { fileProvider = authority; }

    public static String getFileProvider() { return fileProvider; }
}
