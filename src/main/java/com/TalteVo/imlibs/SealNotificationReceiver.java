/*
 * Handles RongCloud push notifications. On each arrival it logs the target id and push data, then
 * asks for the full conversation list. When that list arrives asynchronously, it refreshes the
 * cached user info for qualifying private conversations. The arrival method returns false at once
 * without waiting for the callback. Clicks are not handled and also return false.
 */
package com.TalteVo.imlibs;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;
import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

import java.util.List;

/**
 * 收到推送消息时，刷新会话的用户信息缓存
 */
public class SealNotificationReceiver extends PushMessageReceiver {

    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        Log.d("TAG","接受到消息------》onNotificationMessageArrived"+pushNotificationMessage.getTargetId()+"--"+pushNotificationMessage.getPushData());
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                for (int i = 0; i < conversations.size(); i++) {
                    String id=conversations.get(i).getTargetId();
                    // A target id equal to the sender id means the other party sent the latest
                    // message, so the sender name and portrait describe that user. Group
                    // conversations and ones where the latest message came from someone else are
                    // skipped.
                    if (conversations.get(i).getConversationType() != Conversation.ConversationType.PRIVATE
                            || !id.equals(conversations.get(i).getSenderUserId())) {
                        continue;
                    }
                    String name=conversations.get(i).getSenderUserName();
                    String uri=conversations.get(i).getPortraitUrl();
                    // A missing sender name falls back to the fixed anonymous label. A missing
                    // portrait URL becomes a null Uri instead of being parsed.
                    if(name==null){
                        name="匿名";
                    }
                    // Every private conversation whose last message came from its target is
                    // refreshed, not only the one from this notification.
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(id,name, uri == null ? null : Uri.parse(uri)));
                }
            }

            // Errors are ignored, so no cache entry is refreshed when the list cannot be fetched.
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
        return false;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        return false;
    }
}
