package com.TalteVo.imlibs;

import android.net.Uri;

import io.rong.imlib.model.UserInfo;

/** A chat-room sender cached by MyMessageListAdapter: Rong's user info plus the sender's type. */
public class MyUserInfo extends UserInfo {
    private final String type;

    public MyUserInfo(String userId, String name, String avatar, String type) {
        super(userId, name, avatar == null ? null : Uri.parse(avatar));
        this.type = type;
    }
}
