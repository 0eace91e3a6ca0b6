/*
 * Describes the chapter-selection data: challenge statistics and identifiers at the top level,
 * then chapters, each holding its list of sections. Every value is kept as a string.
 */
package com.syverex.la.training.modules.chapterselect;

import android.support.annotation.Keep;

import java.util.List;

@Keep
public class ChapterSelectModuleEntity {

    public String questionCount;
    public String costTime;
    public String rightCount;
    public String isHaveChallenge;
    public String questionAccuracy;
    public String subjectId;
    public String termId;
    public String termName;
    public String textbookId;
    public String url;
    public List<Chapters> chapters;

    @Keep
    public static class Chapters {
        public String chapterName;
        public String lastAccuracy;
        public String chapterId;
        public String available;
        public List<Sections> sections;

        /**
         * A null section list and an empty one both count as having no children.
         */
        public boolean isHaveChild() {
            return sections != null && !sections.isEmpty();
        }
    }

    @Keep
    public static class Sections {
        public String scenario;
        public String lastAccuracy;
        public String sectionId;
        public String sectionName;
        public String available;
    }
}
