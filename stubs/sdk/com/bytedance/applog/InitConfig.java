// Stand-in for the Volcengine/Bytedance AppLog SDK (not served by the registry): analytics settings, which nothing reads.
package com.bytedance.applog;

public class InitConfig {
    public InitConfig(String appId, String channel) {
    }

    public void setUriConfig(int uriConfig) {
    }

    public void setAutoTrackEnabled(boolean enabled) {
    }

    public void setAutoTrackFragmentEnabled(boolean enabled) {
    }

    public void setLogEnable(boolean enable) {
    }
}
