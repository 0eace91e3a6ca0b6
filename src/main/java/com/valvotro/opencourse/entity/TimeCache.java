/*
 * One shared instance holds a single captured timestamp. init records the current time. getTime
 * returns that time, or the live clock while the stored value is still 0 before init.
 */
package com.valvotro.opencourse.entity;

public class TimeCache {

    private long time;

    private static final TimeCache instance;

    static {
        // Created eagerly when the class loads, so getInstance never needs a lazy null check.
        instance = new TimeCache();
    }

    private TimeCache() {
    }

    public void init() {
        time = System.currentTimeMillis();

    }

    public synchronized static TimeCache getInstance() {
        return instance;
    }


    public long getTime() {
        return time > 0 ? time : System.currentTimeMillis();
    }
}
