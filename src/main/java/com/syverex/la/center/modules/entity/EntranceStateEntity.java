/*
 * Holds a task's name, award count and id as public fields.
 */
package com.syverex.la.center.modules.entity;

import android.support.annotation.Keep;

@Keep
public class EntranceStateEntity {
    public String missionName;//任务名称
    public int awardCount;//任务奖励
    public int id;//任务 id
}
