// Stand-in for the Rong Cloud IM SDK (not served by the registry): the conversation list with the older per-conversation filter hook.
package io.rong.imkit.fragment;

import io.rong.imlib.model.Conversation;

public class ConversationListFragment extends io.rong.imkit.conversationlist.ConversationListFragment {
    public boolean shouldFilterConversation(Conversation.ConversationType conversationType, String targetId) {
        return false;
    }

    @Override
    protected boolean isFiltered(Conversation conversation) {
        return shouldFilterConversation(conversation.getConversationType(), conversation.getTargetId());
    }
}
