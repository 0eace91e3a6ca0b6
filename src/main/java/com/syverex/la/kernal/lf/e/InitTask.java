package com.syverex.la.kernal.lf.e;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * an initialize task
 *
 */
public abstract class InitTask   implements Comparable{


    /**
     * InitManager groups tasks by these period values; a new task defaults to PERIOD_ATTACH.
     */
    public static int PERIOD_ATTACH =  0;
    public static int PERIOD_CREATE =  1;
    public static int PERIOD_READY = 2;

    /**
     * A smaller number means a higher priority and sorts first.
     */
    public static int PRIORITY_HIGH = 1;
    public static int PRIORITY_NORMAL = 3;
    public static int PRIORITY_LOW = 5;
    private int period = PERIOD_ATTACH;
    private int priority = PRIORITY_NORMAL;
    private int flags = 0;
    private String name;

    /**
     * default constructor
     *
     * @param name name of the task
     */
    public InitTask(String name){
        this.name = name;
    }


    /**
     * set the priority , default is normal
     *
     * @param priority  the task priority (1-5 , 1 is highest, 5 is lowest, 3 is normal)
     */
    public void setPriority(int priority){
        this.priority = priority;
    }

    /**
     * get the name of the task
     */
    public String getName(){
        return name;
    }

    /**
     * get the init period of task
     */
    public int getPeriod(){
        return period;
    }

    /**
     * init the task in such environment
     *
     * @param env the environment
     * @return return true if init success, otherwise return false
     * @throws Throwable exception may throw in task
     */
    protected abstract boolean init2(Context env) throws Throwable;

    public boolean isReady(){
        return true;
    }

    protected   boolean tryInit(Context env) throws  Throwable{

        // The task is skipped, reporting false, only when flags is nonzero and isReady holds;
        // exceptions from init2 reach the caller.
        if(flags != 0 && isReady()){
            return false;
        }

        return init2(env);
    }


    /**
     * compare two task by priority
     *
     * @param task the task to compare
     * @return  1 or -1 . both (-1 or 1) is ok
     */
    public int comparePriority(@NonNull InitTask task){
        // This never returns 0, so no two tasks compare equal. For example, priorities 3, 1, 3
        // added in that order sort as 1, 3, 3, with equal priorities kept in insertion order.
        if(task.priority > priority) return -1;
        return 1;
    }

    @Override
    public int compareTo(@NonNull Object another){
        // An argument that is not an InitTask throws ClassCastException.
        return comparePriority((InitTask)another);
    }

}
