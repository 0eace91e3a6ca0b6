// Stand-in for the Weibo SDK's web-page content (com.sina.weibo.sdk.api.WebpageObject).
// The project sets identify and actionUrl.
package com.sina.weibo.sdk.api;

public class WebpageObject extends BaseMediaObject {

    public String identify;
    public String actionUrl;
}
