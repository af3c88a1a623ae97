// Stand-in for the Rong Cloud IM SDK (not served by the registry): where the kit asks the app for user profiles.
package io.rong.imkit.userinfo;

import io.rong.imlib.model.UserInfo;

public class UserDataProvider {
    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }
}
