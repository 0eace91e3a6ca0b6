/*
 * Holds one completion status as an id and a status string. @Keep protects it from code shrinking.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.schoolwork.finishstatus;

import android.support.annotation.Keep;

@Keep
public class PsychologicalAnalyzeSchoolWorkFinishedStatusEntity {
    public String id;
    public String completeStatus;
}
