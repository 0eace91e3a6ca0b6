/*
 * Views that keep several overlay layers, each chosen by an AboveIndex value, for error, loading,
 * dismissal and retry.
 */
package com.syverex.la.framework.base;

import android.support.annotation.Nullable;

import com.syverex.la.kernal.task.pool.AboveAction;

public interface IMultiAboveView {

    /**
     * defaults (-1) and full (0) are the only values the findAboveControl methods in this package
     * handle; first through fifth resolve to no overlay there.
     */
    public @interface AboveIndex {
        int fifth = 5;
        int forth = 4;
        int third = 3;
        int second = 2;
        int first = 1;
        int defaults = -1;
        int full = 0;
    }

    void showErrorScene(@AboveIndex int index, String text, Object tag, boolean retry);

    void showLoading(@AboveIndex int index,@Nullable String text, boolean cancelable);

    void dismissLoading(@AboveIndex int index,boolean useBlack);

    void setAboveAction(@AboveIndex int index, AboveAction action);
}
