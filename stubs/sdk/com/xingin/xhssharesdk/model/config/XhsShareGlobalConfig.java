// Stand-in for the Xiaohongshu share SDK (not served by the registry): share options, which the stand-in does not need.
package com.xingin.xhssharesdk.model.config;

public class XhsShareGlobalConfig {
    public XhsShareGlobalConfig setEnableLog(boolean enableLog) { return this; }

    public XhsShareGlobalConfig setClearCacheWhenShareComplete(boolean clear) { return this; }
}
