// Stand-in for the Volcengine/Bytedance AppLog SDK (not served by the registry): analytics settings.
package com.bytedance.applog;

public class InitConfig {
    private final String appId;
    private final String channel;
    private int uriConfig;
    private boolean autoTrackEnabled;
    private boolean autoTrackFragmentEnabled;
    private boolean logEnable;

    public InitConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void setUriConfig(int uriConfig) { this.uriConfig = uriConfig; }

    public void setAutoTrackEnabled(boolean enabled) { this.autoTrackEnabled = enabled; }

    public void setAutoTrackFragmentEnabled(boolean enabled) { this.autoTrackFragmentEnabled = enabled; }

    public void setLogEnable(boolean enable) { this.logEnable = enable; }

    public String getAid() { return appId; }
}
