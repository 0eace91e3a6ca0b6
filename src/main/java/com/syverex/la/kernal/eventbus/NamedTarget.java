package com.syverex.la.kernal.eventbus;

/**
 * <p>
 * Description: 对象+命名
 */
public interface NamedTarget {
    /**
     * Pairs an object with a name; getTarget returns the object and getName returns its label.
     */
    Object getTarget();
    String getName();
}
