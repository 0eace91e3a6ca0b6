/*
 * Holds the two unstarted counts as raw strings and turns them into non-negative ints; getBadge
 * adds the training and test counts, so the values "3" and "-2" give a badge of 3.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.unfinishednum;

import android.support.annotation.Keep;

/**
 * @Module 心理测评个人页待完成任务未完成实体
 * <p>
 * 心理测评个人页待完成任务未完成实体
 */
@Keep
public class PsychoAnalyzeBadgeNumEntity {
    public String unStartPsyTestCount;
    public String unStartPsyTrainingCount;

    public int getUnStartPsyTestCount() {
        try {
            // A null, non-numeric or out-of-int-range string throws NumberFormatException and
            // yields 0; negatives clamp to 0.
            int result = Integer.parseInt(unStartPsyTestCount);
            return result > 0 ? result : 0;
        } catch (NumberFormatException e) {
        }
        return 0;
    }

    public int getUnStartPsyTrainingCount() {
        try {
            int result = Integer.parseInt(unStartPsyTrainingCount);
            return result > 0 ? result : 0;
        } catch (NumberFormatException e) {
        }
        return 0;
    }

    public int getBadge() {
        return getUnStartPsyTrainingCount() + getUnStartPsyTestCount();
    }
}
