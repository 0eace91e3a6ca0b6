// Stand-in for the Weibo SDK's factory under its obfuscated name com.sina.weibo.sdk.api.share.m
// (= WeiboShareSDK; a = createWeiboAPI).
package com.sina.weibo.sdk.api.share;

import android.content.Context;

public class m {

    public static f a(Context context, String appKey) {
        return new LocalWeiboShareApi(appKey);
    }
}
