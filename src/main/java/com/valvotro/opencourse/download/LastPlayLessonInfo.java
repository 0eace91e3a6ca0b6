/*
 * Maps one recently played lesson to a row of the LastPlayLessonInfo table through xUtils column
 * annotations, and exposes each column as a plain getter and setter pair. The manager in this
 * package copies lesson data into these objects before saving them, and copies them back out when
 * the list is read, so every column here has a matching field on the lesson entity.
 */
package com.valvotro.opencourse.download;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

/**
 * The table and column names in the annotations are what the database stores; renaming one here,
 * including lessionOrder, lessionId and cachedStaus as they stand, would stop it matching rows
 * already written.
 */
@Table(name = "LastPlayLessonInfo")
public class LastPlayLessonInfo {
    // id
    @Id(column = "id")
    private long id;

    // 描述
    @Column(column = "description")
    private String description;

    // 持续时间
    @Column(column = "duration")
    private String duration;

    // 课程小图url
    @Column(column = "img1Url")
    private String img1Url;

    // 课时排序
    @Column(column = "lessionOrder")
    private int lessionOrder;

    // 课时id
    @Column(column = "lessionId")
    private int lessionId;

    // 播放类型
    @Column(column = "playType")
    private String playType;

    // 课程标题
    @Column(column = "title")
    private String title;

    // 课程视频url
    @Column(column = "videoUrl")
    private String videoUrl;

    // 上次播放时间
    @Column(column = "videoPlayTime")
    private long videoPlayTime;

    // 缓存状态
    @Column(column = "cachedStaus")
    private int cachedStaus;

    // 是否被选中
    @Column(column = "isSelected")
    private boolean isSelected;

    /**
     * @return the cachedStaus
     */
    public int getCachedStaus() {

        return cachedStaus;
    }

    /**
     * @param cachedStaus the cachedStaus to set
     */
    public void setCachedStaus(int cachedStaus) {
        this.cachedStaus = cachedStaus;
    }

    /**
     * The id is the row key; the manager saves these objects with saveBindingId and deletes them
     * by entity, so the value assigned when the row was stored must be kept.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getImg1Url() {
        return img1Url;
    }

    public void setImg1Url(String img1Url) {
        this.img1Url = img1Url;
    }

    public int getLessionOrder() {
        return lessionOrder;
    }

    public void setLessionOrder(int lessionOrder) {
        this.lessionOrder = lessionOrder;
    }

    public int getLessionId() {
        return lessionId;
    }

    public void setLessionId(int lessionId) {
        this.lessionId = lessionId;
    }

    public String getPlayType() {
        return playType;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Holds the lesson's lastPlayTime value, under a different name from the lesson field it is
     * copied from and back into.
     */
    public long getVideoPlayTime() {
        return videoPlayTime;
    }

    public void setVideoPlayTime(long videoPlayTime) {
        this.videoPlayTime = videoPlayTime;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

}
