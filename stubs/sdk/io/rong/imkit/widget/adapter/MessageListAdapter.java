// Stand-in for the Rong Cloud IM SDK (not served by the registry): list adapter of a chat: avatar, sender name and text per row.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends BaseAdapter {
    public static class ViewHolder {
        public ImageView leftIconView;
        public TextView nameView;
        public TextView contentView;
    }

    private final Context context;
    private final List<UIMessage> messages = new ArrayList<>();

    public MessageListAdapter(Context context) { this.context = context; }

    public void setMessages(List<UIMessage> list) {
        messages.clear();
        messages.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() { return messages.size(); }

    @Override
    public UIMessage getItem(int position) { return messages.get(position); }

    @Override
    public long getItemId(int position) { return position; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView != null ? convertView : newView(context, position, parent);
        bindView(v, position, getItem(position));
        return v;
    }

    protected View newView(Context context, int position, ViewGroup group) {
        float dp = context.getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        int pad = (int) (8 * dp);
        row.setPadding(pad, pad, pad, pad);
        ViewHolder holder = new ViewHolder();
        holder.leftIconView = new ImageView(context);
        row.addView(holder.leftIconView, new LinearLayout.LayoutParams((int) (40 * dp), (int) (40 * dp)));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(pad, 0, 0, 0);
        holder.nameView = new TextView(context);
        holder.contentView = new TextView(context);
        texts.addView(holder.nameView);
        texts.addView(holder.contentView);
        row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        row.setTag(holder);
        return row;
    }

    /**
     * Only the name and text are bound and the avatar view stays empty; other content shows its
     * object name, where the kit's adapter draws each message type through its own item provider.
     */
    protected void bindView(View v, int position, UIMessage data) {
        ViewHolder holder = (ViewHolder) v.getTag();
        UserInfo sender = RongIM.getInstance().getUserInfo(data.getSenderUserId());
        holder.nameView.setText(sender != null && sender.getName() != null ? sender.getName() : data.getSenderUserId());
        MessageContent content = data.getContent();
        holder.contentView.setText(content instanceof TextMessage ? ((TextMessage) content).getContent()
                : content == null ? "" : content.getObjectName());
    }
}
