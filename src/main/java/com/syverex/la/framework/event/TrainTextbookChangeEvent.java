/*
 * Passes only "TRAIN_TEXTBOOK_CHANGE" to the one-argument AbstractNamedTarget constructor.
 */
package com.syverex.la.framework.event;

import com.syverex.la.kernal.eventbus.AbstractNamedTarget;

public class TrainTextbookChangeEvent extends AbstractNamedTarget {
    public TrainTextbookChangeEvent() {
        super("TRAIN_TEXTBOOK_CHANGE");
    }
}
