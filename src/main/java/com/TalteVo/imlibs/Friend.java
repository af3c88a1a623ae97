package com.TalteVo.imlibs;

/** A chat partner known to the app (id, name, avatar URL), for the IM user info provider. */
public class Friend {
    private final String userId;
    private final String name;
    private final String portraitUri;

    public Friend(String userId, String name, String portraitUri) {
        this.userId = userId;
        this.name = name;
        this.portraitUri = portraitUri;
    }

    public String getUserId() { return userId; }
    public String getName() { return name; }
    public String getPortraitUri() { return portraitUri; }
}
