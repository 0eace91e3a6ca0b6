/*
 * Carries a single int, continuousPracticeDays, marked with Keep so its name survives shrinking.
 */
package com.syverex.la.english.model.entity;

import android.support.annotation.Keep;

@Keep
public class DaysTrainedEntity {

    public int continuousPracticeDays;
}
