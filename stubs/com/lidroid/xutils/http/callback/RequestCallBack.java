// Stand-in for xUtils 2's RequestCallBack (library not served by a registry): the listener of one
// HttpUtils call. Every method is called on the main thread.
package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

public abstract class RequestCallBack<T> {

    private Object userTag;

    public RequestCallBack() {
    }

    /** The request is about to go out. */
    public void onStart() {
    }

    /** Bytes received so far of a download (total is -1 when unknown). */
    public void onLoading(long total, long current, boolean isUploading) {
    }

    /** The call was cancelled through its HttpHandler. */
    public void onCancelled() {
    }

    public abstract void onSuccess(ResponseInfo<T> responseInfo);

    /** The call failed; error's code is the HTTP status, or 0 when no response came. */
    public abstract void onFailure(HttpException error, String msg);

    public Object getUserTag() {
        return userTag;
    }

    public void setUserTag(Object userTag) {
        this.userTag = userTag;
    }
}
