package com.TalteVo.control.newBean.bean;

/** Answer of /api/app/android_version: the newest version, its notes, whether it is forced ("1") and the APK. */
public class CheckUpdate {
    private int code;
    private Data data;

    public int getCode() { return code; }
    public Data getData() { return data; }

    public static class Data {
        private String newversion;
        private String desc;
        private String enforce;
        private String androidFile;

        public String getNewversion() { return newversion; }
        public String getDesc() { return desc; }
        public String getEnforce() { return enforce; }
        public String getAndroidFile() { return androidFile; }
    }
}
