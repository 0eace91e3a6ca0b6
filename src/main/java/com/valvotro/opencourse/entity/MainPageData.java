/*
 * Groups home page content: banners, three course lists plus recommended courses, two live-video
 * lists, and the site id and name. The lists stay null unless assigned, while siteId and siteName
 * start empty.
 */
package com.valvotro.opencourse.entity;

import com.valvotro.opencourse.entity.SerializableMapper;

import java.util.ArrayList;

public class MainPageData extends SerializableMapper {
    public ArrayList<AppBannerEntity> bannerList;
    public ArrayList<RecommendCourse> recommendCourse;
    public ArrayList<RecommendCourse> newCourse;
    public ArrayList<RecommendCourse> hotCourse;
    public ArrayList<RecommendLiveEntity> recommendLiveVideo;
    public ArrayList<RecommendLiveEntity> publicLiveCourse;

    public String siteId = "";
    public String siteName = "";

}
