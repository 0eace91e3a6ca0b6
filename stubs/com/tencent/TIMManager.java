// Stand-in for Tencent IM's session manager (com.tencent.TIMManager).
// There is no IM server here: login succeeds locally for any identifier, and messages travel in
// this process between the managers whose users joined the same group (see TIMGroupManager and
// TIMConversation). getInstance() is this app's session; another member on this machine (a test,
// a second user) is a `new TIMManager()` with its own TIMGroupManager.
package com.tencent;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMManager {

    /** Error code: the call needs a logged-in user. */
    public static final int ERR_NOT_LOGGED_IN = -1;
    /** Error code: a parameter is missing. */
    public static final int ERR_INVALID_PARAMETERS = -2;
    /** Error code: the user is not a member of the group. */
    public static final int ERR_NOT_GROUP_MEMBER = -3;

    private static final TIMManager INSTANCE = new TIMManager();

    private final List<TIMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private final Map<String, TIMConversation> conversations = new HashMap<>();
    private volatile TIMGroupAssistantListener groupAssistantListener;
    private volatile String identifier;
    private Context context;
    private boolean groupInfoStorage;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public TIMManager() {
    }

    public void init(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public void login(int sdkAppId, TIMUser user, String userSig, TIMCallBack callBack) {
        if (user == null || user.getIdentifier() == null || user.getIdentifier().isEmpty()) {
            if (callBack != null) {
                callBack.onError(ERR_INVALID_PARAMETERS, "identifier is empty");
            }
            return;
        }
        if (identifier != null && !identifier.equals(user.getIdentifier())) {
            TIMGroupManager.leaveAll(this);
        }
        identifier = user.getIdentifier();
        if (callBack != null) {
            callBack.onSuccess();
        }
    }

    public void logout() {
        TIMGroupManager.leaveAll(this);
        identifier = null;
    }

    /** The logged-in user's identifier, or null. */
    public String getLoginUser() {
        return identifier;
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (listener != null) {
            messageListeners.add(listener);
        }
    }

    public void setGroupAssistantListener(TIMGroupAssistantListener listener) {
        this.groupAssistantListener = listener;
    }

    public void enableGroupInfoStorage(boolean enable) {
        this.groupInfoStorage = enable;
    }

    public synchronized TIMConversation getConversation(TIMConversationType type, String peer) {
        String key = type + "/" + peer;
        TIMConversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new TIMConversation(this, type, peer);
            conversations.put(key, conversation);
        }
        return conversation;
    }

    /** Hands received messages to every message listener until one consumes them. */
    void deliver(List<TIMMessage> messages) {
        for (TIMMessageListener listener : messageListeners) {
            if (listener.onNewMessages(messages)) {
                break;
            }
        }
    }

    TIMGroupAssistantListener groupAssistantListener() {
        return groupAssistantListener;
    }
}
