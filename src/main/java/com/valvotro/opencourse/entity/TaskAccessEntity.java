/*
 * Data for the task center entry, made up of a flow step, an icon value and a list of missions,
 * each with an id, a name and an award count. Both the outer and the nested class are marked
 * @Keep.
 */
package com.valvotro.opencourse.entity;

import android.support.annotation.Keep;

import java.util.List;

@Keep
public class TaskAccessEntity {

    public int flowStep;

    public int icon;

    public List<MissionBean> indexMissionList;

    @Keep
    public static class MissionBean {
        public int awardCount = 0;
        public String id;
        public String missionName;
    }
}
