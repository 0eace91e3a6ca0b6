// Stand-in for the QQ open SDK's result callback (com.tencent.tauth.IUiListener).
// Written from the project's callers: one of the three methods answers each login or share call.
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
