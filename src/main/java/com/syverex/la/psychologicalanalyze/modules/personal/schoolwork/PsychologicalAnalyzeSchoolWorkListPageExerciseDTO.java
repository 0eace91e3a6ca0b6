/*
 * Holds a page number and a page size, both kept as strings and set once through the constructor.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.schoolwork;

import android.support.annotation.Keep;

@Keep
public class PsychologicalAnalyzeSchoolWorkListPageExerciseDTO {

    public String pageCurrent;
    public String pageSize;

    public PsychologicalAnalyzeSchoolWorkListPageExerciseDTO(String pageCurrent, String pageSize) {
        this.pageCurrent = pageCurrent;
        this.pageSize = pageSize;
    }
}
