/*
 * Read-only payload of commodity entries plus a total count. The total is stored apart from the
 * list, and nothing here ties it to the list size.
 */
package com.valvotro.opencourse.entity;

import com.valvotro.opencourse.entity.SerializableMapper;

import java.util.ArrayList;

public class AllCourseData extends SerializableMapper {

    private ArrayList<CommodityInfo> commodityInfo;
    private int total;

    public ArrayList<CommodityInfo> getCommodityInfo() {
        return commodityInfo;
    }

    public int getTotal() {
        return total;
    }
}
