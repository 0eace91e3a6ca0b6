/*
 * Receives a string-keyed map of StackInfoBean entries together with a process name.
 */
package com.syverex.la.kernal.apm.block;

import java.util.Map;

public interface BlockInfoCallback {
    /**
     * 传递。
     */
    void deliver(Map<String, StackInfoBean> manMap, String processName);
}
