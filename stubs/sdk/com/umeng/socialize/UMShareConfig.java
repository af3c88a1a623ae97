// Stand-in for the Umeng share SDK (not served by the registry): share/sign-in options, which the stand-in does not need.
package com.umeng.socialize;

public class UMShareConfig {
    public void isNeedAuthOnGetUserInfo(boolean need) {
    }
}
