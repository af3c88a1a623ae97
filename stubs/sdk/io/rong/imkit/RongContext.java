// Stand-in for the Rong Cloud IM SDK (not served by the registry): the kit's view of the signed-in user.
package io.rong.imkit;

import io.rong.imlib.model.UserInfo;

public class RongContext {
    private static final RongContext INSTANCE = new RongContext();

    public static RongContext getInstance() { return INSTANCE; }

    /** The current user's profile; a bare one (id as name) when none is known, with "" before connect. */
    public UserInfo getCurrentUserInfo() {
        String id = RongIM.getInstance().getCurrentUserId();
        UserInfo info = RongIM.getInstance().getUserInfo(id);
        if (info != null) return info;
        return new UserInfo(id == null ? "" : id, id == null ? "" : id, null);
    }
}
