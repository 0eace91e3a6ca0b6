/*
 * Event-bus event named finishEnglishChallengeEvent that carries a single result string to
 * whatever listens for that name.
 */
package com.syverex.la.h5.protocol.english.event;

import com.syverex.la.kernal.eventbus.AbstractNamedTarget;

public class FinishEnglishChallengeEvent extends AbstractNamedTarget {
    public String result;

    public FinishEnglishChallengeEvent(String result) {
        super("finishEnglishChallengeEvent");
        this.result = result;
    }
}
