/*
 * Keep-annotated list of homework video entries with the totalSchedule progress string.
 */
package com.valvotro.opencourse.entity;

import android.support.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class HomeworkVideoListData implements Serializable {
    //totalSchedule : 0/3
    public String totalSchedule;
    public List<HomeworkVideoEntity> lessonDetailDTOList;
}
