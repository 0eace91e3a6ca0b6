// Stand-in for the Weibo SDK's share message under its obfuscated name com.sina.weibo.sdk.api.b
// (= WeiboMultiMessage): a = text, b = image, c = media (web page) object.
package com.sina.weibo.sdk.api;

public class b extends WeiboMultiMessage {

    /** The image object. */
    public ImageObject b;
    /** The media (web page) object. */
    public BaseMediaObject c;
}
