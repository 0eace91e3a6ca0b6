/*
 * Holds startup tasks grouped by period in a process-wide singleton and runs one period's group on
 * request. registerTasks files each task under getPeriod in a TreeSet, so initPeriod runs them in
 * InitTask's compareTo order, lowest priority number first. Both methods are synchronized on the
 * singleton. A task that throws is logged and counted as failed, and the rest still run.
 */
package com.syverex.la.kernal.lf.e;

import android.content.Context;

import com.syverex.la.kernal.log.Logger;
import com.syverex.la.module.lf.LfLog;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * an application start  manager
 *
 */
public class InitManager {
    private static final Logger logger = LfLog.LOG;

    /**
     * Created lazily by registerTasks; initPeriod does nothing until then.
     */
    private Map<Integer, Set<InitTask>> tasksByPeriod;

    private static InitManager instance = new InitManager();

    private InitManager(){

    }

    public static InitManager getInstance(){
        return instance;
    }


    public synchronized void registerTasks(Set<InitTask> tasks){
        if(tasksByPeriod == null){
            tasksByPeriod = new HashMap<>();
        }
        if(tasks != null) {
            logger.debug("total app init size is %s",tasks.size());
            for (InitTask t : tasks) {
                Set<InitTask> tmp = tasksByPeriod.get(t.getPeriod());
                if(tmp == null){
                    // InitTask.compareTo never returns 0, so tasks of equal priority are all kept,
                    // in the order they are added.
                    tmp = new TreeSet<>();
                    tasksByPeriod.put(t.getPeriod(), tmp);
                }
                tmp.add(t);
            }
        }
    }


    public synchronized <T extends Context> void  initPeriod(T env,int period){
        if(tasksByPeriod != null) {
            logger.debug("start init period %s", period);
            Set<InitTask> taskSet = tasksByPeriod.get(period);
            if (taskSet != null) {
                for (InitTask t : taskSet) {
                    long time = System.currentTimeMillis();
                    boolean success = initTask(t, env);
                    logger.debug("%s init %s,useTime %s", t.getName(), success?"success":"fail",System.currentTimeMillis() - time);

                }
                // A period runs once: its tasks are let go, so that the next application (the host starts one per test
                // in one process) runs only the tasks it registers, not every earlier application's as well.
                tasksByPeriod.remove(period);
            }
        }
    }

    private  <T extends Context> boolean  initTask(InitTask task, T env){
        boolean success = false;
        try {
             // Any Throwable, Errors included, is caught so one failing task cannot stop the
             // others in its period.
             success = task.tryInit(env);
        }catch (Throwable throwable){
            logger.errorWithCause(throwable, "exception in init");
        }
        return success;
    }

}
