/*
 * Maps one row of the LastPlayLessonInfo table through xUtils annotations. The row describes the
 * lesson last played: its media URLs, order and id, the playback position, and flags for caching
 * and selection. Every field is a plain value read and written through getters and setters with no
 * checks. The class is Serializable, so a whole record can be passed between components.
 */
package com.valvotro.opencourse.download.entity;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

@Table(name = "LastPlayLessonInfo")
public class LastPlayLessonInfo implements Serializable{
    /**
     * 最后一次学习的课程信息
     */

    @Id(column = "id")
    private long id;

    @Column(column = "description")
    private String description;
    @Column(column = "duration")
    private String duration;
    @Column(column = "img1Url")
    private String img1Url;
    /**
     * lessionOrder and lessionId keep this spelling in both the field and the column name, and
     * stored rows are matched by the column string.
     */
    @Column(column = "lessionOrder")
    private int lessionOrder;
    @Column(column = "lessionId")
    private int lessionId;
    @Column(column = "playType")
    private String playType;
    @Column(column = "title")
    private String title;
    @Column(column = "videoUrl")
    private String videoUrl;
    @Column(column = "videoPlayTime")
    private long videoPlayTime;//视频当前时间
    /**
     * Stored as an int rather than a boolean. setCachedStaus accepts any value, so each number
     * means whatever the caller gives it.
     */
    @Column(column = "cachedStaus")
    private int cachedStaus;//是否缓存
    /**
     * Exposed through isSelected() and setSelected(boolean), the usual bean pair for a boolean,
     * while the column keeps the is prefix.
     */
    @Column(column = "isSelected")
    private boolean isSelected;

    public int getCachedStaus() {
        return cachedStaus;
    }

    public void setCachedStaus(int cachedStaus) {
        this.cachedStaus = cachedStaus;
    }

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

    public long getVideoPlayTime() {
        return videoPlayTime;
    }

    public void setVideoPlayTime(long videoPlayTime) {
        this.videoPlayTime = videoPlayTime;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
