// Stand-in for the Weibo SDK's sign-in callback under the obfuscated name com.sina.weibo.sdk.a.c
// (= auth.WeiboAuthListener).
package com.sina.weibo.sdk.a;

import com.sina.weibo.sdk.auth.WeiboAuthListener;

public interface c extends WeiboAuthListener {
}
