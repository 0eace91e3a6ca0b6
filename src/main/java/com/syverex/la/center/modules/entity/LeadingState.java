/*
 * Steps are ordered by declaration. nextState moves to the next one and goes from cardPrize back
 * to AllDone.
 */
package com.syverex.la.center.modules.entity;

import android.support.annotation.Keep;

@Keep
public enum  LeadingState {
    AllDone,
    renewPrize,
    pickCard,
    cardPrize
    ;


    public LeadingState nextState() {
        if (ordinal() + 1 < values().length) {
            return getState(ordinal() + 1);
        }
        return AllDone;
    }

    /**
     * Maps an ordinal back to its constant; any out-of-range number, such as -1 or 4, yields
     * AllDone.
     */
    public static LeadingState getState(int state) {
        for (LeadingState iState : values()) {
            if (iState.ordinal() == state) {
                return iState;
            }
        }
        return AllDone;
    }

    public int getCurrentState() {
        return ordinal();
    }

}
