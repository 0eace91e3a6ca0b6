// Stand-in for the Weibo SDK's web-page content (com.sina.weibo.sdk.api.WebpageObject).
// The project sets identify/actionUrl, or the same under the obfuscated names c/a.
package com.sina.weibo.sdk.api;

public class WebpageObject extends BaseMediaObject {

    public String identify;
    public String actionUrl;
    /** Obfuscated name of actionUrl. */
    public String a;
    /** Obfuscated name of identify. */
    public String c;

    public String getActionUrl() {
        return actionUrl != null ? actionUrl : a;
    }
}
