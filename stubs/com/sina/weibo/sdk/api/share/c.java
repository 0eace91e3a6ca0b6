// Stand-in for the Weibo SDK's share result under its obfuscated name
// com.sina.weibo.sdk.api.share.c (= BaseResponse; b = error code, c = error message).
package com.sina.weibo.sdk.api.share;

public class c extends BaseResponse {
}
