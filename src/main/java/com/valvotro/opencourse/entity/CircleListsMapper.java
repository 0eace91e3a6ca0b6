/*
 * Maps a circle response into nested beans. The mapper holds a DataBean, which holds one
 * ResultObjectBean describing the circle and its post types. That bean holds two lists of
 * TopicListBean, and each topic carries a list of TopicImgsBean images. A reader walks getData(),
 * getResultObject() and then getTopicList() or getTopTopicList(), and must null-check each step,
 * since no level is created in advance. The nested beans implement Serializable, so the graph can
 * be serialized as a whole as long as the list contents, including PostTypeInfo, are serializable
 * too.
 */
package com.valvotro.opencourse.entity;

import com.valvotro.opencourse.entity.PostTypeInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Outer wrapper whose only state is data, which stays null until setData or a deserializer fills
 * it.
 */
public class CircleListsMapper extends BaseNetWorkMapper {

    private DataBean data;

    /**
     * Overrides the base getData with the narrower DataBean return type, so callers holding this
     * class reach resultObject without a cast.
     */
    @Override
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces data wholesale; passing null leaves the mapper with no payload again.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Exists only to nest resultObject one level below data, matching the data-then-resultObject
     * path that callers walk.
     */
    public static class DataBean implements Serializable{

        private ResultObjectBean resultObject;

        public ResultObjectBean getResultObject() {
            return resultObject;
        }

        /**
         * Replaces resultObject; a null here makes every circle field unreachable from this
         * DataBean.
         */
        public void setResultObject(ResultObjectBean resultObject) {
            this.resultObject = resultObject;
        }

        /**
         * Mixes three public boolean fields (publishAuth, interestState and loveState) with
         * private fields behind accessors. The booleans can be written directly or through their
         * setters, and both routes reach the same field.
         */
        public static class ResultObjectBean implements Serializable{

            public boolean publishAuth;
            /**
             * The int counters total, teacherId, loveNum, interestNum, status and circleType read
             * 0 when never assigned, which looks the same as a real zero.
             */
            private int total;
            private int teacherId;
            public boolean interestState;
            private int loveNum;
            private int interestNum;
            private int status;
            private String description;
            private String circleName;
            private int circleType;
            private String appImgUrl;
            public boolean loveState;
            private String classX;
            /**
             * Both topic lists use TopicListBean elements and stay null, not empty, until
             * assigned.
             */
            private List<TopicListBean> topTopicList;
            private List<TopicListBean> topicList;
            private List<PostTypeInfo> postTypeList;

            public String getAppImgUrl() {
                return appImgUrl;
            }

            public void setAppImgUrl(String appImgUrl) {
                this.appImgUrl = appImgUrl;
            }

            public int getInterestNum() {
                return interestNum;
            }

            public void setInterestNum(int interestNum) {
                this.interestNum = interestNum;
            }

            public int getCircleType() {
                return circleType;
            }

            public void setCircleType(int circleType) {
                this.circleType = circleType;
            }

            public boolean isInterestState() {
                return interestState;
            }

            public void setInterestState(boolean interestState) {
                this.interestState = interestState;
            }

            public boolean isPublishAuth() {
                return publishAuth;
            }

            public void setPublishAuth(boolean publishAuth) {
                this.publishAuth = publishAuth;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public int getLoveNum() {
                return loveNum;
            }

            public void setLoveNum(int loveNum) {
                this.loveNum = loveNum;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public int getTeacherId() {
                return teacherId;
            }

            public void setTeacherId(int teacherId) {
                this.teacherId = teacherId;
            }

            public String getClassX() {
                return classX;
            }

            public void setClassX(String classX) {
                this.classX = classX;
            }

            public String getCircleName() {
                return circleName;
            }

            public void setCircleName(String circleName) {
                this.circleName = circleName;
            }

            public boolean isLoveState() {
                return loveState;
            }

            public void setLoveState(boolean loveState) {
                this.loveState = loveState;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            /**
             * Returns the held list itself, so changes made through it are visible to every other
             * holder of this bean.
             */
            public List<TopicListBean> getTopTopicList() {
                return topTopicList;
            }

            /**
             * Stores the given reference without copying, so later changes to the caller's list
             * show up here.
             */
            public void setTopTopicList(List<TopicListBean> topTopicList) {
                this.topTopicList = topTopicList;
            }

            public List<TopicListBean> getTopicList() {
                return topicList;
            }

            public void setTopicList(List<TopicListBean> topicList) {
                this.topicList = topicList;
            }

            /**
             * Returns the post type list as held, not a copy, and null when it was never assigned.
             */
            public List<PostTypeInfo> getPostTypeList() {
                return postTypeList;
            }

            public void setPostTypeList(List<PostTypeInfo> postTypeList) {
                this.postTypeList = postTypeList;
            }

            /**
             * One topic entry: identifiers, title, content, counters, author details, publish time
             * and a list of images. It also has public boolean flags such as top, hot and news
             * that are reachable through is/set accessors as well.
             */
            public static class TopicListBean implements Serializable{

                /**
                 * Set to 2 in the field initialiser, so a TopicListBean made with new reports item
                 * type 2 until setItemType changes it; every other int field starts at 0.
                 */
                private int itemType=2;
                private int topicId;
                private String topicType;
                private String topicTitle;
                private int topicReplyNum;
                private int topicLoveNum;
                private int topicClickNum;
                /**
                 * The field is news but the accessors are isNew and setNew, so bean introspection
                 * sees a property named new while field-based serializers see news.
                 */
                public boolean news;
                public boolean stickyize;
                private String classX;
                private String topicContent;
                public boolean top;
                public boolean hot;
                public boolean deductedPoint;
                private int memId;
                private String memNickname;
                private String memAvatar;
                /**
                 * The field name carries the is prefix, while the accessors isHaveread and
                 * setHaveread define a bean property haveread, so field name and property name
                 * differ.
                 */
                public boolean isHaveread;
                /**
                 * Held as a long, unlike the int counters, and 0 when never assigned.
                 */
                private long publishTime;
                private int needPoints;
                private String topicDetailH5Url;
                /**
                 * Null until assigned, so a topic without images may hold null here rather than an
                 * empty list.
                 */
                private List<TopicImgsBean> topicImgs;

                public int getItemType() {
                    return itemType;
                }

                /**
                 * Overwrites the default of 2 set at construction.
                 */
                public void setItemType(int itemType) {
                    this.itemType = itemType;
                }

                public boolean isHaveread() {
                    return isHaveread;
                }

                /**
                 * Writes the public isHaveread field, the same one readers may access directly.
                 */
                public void setHaveread(boolean haveread) {
                    isHaveread = haveread;
                }

                public boolean isNew() {
                    return news;
                }

                /**
                 * Assigns news; since the field is public, writing news directly has the same
                 * effect.
                 */
                public void setNew(boolean aNew) {
                    news = aNew;
                }

                public long getPublishTime() {
                    return publishTime;
                }

                public void setPublishTime(long publishTime) {
                    this.publishTime = publishTime;
                }

                public int getTopicReplyNum() {
                    return topicReplyNum;
                }

                public void setTopicReplyNum(int topicReplyNum) {
                    this.topicReplyNum = topicReplyNum;
                }

                public int getTopicLoveNum() {
                    return topicLoveNum;
                }

                public void setTopicLoveNum(int topicLoveNum) {
                    this.topicLoveNum = topicLoveNum;
                }

                public int getTopicClickNum() {
                    return topicClickNum;
                }

                public void setTopicClickNum(int topicClickNum) {
                    this.topicClickNum = topicClickNum;
                }

                public String getTopicDetailH5Url() {
                    return topicDetailH5Url;
                }

                public void setTopicDetailH5Url(String topicDetailH5Url) {
                    this.topicDetailH5Url = topicDetailH5Url;
                }

                public boolean isStickyize() {
                    return stickyize;
                }

                public void setStickyize(boolean stickyize) {
                    this.stickyize = stickyize;
                }

                public boolean isHot() {
                    return hot;
                }

                public void setHot(boolean hot) {
                    this.hot = hot;
                }

                public String getMemNickname() {
                    return memNickname;
                }

                public void setMemNickname(String memNickname) {
                    this.memNickname = memNickname;
                }

                public String getTopicTitle() {
                    return topicTitle;
                }

                public void setTopicTitle(String topicTitle) {
                    this.topicTitle = topicTitle;
                }

                public String getTopicType() {
                    return topicType;
                }

                public void setTopicType(String topicType) {
                    this.topicType = topicType;
                }

                public boolean isDeductedPoint() {
                    return deductedPoint;
                }

                public void setDeductedPoint(boolean deductedPoint) {
                    this.deductedPoint = deductedPoint;
                }

                public int getTopicId() {
                    return topicId;
                }

                public void setTopicId(int topicId) {
                    this.topicId = topicId;
                }

                public boolean isTop() {
                    return top;
                }

                public void setTop(boolean top) {
                    this.top = top;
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

                public int getNeedPoints() {
                    return needPoints;
                }

                public void setNeedPoints(int needPoints) {
                    this.needPoints = needPoints;
                }

                public String getClassX() {
                    return classX;
                }

                public void setClassX(String classX) {
                    this.classX = classX;
                }

                public int getMemId() {
                    return memId;
                }

                public void setMemId(int memId) {
                    this.memId = memId;
                }

                /**
                 * Returns the stored list itself, so images added through it become part of this
                 * topic.
                 */
                public List<TopicImgsBean> getTopicImgs() {
                    return topicImgs;
                }

                /**
                 * Stores the caller's list reference as is, without copying.
                 */
                public void setTopicImgs(List<TopicImgsBean> topicImgs) {
                    this.topicImgs = topicImgs;
                }

                /**
                 * Holds one image URL per entry, so topicImgs has one bean for each image of the
                 * topic.
                 */
                public static class TopicImgsBean implements Serializable{

                    private String imgUrl;

                    public String getImgUrl() {
                        return imgUrl;
                    }

                    public void setImgUrl(String imgUrl) {
                        this.imgUrl = imgUrl;
                    }
                }
            }
        }
    }
}
