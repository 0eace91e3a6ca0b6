/*
 * Carries the paging and filter values of a challenge record request. create fills all five fields
 * in one call, and ChallengesRecordBiz sends the object under the pageExerciseDTO key.
 */
package com.syverex.la.training.modules.challenges;

import android.support.annotation.Keep;

@Keep
public class ChallengesRecordPageExerciseDTO {
    /**
     * +String pageCurrent;//当前页
     * +String pageSize;//每页大小
     * +String subjectId;//科目id
     * +String termId;//学期id
     * +String textbookId;:版本id
     */
    public String pageCurrent;
    public String pageSize;
    public String subjectId;
    public String termId;
    public String textbookId;

    /**
     * Values are stored as given, null included; no range or format checks are made.
     */
    public static ChallengesRecordPageExerciseDTO create(String pageCurrent, String pageSize, String subjectId, String termId, String textbookId) {
        ChallengesRecordPageExerciseDTO dto = new ChallengesRecordPageExerciseDTO();
        dto.pageCurrent = pageCurrent;
        dto.pageSize = pageSize;
        dto.subjectId = subjectId;
        dto.termId = termId;
        dto.textbookId = textbookId;
        return dto;
    }

}
