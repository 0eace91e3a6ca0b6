/*
 * Hands background work to TaskFacade.request, tagging each task with a group name and a task
 * name. The group comes from a delegate Grouped when one is given, else from the runtime class; an
 * omitted task name is derived from the call stack.
 */
package com.syverex.la.kernal.lf.c;

import com.syverex.la.kernal.task.pool.TaskCallback;
import com.syverex.la.kernal.lf.facade.TaskFacade;
import com.syverex.la.kernal.task.pool.BackgroundWork;
import com.syverex.la.kernal.task.pool.Grouped;
import com.syverex.la.kernal.task.pool.TaskBuilder;
import com.syverex.la.kernal.util.StackTraces;

/**
 * an helper class to submit task
 *
 */
public abstract  class TaskSubmitter implements Grouped{


    /**
     * Null after the no-argument constructor, which makes groupName fall back to the class name.
     */
    Grouped group;
    /**
     * default constructor
     */
    protected TaskSubmitter(){

    }

    protected TaskSubmitter(Grouped group){
        this.group = group;
    }

    /**
     * get group name
     * @return  the group name
     */
    @Override
    public String groupName() {
        if(group == null){
            return getClass().getName();
        }
        return group.groupName();
    }

    public String getDefaultTaskName(){
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        // The depth is counted along this thread's current stack, so the resulting name depends on
        // the exact call chain that reaches here.
        return StackTraces.getCallerLocation(elements, 4);
    }

    protected final  <T> TaskBuilder<T> submitTask(String name, BackgroundWork<T> work, TaskCallback<T> callback){
        return TaskFacade.request(name, groupName(),  work, callback);
    }

    protected final <T> TaskBuilder<T> submitTask(BackgroundWork<T> work, TaskCallback<T> callback){
        return TaskFacade.request(getDefaultTaskName(), groupName(),  work, callback);
    }
}
