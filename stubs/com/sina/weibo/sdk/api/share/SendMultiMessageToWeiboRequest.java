// Stand-in for the Weibo SDK's share request (com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest).
// `a` and `c` are the obfuscated names of transaction and multiMessage that some callers set.
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class SendMultiMessageToWeiboRequest {

    public String transaction;
    public WeiboMultiMessage multiMessage;
    /** Obfuscated name of transaction. */
    public String a;
    /** Obfuscated name of multiMessage. */
    public WeiboMultiMessage c;

    public String getTransaction() {
        return transaction != null ? transaction : a;
    }

    public WeiboMultiMessage getMessage() {
        return multiMessage != null ? multiMessage : c;
    }
}
