// Stand-in for the Weibo SDK's handler types under the obfuscated name
// com.sina.weibo.sdk.api.share.e (= IWeiboHandler); e.a_2 = IWeiboHandler.Response.
package com.sina.weibo.sdk.api.share;

public interface e {

    interface a_2 {
        void onResponse(c response);
    }
}
