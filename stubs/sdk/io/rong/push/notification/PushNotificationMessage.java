// Stand-in for the Rong Cloud IM SDK (not served by the registry): a push notification's target and payload.
package io.rong.push.notification;

public class PushNotificationMessage {
    private final String targetId;
    private final String pushData;

    public PushNotificationMessage(String targetId, String pushData) {
        this.targetId = targetId;
        this.pushData = pushData;
    }

    public String getTargetId() { return targetId; }

    public String getPushData() { return pushData; }
}
