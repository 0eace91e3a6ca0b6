/*
 * Event-bus target marking that the blue-stone popup was dismissed, identified by a fixed name
 * string and carrying no data.
 */
package com.syverex.la.schoolwork.subject;

import com.syverex.la.kernal.eventbus.AbstractNamedTarget;

/**
 * <p/>
 * Description : 蓝宝石弹框消失
 */
public class StonePopDismissEvent extends AbstractNamedTarget {

    public StonePopDismissEvent() {
        super("SchoolWorkStonePopDismissEvent");
    }
}
