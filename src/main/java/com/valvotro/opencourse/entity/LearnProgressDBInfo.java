/*
 * Database row for one learning progress record, mapped by xUtils to the LearnProgressDBInfo table
 * with _id as its id column, and also Gson-annotated. _id, originType and originId are marked
 * @Expose(serialize = false), so they are left out of serialized output when Gson is set to honour
 * @Expose. Equality uses only _id and uuid.
 */
package com.valvotro.opencourse.entity;

import com.google.gson.annotations.Expose;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

@Table(name = "LearnProgressDBInfo")
public class LearnProgressDBInfo {

    @Expose(serialize = false)
    @Id(column = "_id")
    public int _id;

    /**
     * 课程Id
     */
    @Expose
    @Column(column = "courseId")
    public Long courseId;

    /**
     * 课节Id
     */
    @Expose
    @Column(column = "courseLessonId")
    public Long courseLessonId;

    /**
     * 结束时间
     */
    @Expose
    @Column(column = "endTime")
    public Long endTime;

    /**
     * 学习时长
     */
    @Expose
    @Column(column = "realTime")
    public Long realTime;

    /**
     * 开始时间
     */
    @Expose
    @Column(column = "startTime")
    public Long startTime;

    /**
     * 标识变量
     */
    @Expose
    @Column(column = "uuid")
    public String uuid = "";

    /**
     * 业务来源
     */
    @Expose(serialize = false)
    @Column(column = "originType")
    public String originType;

    /**
     * 课程Id
     */
    @Expose(serialize = false)
    @Column(column = "originId")
    public String originId;

    /**
     * 课程类型
     */
    @Expose
    @Column(column = "bizType")
    public String bizType;

    /**
     * 来源类型
     */
    @Expose
    @Column(column = "sourceType")
    public String sourceType;

    /**
     * 在线播放
     */
    @Expose
    @Column(column = "online")
    public String online;

    /**
     * 点播课程视频（被服务端抵挡）
     */
    @Expose
    @Column(column = "videoCacheEntrance")
    public String videoCacheEntrance;
    /**
     * 点播课程视频（被本地缓存打断）
     */
    @Expose
    @Column(column = "videoEntrance")
    public String videoEntrance;

    /**
     * Two rows are equal only when both _id and uuid match. uuid is read without a null check, so
     * it must stay non-null; it starts as an empty string.
     */
    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }

        if (object instanceof LearnProgressDBInfo) {
            LearnProgressDBInfo info = (LearnProgressDBInfo) object;
            if (info._id == _id&&uuid.equals(info.uuid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Combines the same two fields that equals compares, so equal objects get equal hashes; for
     * _id 3 and uuid "a" it gives 3 + 97 = 100. The int sum can wrap on overflow, which still
     * yields a valid hash.
     */
    @Override
    public int hashCode() {
        return _id+uuid.hashCode();
    }
}
