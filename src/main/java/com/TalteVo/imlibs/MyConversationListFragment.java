/*
 * Hides the nearby chat room from the conversation list by filtering out any conversation whose
 * target id equals that fixed id, whatever its conversation type.
 */
package com.TalteVo.imlibs;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;

public class MyConversationListFragment extends ConversationListFragment {
    @Override
    public boolean shouldFilterConversation(Conversation.ConversationType conversationType, String targetId) {
        if (targetId.equals("kiwi_nearby_chatroom")) {
            return true;
        } else {
            return false;
        }

    }
}
