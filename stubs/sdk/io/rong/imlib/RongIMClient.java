// Stand-in for the Rong Cloud IM SDK (not served by the registry): keeps conversations and messages in memory within the process; there is no server.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class RongIMClient {
    public enum ErrorCode { UNKNOWN, PARAMETER_ERROR }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public abstract static class OnReceiveMessageWrapperListener {
        /** left: messages still to come in this batch; hasPackage: more batches follow; offline: stored while away. */
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }

    private static final RongIMClient INSTANCE = new RongIMClient();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private final Map<String, List<Message>> messages = new LinkedHashMap<>();
    private final List<OnReceiveMessageWrapperListener> receiveListeners = new CopyOnWriteArrayList<>();
    private final List<Runnable> changeObservers = new CopyOnWriteArrayList<>();
    private String currentUserId;

    public static RongIMClient getInstance() { return INSTANCE; }

    /** The stand-in has no token server: the token is taken as the user's id. */
    public void connect(String token, ResultCallback<String> callback) {
        if (token != null && !token.isEmpty()) currentUserId = token;
        if (callback == null) return;
        mainHandler.post(() -> {
            if (currentUserId != null && currentUserId.equals(token)) callback.onSuccess(token);
            else callback.onError(ErrorCode.PARAMETER_ERROR);
        });
    }

    public String getCurrentUserId() { return currentUserId; }

    public void addOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) { receiveListeners.add(listener); }

    /** A callback run on the main thread whenever a conversation or message changes. */
    public void addChangeObserver(Runnable observer) { changeObservers.add(observer); }

    public void removeChangeObserver(Runnable observer) { changeObservers.remove(observer); }

    /** Stores a message the current user sends; null before connect. */
    public Message sendMessage(Message message) {
        if (currentUserId == null) return null;
        message.setSenderUserId(currentUserId);
        store(message);
        return message;
    }

    /** Stores a message from another user, as the server would push it, and tells the receive listeners. */
    public void receive(Message message) {
        store(message);
        mainHandler.post(() -> {
            for (OnReceiveMessageWrapperListener l : receiveListeners) l.onReceived(message, 0, false, false);
        });
    }

    private synchronized void store(Message message) {
        String key = message.getConversationType() + "/" + message.getTargetId();
        Conversation c = conversations.get(key);
        if (c == null) {
            conversations.put(key, c = new Conversation(message.getConversationType(), message.getTargetId()));
            messages.put(key, new ArrayList<>());
        }
        c.setLatestMessage(message);
        messages.get(key).add(message);
        mainHandler.post(() -> {
            for (Runnable r : changeObservers) r.run();
        });
    }

    /** The conversations, the one with the latest message first. */
    public synchronized List<Conversation> getConversationList() {
        List<Conversation> list = new ArrayList<>(conversations.values());
        Collections.sort(list, (a, b) -> Long.compare(b.getSentTime(), a.getSentTime()));
        return list;
    }

    public synchronized List<Message> getMessages(Conversation.ConversationType type, String targetId) {
        List<Message> list = messages.get(type + "/" + targetId);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public void getConversationList(ResultCallback<List<Conversation>> callback) {
        List<Conversation> list = getConversationList();
        mainHandler.post(() -> callback.onSuccess(list));
    }
}
