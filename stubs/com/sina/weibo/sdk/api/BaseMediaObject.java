// Stand-in for the Weibo SDK's common base of shared content objects (text, image, web page).
package com.sina.weibo.sdk.api;

public abstract class BaseMediaObject {
}
