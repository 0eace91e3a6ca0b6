/*
 * Maps Daily and Weekly to indexes 0 and 1. getMode turns an index back, and any other index falls
 * back to Daily.
 */
package com.syverex.la.center.modules.entity;

import android.support.annotation.Keep;

@Keep
public enum  TaskMode {
    Daily ,
    Weekly
    ;

    public int getModeIndex() {
        return ordinal() ;
    }


    public static TaskMode getMode(int index) {
        for(TaskMode mode : values() ) {
            if(mode.ordinal() == index){
                return mode;
            }
        }

        return Daily;
    }
}
