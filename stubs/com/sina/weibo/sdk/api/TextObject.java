// Stand-in for the Weibo SDK's text content (com.sina.weibo.sdk.api.TextObject).
// The project sets the text both as `text` and under the obfuscated name `g`; getText() reads
// whichever was set.
package com.sina.weibo.sdk.api;

public class TextObject extends BaseMediaObject {

    public String text;
    /** Obfuscated name of the text, as some callers set it. */
    public String g;

    public String getText() {
        return text != null ? text : g;
    }
}
