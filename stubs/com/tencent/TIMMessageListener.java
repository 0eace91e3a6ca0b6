// Stand-in for Tencent IM's new-message listener (com.tencent.TIMMessageListener).
package com.tencent;

import java.util.List;

public interface TIMMessageListener {

    /** Returns true when the listener consumed the messages. */
    boolean onNewMessages(List<TIMMessage> messages);
}
