/*
 * Holds one community post for list display: its id, author, publish time, counters, images,
 * points cost, and flags for the hot, new, read, top and sticky states. It is Serializable through
 * SerializableMapper. Every field has a getter and a setter. The six boolean flags are also public
 * fields, so callers can read or change them directly or through the accessors and get the same
 * value. String fields start as empty strings, so their getters return "" rather than null until a
 * setter passes null; topicImgs has no initializer and starts null.
 */
package com.valvotro.opencourse.entity;

import com.valvotro.opencourse.entity.CircleListsMapper.DataBean.ResultObjectBean.TopicListBean.TopicImgsBean;

import java.util.ArrayList;

/**
 * 描述  帖子实体类
 */
public class CircleListEntity extends SerializableMapper {
    private String topicId = "";//帖子编号
    /**
     * This starts null, unlike the String fields; callers iterating over the images must handle
     * null until setTopicImgs has run.
     */
    private ArrayList<TopicImgsBean> topicImgs;//帖子图片

    private long publishTime;//发帖时间
    private String memId = "";//用户id
    private String memNickname = "";//用户名字
    private int topicClickNum;//阅读量
    /*帖子的三种状态*/
    public boolean isHot;//1是热门,0或空不是热门
    public boolean isNew;//1是最新
    public boolean isHaveread;//是否浏览过

    /**
     * This defaults to 0 until setNeedPoints runs; the class has no logic tying it to
     * isDeductedPoint.
     */
    private int needPoints;//需要的积分
    /**
     * This is public, so it can be flipped directly as well as through setDeductedPoint; both
     * paths write this same field.
     */
    public boolean isDeductedPoint;//标记是否已扣分


    private String topicTitle = "";//帖子标题
    private String topicContent = "";//帖子详情
    private String memAvatar = "";//用户头像


    private int topicLoveNum;//点赞数
    private int topicReplyNum;//回复数

    public boolean isTop;//是否置顶
    public boolean isSticky;//是否粘贴

    /**
     * Each new instance starts as a normal item (2); setItemType is the only way shown to turn it
     * into a hot item or a header.
     */
    private int itemType = 2;//帖子item类型,2为正常item，1为热门item,0为header

    /**
     * This stays 0 until setTopicType is called.
     */
    private int topicType;// 1.普通帖子(显示灰色className) 2.考试帖(通过className变色)


    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public ArrayList<TopicImgsBean> getTopicImgs() {
        return topicImgs;
    }

    public void setTopicImgs(ArrayList<TopicImgsBean> topicImgs) {
        this.topicImgs = topicImgs;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public String getMemId() {
        return memId;
    }

    public void setMemId(String memId) {
        this.memId = memId;
    }

    public String getMemNickname() {
        return memNickname;
    }

    public void setMemNickname(String memNickname) {
        this.memNickname = memNickname;
    }

    public int getTopicClickNum() {
        return topicClickNum;
    }

    public void setTopicClickNum(int topicClickNum) {
        this.topicClickNum = topicClickNum;
    }

    /**
     * The accessor has the same name as the public field isHot and returns that field unchanged;
     * isNew, isTop and isHaveread follow the same pattern.
     */
    public boolean isHot() {
        return isHot;
    }

    public void setHot(boolean hot) {
        isHot = hot;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public int getNeedPoints() {
        return needPoints;
    }

    public void setNeedPoints(int needPoints) {
        this.needPoints = needPoints;
    }

    public boolean isDeductedPoint() {
        return isDeductedPoint;
    }

    public void setDeductedPoint(boolean deductedPoint) {
        isDeductedPoint = deductedPoint;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    public String getTopicContent() {
        return topicContent;
    }

    public void setTopicContent(String topicContent) {
        this.topicContent = topicContent;
    }

    public String getMemAvatar() {
        return memAvatar;
    }

    public void setMemAvatar(String memAvatar) {
        this.memAvatar = memAvatar;
    }

    public int getTopicLoveNum() {
        return topicLoveNum;
    }

    public void setTopicLoveNum(int topicLoveNum) {
        this.topicLoveNum = topicLoveNum;
    }

    public int getTopicReplyNum() {
        return topicReplyNum;
    }

    public void setTopicReplyNum(int topicReplyNum) {
        this.topicReplyNum = topicReplyNum;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    /**
     * This reads the isSticky field under the name Stickyize, and setStickyize writes it. No
     * isSticky() method exists, so callers use this pair or the public field.
     */
    public boolean isStickyize() {
        return isSticky;
    }

    public void setStickyize(boolean stickyize) {
        isSticky = stickyize;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public boolean isHaveread() {
        return isHaveread;
    }

    public void setHaveread(boolean haveread) {
        isHaveread = haveread;
    }

    public int getTopicType() {
        return topicType;
    }

    public void setTopicType(int topicType) {
        this.topicType = topicType;
    }
}
