/*
 * Contract for a view that shows or dismisses a loading indicator, holds or clears an above
 * action, and shows tagged error scenes.
 */
package com.syverex.la.framework.base;

import android.support.annotation.Nullable;

import com.syverex.la.kernal.task.pool.AboveAction;

/**
 * Loading view
 */
public interface LoadingView2 {
    void showLoading(@Nullable String message, boolean cancelable);

    void dismissLoading(boolean immediately);

    void setAboveAction(AboveAction action);

    void clearAbove();

    void showErrorScene(String tag, Object data, boolean isAbove);
}
