/*
 * Holds one shared Logger for event-bus code, obtained from Log2 when the class loads.
 */
package com.syverex.la.kernal.eventbus;

import com.syverex.la.kernal.log.Log2;
import com.syverex.la.kernal.log.Logger;

/**
 * <p>
 *     Description: EventBus 日志
 */
public final class EventBusLogHolder {
    public static final Logger logger = Log2.getLogger("kkl-kernal-eventbus", "eventbus");
}
