/*
 * Holds the category data, each category with a value and a display name; the adapter uses name as
 * the tab title. @Keep stops code shrinking from removing or renaming these fields, which response
 * parsing fills by name.
 */
package com.syverex.la.psychologicalanalyze.modules.common.container;

import android.support.annotation.Keep;

import java.util.List;

@Keep
public class PsychologicalAnalyzeContainerEntity {

    public List<PsychologicalAnalyzeCategory> resultList;

    @Keep
    public static class PsychologicalAnalyzeCategory{
        public String value;
        public String name;
    }
}
