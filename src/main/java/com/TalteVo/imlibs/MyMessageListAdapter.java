/*
 * Extends the IM kit's message list adapter so that each row's avatar and name are redrawn after
 * the superclass has bound it. Rows sent by the current user get that user's portrait. Text
 * messages in the nearby chat room read sender details from a JSON extra. The per-adapter hashMap
 * keeps those details keyed by user id so that later rows can reuse them.
 */
package com.TalteVo.imlibs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.TalteVo.control.newBean.bean.GetExtraBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import io.rong.imkit.RongContext;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.HashMap;

public class MyMessageListAdapter extends MessageListAdapter {
    private final Context context;
    /**
     * Written only when an extra's user id differs from the row's sender id, and read when they
     * match; entries are never removed, and a repeated id overwrites the earlier one.
     */
    private HashMap<String, MyUserInfo> hashMap = new HashMap<>();
    private View view;

    public MyMessageListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected View newView(Context context, int position, ViewGroup group) {
        view = super.newView(context, position, group);

        return view;
    }

    @Override
    protected void bindView(View v, int position, UIMessage data) {
        super.bindView(v, position, data);

        ViewHolder viewHolder = (ViewHolder) v.getTag();
        viewHolder.nameView.setVisibility(View.GONE);//不显示用户名称
        data.setIsHistoryMessage(false);

        // The current user info must be non-null; a row whose sender is that user gets its
        // portrait, circle-cropped, in the left icon view.
        UserInfo userInfo = RongContext.getInstance().getCurrentUserInfo();
        if (data.getSenderUserId().equals(userInfo.getUserId())) {
            Glide.with(context).load(userInfo.getPortraitUri()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(viewHolder.leftIconView);
            viewHolder.nameView.setText(userInfo.getName());
        }
        if (data.getObjectName().equals("RC:TxtMsg")) {
            TextMessage content = (TextMessage) data.getContent();
            // Only plain text messages ("RC:TxtMsg") in the nearby chat room that carry an extra
            // take this path.
            if (data.getTargetId().equals("kiwi_nearby_chatroom") && content.getExtra() != null) {
                GetExtraBean extraBean = null;
                try {
                    extraBean = new Gson().fromJson(content.getExtra(), GetExtraBean.class);
                } catch (JsonParseException e) {
                    // An unreadable extra leaves the superclass rendering as it is.
                }
                // When the extra could not be turned into a bean, binding ends with what the
                // superclass drew.
                if (extraBean == null) {
                    return;
                }
                // Example: a row from sender "a" whose extra names user "b" shows b's name and
                // avatar and stores b; a later row from sender "b" whose extra also names "b" is
                // drawn from that stored entry, and nothing is redrawn if b was never stored.
                if (!data.getSenderUserId().equals(extraBean.getUser_id())) {
                    viewHolder.nameView.setText(extraBean.getName());
                    Glide.with(context).load(extraBean.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into(viewHolder.leftIconView);
                    hashMap.put(extraBean.getUser_id(), new MyUserInfo(extraBean.getUser_id(), extraBean.getName(), extraBean.getAvatar(), extraBean.getType()));
                } else {
                    MyUserInfo myUserInfo = hashMap.get(extraBean.getUser_id());
                    if (myUserInfo != null) {
                        Glide.with(context).load(myUserInfo.getPortraitUri()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(viewHolder.leftIconView);
                        viewHolder.nameView.setText(myUserInfo.getName());
                    }
                }
            }
        }
    }
}
