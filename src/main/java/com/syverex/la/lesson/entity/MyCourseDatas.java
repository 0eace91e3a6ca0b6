/*
 * Wraps a list of MyCourseEntity. The list is null until set, and the setter stores the caller's
 * list itself rather than a copy.
 */
package com.syverex.la.lesson.entity;

import com.valvotro.opencourse.entity.SerializableMapper;

import java.util.ArrayList;

public class MyCourseDatas extends SerializableMapper {
    private ArrayList<MyCourseEntity> commoditylist;

    public ArrayList<MyCourseEntity> getCommoditylist() {
        return commoditylist;
    }

    public void setCommoditylist(ArrayList<MyCourseEntity> commoditylist) {
        this.commoditylist = commoditylist;
    }
}
