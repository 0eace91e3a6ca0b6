/*
 * Holds one page of psychological tests as received. It keeps the paging counters as strings, plus
 * the list of entries, each with its display text, image, H5 page path and identifiers. @Keep
 * protects these classes and their fields from removal or renaming by code shrinking.
 */
package com.syverex.la.psychologicalanalyze.modules.common.list;

import android.support.annotation.Keep;

import java.util.List;

@Keep
public class PsychologicalAnalyzeListEntity {

    @Keep
    public static class PsychologicalAnalyze {
        public String id;
        public String imgUrl;
        public String title;
        public String showTag;
        public String shortDesc;
        public String questionNum;
        public String answerTime;
        public String testNum;
        public String type;
        public String classifyTag;
        public String sceneTag;
        public String sceneTagName;
        public String h5Url;
        public String showSeq;
        public String markWords;
        public String description;
    }

    public String itemsPerPage;
    public String currentPage;
    public String totalPages;
    public String totalItems;
    public List<PsychologicalAnalyze> resultList;
}
