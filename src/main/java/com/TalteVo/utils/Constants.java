package com.TalteVo.utils;

/**
 * App-wide settings and the last known position. The backend and the H5 pages are served on this
 * machine: NEWURL is a host root ending in "/" (paths are sent both as "api/..." and "/api/..."),
 * the H5 origins have no trailing slash.
 */
public class Constants {

    /** The backend's origin; the system property taltevo.backend.port picks another port on this machine. */
    private static final String HOST = "http://localhost:" + System.getProperty("taltevo.backend.port", "8090");
    public static final String NEWURL = HOST + "/";
    public static final String H5_URL = HOST;
    public static final String H5_NEW_URL = HOST;
    public static final String HOME_ACT_H5 = HOST;
    /** Official message page; the id and "&access_token=..." are appended (OfficialNewsActivity). */
    public static final String WEBVIEWURL = HOST + "/new-h5/pages/official/detail?id=";

    /** The AI voice socket (WebsocketClient, WsClient). */
    public static final String AI_SOCKET_URL = "ws://localhost:9287";

    public static final boolean DEBUG = false;

    public static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";
    public static final String WEIXIN_APP_SECRET = "YOUR_WEIXIN_APP_SECRET";
    /** Original id of the WeChat mini program that shares open. */
    public static final String WEIXIN_SMALL_PROJECT_ID = "YOUR_WEIXIN_MINI_PROGRAM_ID";
    public static final String BUGLYID = "YOUR_BUGLY_APP_ID";

    /** Set to 1 once a login has completed. */
    public static int errorCode;

    /** AI assistant switch and version, from /api/system/config. */
    public static boolean aiOpen;
    public static int aiVersion;

    public static void setAiOpen(boolean open) {
        aiOpen = open;
    }

    public static void setAiVersion(int version) {
        aiVersion = version;
    }

    private static final Constants INSTANCE = new Constants();

    public static Constants getInstance() {
        return INSTANCE;
    }

    /** Sex value stored for men ("1"; "2" is female). */
    public final String SEX_MALE = "1";

    /** Current position; -1 while unknown. */
    public double longitude_me = -1;
    public double latitude_me = -1;
}
