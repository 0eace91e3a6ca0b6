/*
 * Payload for the purchased course list: one list of MyCourseEntity objects with a getter and a
 * setter.
 */
package com.valvotro.opencourse.entity;

import com.syverex.la.lesson.entity.MyCourseEntity;

import java.util.ArrayList;

/**
 * 已购课程列表
 */
public class MyCourseDatas extends SerializableMapper {

    /**
     * This has no initializer, so getCommoditylist returns null until the list is set.
     */
    private ArrayList<MyCourseEntity> commoditylist;

    public ArrayList<MyCourseEntity> getCommoditylist() {
        return commoditylist;
    }

    public void setCommoditylist(ArrayList<MyCourseEntity> commoditylist) {
        this.commoditylist = commoditylist;
    }
}
