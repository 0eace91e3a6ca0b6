/*
 * Serializable lesson record built on ProtectedResource, adding course and lesson identifiers,
 * display strings, progress, flags and playback sources.
 */
package com.valvotro.opencourse.entity;

import com.syverex.la.allaboutplay.mediaplay.entity.ProtectedResource;
import com.syverex.la.allaboutplay.mediaplay.entity.SourcesWrapper;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Every String field except courseId starts as "", so an unassigned value reads as empty, while
 * courseId stays null until set.
 */
public class CourseLessons extends ProtectedResource implements Serializable {
    /**
     * 课程ID
     */
    public String courseId;
    /**
     * 课时ID
     */
    public int lessionId;
    /**
     * 课时描述
     */
    public String description = "";
    /**
     * 时长(秒)
     */
    public String duration = "";
    /**
     * 缩略图
     */
    public String img1Url = "";
    /**
     * 资源类型 1 - 视频 2 - 音频 3 - 文档/音频
     */
    public String playType = "";
    /**
     * 课时名称
     */
    public String title = "";
    /**
     * 视频资源Id
     */
    public String videoUrl = "";
    /**
     * 资源ID(第三方ID)
     */
    @Deprecated
    public String resourceId = "";
    public int lessionOrder;
    public int percent;
    public String testAfterLessonAccuracy = "";
    /**
     * 是否为免费课时 true:是 false:不是
     */
    public boolean isFreePlay;
    /**
     * 缓存状态，缓存:CACHE 未缓存:UNCACHE 缓存中:CACHING
     */
    public int cachedStaus;
    /**
     * 是否选中视频
     */
    public boolean isSelected;
    /**
     * 是否是最新版本 true:是 false:不是
     */
    public boolean isNewVersion;
    /**
     * 是否为练习：0 - 不是练习 1 - 是练习
     */
    public int isPractice;

    public long lastPlayTime;

    public boolean isHaveTestOnClass;//是否标记课时测试

    /**
     * Defaults to false when never set, like the other boolean flags here.
     */
    public boolean hasBuyed;

    /**
     * Null until assigned; holds the playback sources wrapper from the media types this class
     * builds on.
     */
    public SourcesWrapper sourcesWrapper;


    /**
     * Holds boxed Long values and stays null, not empty, until assigned.
     */
    public ArrayList<Long> timePointList;
}
