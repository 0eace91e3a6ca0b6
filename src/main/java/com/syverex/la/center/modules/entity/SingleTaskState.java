/*
 * Task states whose int code is the ordinal: UnderWay 0, Finished 1, PrizeReceive 2.
 */
package com.syverex.la.center.modules.entity;

import android.support.annotation.Keep;

@Keep
public enum SingleTaskState {
    UnderWay,
    Finished,
    PrizeReceive
    ;


    public int getTaskState() {
        return ordinal() ;
    }
}
