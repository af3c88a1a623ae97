// Stand-in for the Umeng share SDK (not served by the registry): share/sign-in options.
package com.umeng.socialize;

public class UMShareConfig {
    private boolean needAuthOnGetUserInfo;

    public void isNeedAuthOnGetUserInfo(boolean need) { this.needAuthOnGetUserInfo = need; }

    public boolean needAuthOnGetUserInfo() { return needAuthOnGetUserInfo; }
}
