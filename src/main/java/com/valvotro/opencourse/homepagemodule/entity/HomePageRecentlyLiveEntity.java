/*
 * Holds one recent live lesson for the home page through public fields. Its text fields default to
 * empty strings, while smlImg1Url starts as null.
 */
package com.valvotro.opencourse.homepagemodule.entity;

import com.valvotro.opencourse.entity.SerializableMapper;

public class HomePageRecentlyLiveEntity extends SerializableMapper{

    public int id;
    public String name = "";
    public String startDate = "";
    public String startTime = "";
    public int numOfLearned;
    public String teacherName = "";
    public int liveStatus;
    public String smlImg1Url;
}
