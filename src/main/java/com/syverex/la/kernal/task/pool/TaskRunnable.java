package com.syverex.la.kernal.task.pool;

/**
 * <p>描述：任务接口<br>
 */
public interface TaskRunnable extends Runnable{
}
