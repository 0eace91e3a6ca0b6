// Stand-in for the Weibo SDK's share result (com.sina.weibo.sdk.api.share.BaseResponse).
// Callers read errCode/errMsg, or the same under the obfuscated names b/c; both are filled.
package com.sina.weibo.sdk.api.share;

public class BaseResponse {

    public int errCode;
    public String errMsg;
    public String transaction;
    /** Obfuscated name of errCode. */
    public int b;
    /** Obfuscated name of errMsg. */
    public String c;

    void set(int code, String message, String transaction) {
        this.errCode = code;
        this.b = code;
        this.errMsg = message;
        this.c = message;
        this.transaction = transaction;
    }
}
