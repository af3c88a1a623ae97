// Stand-in for the Rong Cloud IM SDK (not served by the registry): a chat screen: the messages of the conversation named by the activity's rong:// data, and a box to send text.
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

public class ConversationFragment extends Fragment {
    private MessageListAdapter adapter;
    private ListView listView;
    private String targetId;
    private Conversation.ConversationType type = Conversation.ConversationType.PRIVATE;
    private final Runnable refresh = this::refresh;

    public MessageListAdapter onResolveAdapter(Context context) { return new MessageListAdapter(context); }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        Uri data = requireActivity().getIntent().getData();
        if (data != null) {
            targetId = data.getQueryParameter("targetId");
            String last = data.getLastPathSegment();
            for (Conversation.ConversationType t : Conversation.ConversationType.values()) {
                if (t.name().equalsIgnoreCase(last)) type = t;
            }
        }
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new ListView(context);
        adapter = onResolveAdapter(context);
        listView.setAdapter(adapter);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        // A bare text box and an OK button stand in for the kit's input bar, which in the Rong kit
        // also offers emoji, voice and the plugin panel.
        LinearLayout inputBar = new LinearLayout(context);
        EditText input = new EditText(context);
        Button send = new Button(context);
        send.setText(android.R.string.ok);
        send.setOnClickListener(v -> {
            String text = input.getText().toString();
            if (text.trim().isEmpty() || targetId == null) return;
            RongIMClient.getInstance().sendMessage(Message.obtain(targetId, type, TextMessage.obtain(text)));
            input.setText("");
        });
        inputBar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        inputBar.addView(send);
        root.addView(inputBar);
        return root;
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
        if (adapter == null || targetId == null) return;
        List<UIMessage> list = new ArrayList<>();
        for (Message m : RongIMClient.getInstance().getMessages(type, targetId)) list.add(new UIMessage(m));
        adapter.setMessages(list);
        listView.setSelection(list.size() - 1);
    }
}
