/*
 * Shared static logger for task code, obtained once from Log2.
 */
package com.syverex.la.kernal.tasklog;

import com.syverex.la.kernal.log.Log2;
import com.syverex.la.kernal.log.Logger;

/**
 * <p>描述：task日志句柄<br>
 */
public final class TaskLogs {

    public static final Logger logger = Log2.getLogger("kkl-kernal-task","task");

}
