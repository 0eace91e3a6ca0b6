/*
 * Search result model with a total count and two SearchCourseEntity lists; getters return the
 * stored lists themselves, so caller changes alter this object, and each list is null until
 * assigned.
 */
package com.valvotro.opencourse.entity;

import com.valvotro.opencourse.entity.SerializableMapper;

import java.util.ArrayList;

public class SearchResultData extends SerializableMapper {

    private int total;
    private ArrayList<SearchCourseEntity> commodityList;
    private ArrayList<SearchCourseEntity> recommendList;

    public int getTotal() {
        return total;
    }

    public ArrayList<SearchCourseEntity> getCommodityList() {
        return commodityList;
    }

    public ArrayList<SearchCourseEntity> getRecommendList() {
        return recommendList;
    }
}
