// Stand-in for the Weibo SDK's share result (com.sina.weibo.sdk.api.share.BaseResponse).
// Callers read errCode and errMsg.
package com.sina.weibo.sdk.api.share;

public class BaseResponse {

    public int errCode;
    public String errMsg;
    public String transaction;

    void set(int code, String message, String transaction) {
        this.errCode = code;
        this.errMsg = message;
        this.transaction = transaction;
    }
}
