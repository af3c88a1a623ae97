// Stand-in for the Rong Cloud IM SDK (not served by the registry): a conversation with one target and its latest message.
package io.rong.imlib.model;

public class Conversation {
    public enum ConversationType { PRIVATE, GROUP, CHATROOM, SYSTEM }

    private final ConversationType conversationType;
    private final String targetId;
    private Message latestMessage;

    public Conversation(ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public ConversationType getConversationType() { return conversationType; }

    public String getTargetId() { return targetId; }

    /** The stand-in keeps no sender profiles on conversations: null, like an unknown sender. */
    public String getSenderUserName() { return null; }

    public String getPortraitUrl() { return null; }

    /** Who sent the latest message. */
    public String getSenderUserId() { return latestMessage == null ? null : latestMessage.getSenderUserId(); }

    public MessageContent getLatestMessage() { return latestMessage == null ? null : latestMessage.getContent(); }

    public long getSentTime() { return latestMessage == null ? 0 : latestMessage.getSentTime(); }

    public void setLatestMessage(Message message) { this.latestMessage = message; }
}
