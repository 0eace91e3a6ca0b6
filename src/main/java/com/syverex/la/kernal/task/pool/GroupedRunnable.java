package com.syverex.la.kernal.task.pool;

/**
 * <p>描述：支持分组的任务<br>
 */
public interface GroupedRunnable extends Grouped, TaskRunnable {
}
