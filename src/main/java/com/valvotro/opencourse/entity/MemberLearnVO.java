/*
 * Records a member's learning of one course lesson, with a status, a uuid, two time values and a
 * list of play actions.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MemberLearnVO implements Serializable {
    public long memberId;
    public long courseId;
    public long courseLessionId;
    public int status;
    public String uuid;
    public long present_Time;
    public long real_Time;
    /**
     * This list starts empty rather than null, so actions can be added at once.
     */
    public List<PlayActionEntity> playDataList = new ArrayList<>();
}
