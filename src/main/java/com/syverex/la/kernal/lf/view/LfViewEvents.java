package com.syverex.la.kernal.lf.view;

/**
 * 页面视图事件
 */
public interface LfViewEvents {

    /**
     * Marks the fragments that take a page's view events; no event is declared by its users.
     */
    interface Callback {
    }
}
