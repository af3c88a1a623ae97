// Stand-in for the Umeng share SDK (not served by the registry): the platforms the app shares to or signs in with.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("WeChat"), WEIXIN_CIRCLE("WeChat Moments"), SINA("Weibo");

    private final String label;

    SHARE_MEDIA(String label) {
        this.label = label;
    }

    public String getLabel() { return label; }
}
