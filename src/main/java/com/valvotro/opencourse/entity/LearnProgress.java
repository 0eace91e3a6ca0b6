/*
 * Turns stored progress rows into the upload form: the constructor copies each LearnProgressDBInfo
 * into a new LearnProgressInfo and exposes the result as uasMediaMessageList.
 */
package com.valvotro.opencourse.entity;

import java.util.ArrayList;
import java.util.List;

/**
 *学习时长Entity
 */

public class LearnProgress {

    /**
     * 学习进度
     */
    public List<LearnProgressInfo> uasMediaMessageList;

    /**
     * The argument list must not be null, because the for loop dereferences it. Null elements are
     * skipped, so [a, null, b] yields two entries. _id, originType and originId are not copied,
     * since LearnProgressInfo has no such fields.
     */
    public LearnProgress(List<LearnProgressDBInfo> learnProgressDBInfos) {
        List<LearnProgressInfo> tempUasMediaMessageList = new ArrayList<>();

        for (LearnProgressDBInfo info : learnProgressDBInfos) {
            if (info == null) {
                continue;
            }
            LearnProgressInfo uasMediaMessageList = new LearnProgressInfo();
            uasMediaMessageList.bizType = info.bizType;
            uasMediaMessageList.courseId = info.courseId;
            uasMediaMessageList.courseLessonId = info.courseLessonId;
            uasMediaMessageList.endTime = info.endTime;
            uasMediaMessageList.realTime = info.realTime;
            uasMediaMessageList.startTime = info.startTime;
            uasMediaMessageList.sourceType = info.sourceType;
            uasMediaMessageList.uuid = info.uuid;
            uasMediaMessageList.online = info.online;
            uasMediaMessageList.videoCacheEntrance = info.videoCacheEntrance;
            uasMediaMessageList.videoEntrance = info.videoEntrance;
            tempUasMediaMessageList.add(uasMediaMessageList);
        }
        uasMediaMessageList = tempUasMediaMessageList;
    }
}
