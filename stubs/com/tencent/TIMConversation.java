// Stand-in for Tencent IM's conversation (com.tencent.TIMConversation).
// A message sent to a group conversation is handed, in this process, to the message listeners
// of every other member of that group; the sender gets it back through the callback.
package com.tencent;

import java.util.Collections;
import java.util.List;

public class TIMConversation {

    private final TIMManager manager;
    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMManager manager, TIMConversationType type, String peer) {
        this.manager = manager;
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    public void sendMessage(TIMMessage message, TIMValueCallBack<TIMMessage> callBack) {
        String user = manager.getLoginUser();
        if (user == null) {
            fail(callBack, TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (message == null || type != TIMConversationType.Group) {
            fail(callBack, TIMManager.ERR_INVALID_PARAMETERS, "only group messages are carried here");
            return;
        }
        if (!TIMGroupManager.isMember(peer, manager)) {
            fail(callBack, TIMManager.ERR_NOT_GROUP_MEMBER, "not a member of group " + peer);
            return;
        }
        if (message.getSender() == null) {
            message.setSender(user);
        }
        message.setTimestamp(System.currentTimeMillis() / 1000L);
        List<TIMMessage> delivered = Collections.singletonList(message);
        for (TIMManager member : TIMGroupManager.othersIn(peer, manager)) {
            member.deliver(delivered);
        }
        if (callBack != null) {
            callBack.onSuccess(message);
        }
    }

    private static void fail(TIMValueCallBack<TIMMessage> callBack, int code, String desc) {
        if (callBack != null) {
            callBack.onError(code, desc);
        }
    }
}
