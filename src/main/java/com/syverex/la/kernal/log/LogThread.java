/*
 * Lazily creates and starts one shared HandlerThread named LOG_THREAD, using double-checked
 * locking on a volatile field.
 */
package com.syverex.la.kernal.log;

import android.os.HandlerThread;

/**
 * 创建一个logthread
 */
public class LogThread {

  private static volatile HandlerThread thread;

  public static HandlerThread getThread(){
    if (thread==null){
      synchronized (LogThread.class){
        if (thread==null){
          HandlerThread created = new HandlerThread("LOG_THREAD");
          // The thread is started before it is published, so callers never get an unstarted
          // thread.
          created.start();
          thread = created;
        }
      }
    }
    return thread;
  }
}
