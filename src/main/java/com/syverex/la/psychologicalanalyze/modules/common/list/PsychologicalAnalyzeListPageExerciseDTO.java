/*
 * Request body for one page of the test list: the category tag, a homePage flag and the page index
 * as a string, all set once by the constructor.
 */
package com.syverex.la.psychologicalanalyze.modules.common.list;

import android.support.annotation.Keep;

@Keep
public class PsychologicalAnalyzeListPageExerciseDTO {
    public String classifyTag;
    public boolean homePage;
    public String pageIndex;

    public PsychologicalAnalyzeListPageExerciseDTO(String classifyTag, boolean homePage, String pageIndex) {
        this.classifyTag = classifyTag;
        this.homePage = homePage;
        this.pageIndex = pageIndex;
    }
}
