// Stand-in for the Weibo SDK's share message (com.sina.weibo.sdk.api.WeiboMultiMessage).
// `a` is the obfuscated name of textObject that some callers set.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {

    public TextObject textObject;
    public BaseMediaObject mediaObject;
    /** Obfuscated name of textObject. */
    public TextObject a;

    public TextObject getTextObject() {
        return textObject != null ? textObject : a;
    }
}
