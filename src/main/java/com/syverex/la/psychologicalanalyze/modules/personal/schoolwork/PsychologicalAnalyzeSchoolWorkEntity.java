/*
 * Holds one school-work record in public fields, together with its linked psychological test, and
 * reports a row type for a multi-type list adapter.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.schoolwork;

import android.support.annotation.Keep;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.valvotro.opencourse.entity.IConstants;

@Keep
public class PsychologicalAnalyzeSchoolWorkEntity implements MultiItemEntity {

    /**
     * 心理作业
     */

    public String id;
    /**
     * Status flags are kept as strings and default to the text "false" rather than null.
     */
    public String completeStatus = "false";
    public String endDate;
    public String endTime;
    public String closeEnd = "false";
    public String makeUp = "false";
    public String linkTest;
    public String linkResult;
    public String overdue;
    public EvaluationWorkPsyTestDTO psyTestDTO;

    /**
     * Row type returned by getItemType; it is 1 unless the typed constructor sets another value.
     */
    private int itemType = 1;

    public PsychologicalAnalyzeSchoolWorkEntity() {
    }

    public PsychologicalAnalyzeSchoolWorkEntity(@IConstants.IDataType int type) {
        itemType = type;
    }


    @Keep
    public static class EvaluationWorkPsyTestDTO {

        public String id;
        public String title;
        public String shortDescript;
        public String useNum;
        public String imgUrl;

    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
