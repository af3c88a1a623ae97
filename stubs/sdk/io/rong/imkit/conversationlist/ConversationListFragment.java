// Stand-in for the Rong Cloud IM SDK (not served by the registry): the list of conversations held in memory; a tap opens the chat.
package io.rong.imkit.conversationlist;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

public class ConversationListFragment extends Fragment {
    private int emptyLayoutId;
    private final List<Conversation> shown = new ArrayList<>();
    private ArrayAdapter<Conversation> adapter;
    private final Runnable refresh = this::refresh;

    public void setEmptyView(int layoutId) { this.emptyLayoutId = layoutId; }

    /** Whether the list leaves this conversation out. */
    protected boolean isFiltered(Conversation conversation) { return false; }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        FrameLayout root = new FrameLayout(context);
        ListView list = new ListView(context);
        // Rows show only the name and, for a text message, the latest text; the Rong kit's list
        // also shows avatars, times and unread counts.
        adapter = new ArrayAdapter<Conversation>(context, android.R.layout.simple_list_item_2, android.R.id.text1, shown) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                Conversation c = getItem(position);
                ((TextView) row.findViewById(android.R.id.text1)).setText(title(c));
                MessageContent latest = c.getLatestMessage();
                ((TextView) row.findViewById(android.R.id.text2)).setText(
                        latest instanceof TextMessage ? ((TextMessage) latest).getContent() : "");
                return row;
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            Conversation c = shown.get(position);
            RongIM.getInstance().startPrivateChat(context, c.getTargetId(), title(c));
        });
        root.addView(list);
        if (emptyLayoutId != 0) {
            View empty = inflater.inflate(emptyLayoutId, root, false);
            root.addView(empty);
            list.setEmptyView(empty);
        }
        return root;
    }

    private static String title(Conversation c) {
        UserInfo info = RongIM.getInstance().getUserInfo(c.getTargetId());
        return info != null && info.getName() != null ? info.getName() : c.getTargetId();
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIMClient.getInstance().addChangeObserver(refresh);
        refresh();
    }

    @Override
    public void onPause() {
        RongIMClient.getInstance().removeChangeObserver(refresh);
        super.onPause();
    }

    private void refresh() {
        if (adapter == null) return;
        shown.clear();
        for (Conversation c : RongIMClient.getInstance().getConversationList()) {
            if (!isFiltered(c)) shown.add(c);
        }
        adapter.notifyDataSetChanged();
    }
}
