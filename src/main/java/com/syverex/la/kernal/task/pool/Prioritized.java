/*
 * A task that has an integer priority and can be compared with other prioritized tasks.
 */
package com.syverex.la.kernal.task.pool;

/**
 * <p>描述：可以设置优先级<br>
 */
public interface Prioritized extends Comparable<Prioritized>{
    int getPriority();
}
