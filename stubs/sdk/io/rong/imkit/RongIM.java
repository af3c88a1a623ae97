// Stand-in for the Rong Cloud IM SDK (not served by the registry): the kit's entry point: user profiles, conversation list, and opening a private chat.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.rong.imkit.userinfo.UserDataProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private static UserDataProvider.UserInfoProvider userInfoProvider;
    private static boolean cacheProvidedUserInfo;
    private final Map<String, UserInfo> userInfoCache = new HashMap<>();

    public static RongIM getInstance() { return INSTANCE; }

    /** Nothing to set up: there is no server to register with. */
    public static void init(Context context, String appKey) {
    }

    public static void connect(String token, RongIMClient.ResultCallback<String> callback) {
        RongIMClient.getInstance().connect(token, callback);
    }

    public static void addOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        RongIMClient.getInstance().addOnReceiveMessageListener(listener);
    }

    public static void setUserInfoProvider(UserDataProvider.UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
        cacheProvidedUserInfo = isCacheUserInfo;
    }

    public String getCurrentUserId() { return RongIMClient.getInstance().getCurrentUserId(); }

    public synchronized void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo != null && userInfo.getUserId() != null) userInfoCache.put(userInfo.getUserId(), userInfo);
    }

    /** The cached profile, else the one the app's provider gives (cached if asked), else null. */
    public UserInfo getUserInfo(String userId) {
        if (userId == null) return null;
        synchronized (this) {
            UserInfo cached = userInfoCache.get(userId);
            if (cached != null) return cached;
        }
        UserDataProvider.UserInfoProvider provider = userInfoProvider;
        UserInfo info = provider == null ? null : provider.getUserInfo(userId);
        if (info != null && cacheProvidedUserInfo) refreshUserInfoCache(info);
        return info;
    }

    public void getConversationList(RongIMClient.ResultCallback<List<Conversation>> callback) {
        RongIMClient.getInstance().getConversationList(callback);
    }

    /**
     * Opens the chat screen with an ACTION_VIEW intent for
     * rong://PACKAGE/conversation/private?targetId=ID&amp;title=TITLE, limited to the app's own package.
     */
    public void startPrivateChat(Context context, String targetId, String title) {
        if (context == null || targetId == null || targetId.isEmpty()) return;
        Uri.Builder uri = Uri.parse("rong://" + context.getPackageName()).buildUpon()
                .appendPath("conversation")
                .appendPath(Conversation.ConversationType.PRIVATE.name().toLowerCase())
                .appendQueryParameter("targetId", targetId);
        if (title != null) uri.appendQueryParameter("title", title);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri.build()).setPackage(context.getPackageName());
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
