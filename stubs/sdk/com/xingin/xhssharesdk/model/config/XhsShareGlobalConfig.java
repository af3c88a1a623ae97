// Stand-in for the Xiaohongshu share SDK (not served by the registry): share options.
package com.xingin.xhssharesdk.model.config;

public class XhsShareGlobalConfig {
    private boolean enableLog;
    private boolean clearCacheWhenShareComplete;

    public XhsShareGlobalConfig setEnableLog(boolean enableLog) {
        this.enableLog = enableLog;
        return this;
    }

    public XhsShareGlobalConfig setClearCacheWhenShareComplete(boolean clear) {
        this.clearCacheWhenShareComplete = clear;
        return this;
    }
}
