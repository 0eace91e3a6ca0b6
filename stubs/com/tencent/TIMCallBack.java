// Stand-in for Tencent IM's result callback (com.tencent.TIMCallBack).
package com.tencent;

public interface TIMCallBack {

    void onError(int code, String desc);

    void onSuccess();
}
