// Stand-in for the Rong Cloud IM SDK (not served by the registry): a message as the chat list shows it.
package io.rong.imkit.model;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class UIMessage {
    private final Message message;
    private boolean isHistoryMessage;

    public UIMessage(Message message) { this.message = message; }

    public void setIsHistoryMessage(boolean isHistoryMessage) { this.isHistoryMessage = isHistoryMessage; }

    public String getSenderUserId() { return message.getSenderUserId(); }

    public String getObjectName() { return message.getObjectName(); }

    public MessageContent getContent() { return message.getContent(); }

    public String getTargetId() { return message.getTargetId(); }
}
