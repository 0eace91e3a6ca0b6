/*
 * Receives the callbacks for retrying after an error and for acting on an empty state.
 * DoubleTapListener and the error-view buttons pass this listener on as their action.
 */
package com.syverex.la.lib.a.stateview;

public interface StateListener {

    // 视图错误回调
    public void onRetry();

    // 空白数据回调
    public void onEmptyAction();
}
