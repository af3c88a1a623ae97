// Stand-in for the Rong Cloud IM SDK (not served by the registry): a conversation with one target and its latest message.
package io.rong.imlib.model;

public class Conversation {
    public enum ConversationType { PRIVATE, GROUP, CHATROOM, SYSTEM }

    private final ConversationType conversationType;
    private final String targetId;
    private String senderUserName;
    private String portraitUrl;
    private Message latestMessage;
    private int unreadMessageCount;

    public Conversation(ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    /** Name of the sender of the latest message, when known. */
    public String getSenderUserName() {
        return senderUserName;
    }

    public void setSenderUserName(String senderUserName) {
        this.senderUserName = senderUserName;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public MessageContent getLatestMessage() {
        return latestMessage == null ? null : latestMessage.getContent();
    }

    public long getSentTime() {
        return latestMessage == null ? 0 : latestMessage.getSentTime();
    }

    public void setLatestMessage(Message message) {
        this.latestMessage = message;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(int count) {
        this.unreadMessageCount = count;
    }
}
