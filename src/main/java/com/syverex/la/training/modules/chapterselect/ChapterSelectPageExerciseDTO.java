/*
 * Carries the subject, term and textbook ids for a chapter-selection request; all three are set
 * through the constructor.
 */
package com.syverex.la.training.modules.chapterselect;

import android.support.annotation.Keep;

@Keep
public class ChapterSelectPageExerciseDTO {
    public ChapterSelectPageExerciseDTO(String subjectId, String termId,String textbookId) {
        this.subjectId = subjectId;
        this.termId = termId;
        this.textbookId = textbookId;
    }

    public String subjectId;
    public String termId;
    public String textbookId;

}
