/*
 * Event codes start at one: Duration gives 1, Number gives 2.
 */
package com.syverex.la.center.modules.entity;

import android.support.annotation.Keep;

@Keep
public enum TaskEventType {
    Duration,
    Number
    ;



    public int getEventType() {
        return ordinal() +1 ;
    }
}
