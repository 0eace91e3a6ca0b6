/*
 * Base for tasks that run requests. It supplies a default task name read from the call stack and a
 * group name that falls back to a fixed default.
 */
package com.syverex.la.framework.base;

import com.syverex.la.framework.callback.BaseResultCallback;
import com.syverex.la.kernal.task.pool.Grouped;
import com.syverex.la.kernal.lf.base.BaseRequestExecutor;
import com.syverex.la.kernal.util.StackTraces;

public abstract class BaseTask extends BaseRequestExecutor {

    /**
     * 获取默认的task name
     */
    public String getDefaultTaskName() {
        return StackTraces.getCallerLocation(Thread.currentThread().getStackTrace(), 4);
    }

    protected String getGroupName(BaseResultCallback callback){
        // Only callbacks that also implement Grouped supply their own group; every other callback,
        // including null, shares "dg".
        if (callback instanceof Grouped){
            return callback.groupName();
        }else {
            return "dg";
        }
    }


}
