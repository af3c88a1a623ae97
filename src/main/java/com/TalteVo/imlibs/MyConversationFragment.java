/*
 * Plugs MyMessageListAdapter into the IM kit's conversation screen by returning it from the
 * adapter hook, so message rows use its custom binding.
 */
package com.TalteVo.imlibs;

import android.content.Context;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.widget.adapter.MessageListAdapter;

public class MyConversationFragment extends ConversationFragment {

    @Override
    public MessageListAdapter onResolveAdapter(Context context) {
        return new MyMessageListAdapter(context);
    }
}
