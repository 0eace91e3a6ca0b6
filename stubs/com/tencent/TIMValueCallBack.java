// Stand-in for Tencent IM's value callback (com.tencent.TIMValueCallBack).
package com.tencent;

public interface TIMValueCallBack<T> {

    void onError(int code, String desc);

    void onSuccess(T value);
}
