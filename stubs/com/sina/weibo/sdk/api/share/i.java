// Stand-in for the Weibo SDK's share request under its obfuscated name
// com.sina.weibo.sdk.api.share.i (= SendMultiMessageToWeiboRequest; a = transaction, c = message).
package com.sina.weibo.sdk.api.share;

public class i extends SendMultiMessageToWeiboRequest {
}
