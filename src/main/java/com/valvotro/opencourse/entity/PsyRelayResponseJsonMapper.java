/*
 * Holds a parsed response that bundles several content sections, each as a list with a separate
 * count: tests, audio items, growth courses, discussion topics and psychology courses.
 * PsyRelayResponseJsonMapper wraps one DataBean and narrows getData to return it. DataBean owns
 * the lists, and each nested bean describes one item. The counts and page size are plain ints kept
 * next to the lists, and nothing here keeps them in step with the list sizes. FmListBean and
 * SoulTopicListBean add copy methods that overwrite an existing instance field by field, so a bean
 * already held elsewhere can take new values in place.
 */
package com.valvotro.opencourse.entity;

import com.syverex.la.psychologicalanalyze.modules.course.list.serial.PsychoCourseEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Overrides getData with a narrower return type, so callers get a DataBean without a cast; data
 * stays null until setData is called.
 */
public class PsyRelayResponseJsonMapper extends BaseMapper {
    private DataBean data;

    @Override
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * No field here has an initializer, so every count starts at 0 and every list reads back as
     * null, not as an empty list, until it is set.
     */
    public static class DataBean {

        private int fmTotal;
        private int growUpCourseTotal;
        /**
         * Stored independently of psyTestTotal and never combined with it here; with a total of 25
         * and a page size of 10, a page count comes from rounding 25/10 up to 3.
         */
        private int psyTestPageSize;
        private int psyTestTotal;
        private List<PsyTestBean> psyTests;
        private int soulTopicTotal;
        /**
         * Unlike the other lists, this one is public and has no getter or setter, so it is read
         * and written directly; its element type comes from another package.
         */
        public List<PsychoCourseEntity> psychoCourses;

        public int getFmTotal() {
            return fmTotal;
        }

        public void setFmTotal(int fmTotal) {
            this.fmTotal = fmTotal;
        }

        public int getGrowUpCourseTotal() {
            return growUpCourseTotal;
        }

        public void setGrowUpCourseTotal(int growUpCourseTotal) {
            this.growUpCourseTotal = growUpCourseTotal;
        }

        public int getPsyTestPageSize() {
            return psyTestPageSize;
        }

        public void setPsyTestPageSize(int psyTestPageSize) {
            this.psyTestPageSize = psyTestPageSize;
        }

        public int getPsyTestTotal() {
            return psyTestTotal;
        }

        public void setPsyTestTotal(int psyTestTotal) {
            this.psyTestTotal = psyTestTotal;
        }

        public List<PsyTestBean> getPsyTests() {
            return psyTests;
        }

        public void setPsyTests(List<PsyTestBean> psyTests) {
            this.psyTests = psyTests;
        }

        public int getSoulTopicTotal() {
            return soulTopicTotal;
        }

        public void setSoulTopicTotal(int soulTopicTotal) {
            this.soulTopicTotal = soulTopicTotal;
        }

        /**
         * The fmList, growUpCourseList and soulTopicList fields used by these accessors are
         * declared further down, after PsyTestBean; Java resolves fields anywhere in the class
         * body, so that order has no effect.
         */
        public List<FmListBean> getFmList() {
            return fmList;
        }

        public void setFmList(List<FmListBean> fmList) {
            this.fmList = fmList;
        }

        public List<GrowUpCourseListBean> getGrowUpCourseList() {
            return growUpCourseList;
        }

        public void setGrowUpCourseList(List<GrowUpCourseListBean> growUpCourseList) {
            this.growUpCourseList = growUpCourseList;
        }

        public List<SoulTopicListBean> getSoulTopicList() {
            return soulTopicList;
        }

        public void setSoulTopicList(List<SoulTopicListBean> soulTopicList) {
            this.soulTopicList = soulTopicList;
        }
        /**
         * One test entry exposed through public fields only, with no accessors, and Serializable
         * so it can go through Java object serialization. Unlike FmListBean, its id is a long and
         * its strings have no empty-string defaults, so unset text fields read as null.
         */
        public static class  PsyTestBean implements Serializable {

            public String description;
            public long id;
            public String imgUrl;
            public int showSeq;
            public String title;
            public int type;


            public int classifyTag;

            public long answerTime;//答题时间

            public int questionNum;//题目数

            public String shortDesc;

            public String showTag;

            public int testNum;//测试人数

            public int sceneTag;

            public String markWords;//配图文案

            public String h5Url;
        }

        private List<FmListBean> fmList;
        private List<GrowUpCourseListBean> growUpCourseList;
        private List<SoulTopicListBean> soulTopicList;

        /**
         * One audio entry whose String fields all start as empty strings, so a freshly built
         * instance returns "" rather than null from every String getter.
         */
        public static class FmListBean implements Serializable {

            private String anchor = "";
            private String appListImg = "";
            private int hit;
            private int id;
            private boolean isClickLike;
            private String mp3Url = "";
            private String playTime = "";
            private String publishTime = "";
            private int reply;
            private int resourceFlag;
            private String resourceId = "";
            private String accessToken = "";

            public String getAccessToken() {
                return accessToken;
            }

            public void setAccessToken(String accessToken) {
                this.accessToken = accessToken;
            }

            private String title = "";
            private String type = "";
            private int up;


            public String getAnchor() {
                return anchor;
            }

            public void setAnchor(String anchor) {
                this.anchor = anchor;
            }

            public String getAppListImg() {
                return appListImg;
            }

            public void setAppListImg(String appListImg) {
                this.appListImg = appListImg;
            }

            public int getHit() {
                return hit;
            }

            public void setHit(int hit) {
                this.hit = hit;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * The doubled prefix follows the field name, so under JavaBeans naming the boolean
             * property reads as isClickLike, matching the field.
             */
            public boolean isIsClickLike() {
                return isClickLike;
            }

            public void setIsClickLike(boolean isClickLike) {
                this.isClickLike = isClickLike;
            }

            public String getMp3Url() {
                return mp3Url;
            }

            public void setMp3Url(String mp3Url) {
                this.mp3Url = mp3Url;
            }

            public String getPlayTime() {
                return playTime;
            }

            public void setPlayTime(String playTime) {
                this.playTime = playTime;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public void setPublishTime(String publishTime) {
                this.publishTime = publishTime;
            }

            public int getReply() {
                return reply;
            }

            public void setReply(int reply) {
                this.reply = reply;
            }

            /**
             * The deprecated resourceFlag and resourceId accessors still read and write their
             * fields, and copy still carries both fields across.
             */
            @Deprecated
            public int getResourceFlag() {
                return resourceFlag;
            }

            @Deprecated
            public void setResourceFlag(int resourceFlag) {
                this.resourceFlag = resourceFlag;
            }

            @Deprecated
            public String getResourceId() {
                return resourceId;
            }

            @Deprecated
            public void setResourceId(String resourceId) {
                this.resourceId = resourceId;
            }


            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public int getUp() {
                return up;
            }

            public void setUp(int up) {
                this.up = up;
            }

            /**
             * Overwrites all fifteen fields of this bean with mBean's values, the deprecated ones
             * included. Every field is a primitive or a String, so afterwards the two beans share
             * no mutable state, and later setter calls on one do not show in the other. mBean must
             * not be null, or the first read throws NullPointerException. A field added to this
             * class must also be added here, or copy keeps the old value for it.
             */
            public void copy(FmListBean mBean) {
                anchor = mBean.anchor;
                appListImg = mBean.appListImg;
                hit = mBean.hit;
                id = mBean.id;
                isClickLike = mBean.isClickLike;
                mp3Url = mBean.mp3Url;
                playTime = mBean.playTime;
                publishTime = mBean.publishTime;
                reply = mBean.reply;
                resourceFlag = mBean.resourceFlag;
                resourceId = mBean.resourceId;
                accessToken = mBean.accessToken;
                title = mBean.title;
                type = mBean.type;
                up = mBean.up;
            }
        }

        /**
         * One course entry whose text fields default to empty strings; it has no copy method, so
         * replacing its contents means calling each setter.
         */
        public static class GrowUpCourseListBean implements Serializable {

            private String appImg = "";
            private int id;
            private int numOfLearned;
            private String teacherName = "";
            private String title = "";

            public String getTeacherName() {
                return teacherName;
            }

            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName;
            }

            public int getNumOfLearned() {
                return numOfLearned;
            }

            public void setNumOfLearned(int numOfLearned) {
                this.numOfLearned = numOfLearned;
            }

            public String getAppImg() {
                return appImg;
            }

            public void setAppImg(String appImg) {
                this.appImg = appImg;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

        }

        /**
         * One discussion topic; besides plain values it holds a list of image beans, which is the
         * only field that copy treats differently.
         */
        public static class SoulTopicListBean implements Serializable {

            private int clickNum;
            private int id;
            private boolean isDeductedPoint;
            private boolean isHot;
            private boolean isNew;
            private boolean isStickyize;
            private boolean isTop;
            private int loveNum;
            private String memAvatar = "";
            private int memId;
            private String memNickname = "";
            private int needPoints;
            /**
             * Stored as a long here, while FmListBean keeps its publishTime as a String, so the
             * two cannot be compared or formatted the same way without converting one of them.
             */
            private long publishTime;
            private int replyNum;
            private String title = "";
            private String topicContent = "";
            private int topicType;
            /**
             * No initializer, so appImgs is null until it is set; copy needs it to be non-null in
             * the source bean.
             */
            private List<AppImgsBean> appImgs;

            public int getClickNum() {
                return clickNum;
            }

            public void setClickNum(int clickNum) {
                this.clickNum = clickNum;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public boolean isIsDeductedPoint() {
                return isDeductedPoint;
            }

            public void setIsDeductedPoint(boolean isDeductedPoint) {
                this.isDeductedPoint = isDeductedPoint;
            }

            public boolean isIsHot() {
                return isHot;
            }

            public void setIsHot(boolean isHot) {
                this.isHot = isHot;
            }

            public boolean isIsNew() {
                return isNew;
            }

            public void setIsNew(boolean isNew) {
                this.isNew = isNew;
            }

            public boolean isIsStickyize() {
                return isStickyize;
            }

            public void setIsStickyize(boolean isStickyize) {
                this.isStickyize = isStickyize;
            }

            public boolean isIsTop() {
                return isTop;
            }

            public void setIsTop(boolean isTop) {
                this.isTop = isTop;
            }

            public int getLoveNum() {
                return loveNum;
            }

            public void setLoveNum(int loveNum) {
                this.loveNum = loveNum;
            }

            public String getMemAvatar() {
                return memAvatar;
            }

            public void setMemAvatar(String memAvatar) {
                this.memAvatar = memAvatar;
            }

            public int getMemId() {
                return memId;
            }

            public void setMemId(int memId) {
                this.memId = memId;
            }

            public String getMemNickname() {
                return memNickname;
            }

            public void setMemNickname(String memNickname) {
                this.memNickname = memNickname;
            }

            public int getNeedPoints() {
                return needPoints;
            }

            public void setNeedPoints(int needPoints) {
                this.needPoints = needPoints;
            }

            public long getPublishTime() {
                return publishTime;
            }

            public void setPublishTime(long publishTime) {
                this.publishTime = publishTime;
            }

            public int getReplyNum() {
                return replyNum;
            }

            public void setReplyNum(int replyNum) {
                this.replyNum = replyNum;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTopicContent() {
                return topicContent;
            }

            public void setTopicContent(String topicContent) {
                this.topicContent = topicContent;
            }

            public int getTopicType() {
                return topicType;
            }

            public void setTopicType(int topicType) {
                this.topicType = topicType;
            }

            public List<AppImgsBean> getAppImgs() {
                return appImgs;
            }

            public void setAppImgs(List<AppImgsBean> appImgs) {
                this.appImgs = appImgs;
            }

            public static class AppImgsBean {

                private String imgUrl = "";

                public String getImgUrl() {
                    return imgUrl;
                }

                public void setImgUrl(String imgUrl) {
                    this.imgUrl = imgUrl;
                }
            }

            /**
             * Overwrites every field of this topic with bean's values. The seventeen plain fields
             * are primitives or Strings and are simply assigned; appImgs instead gets a new list.
             */
            public void copy(SoulTopicListBean bean) {
                clickNum = bean.clickNum;
                id = bean.id;
                isDeductedPoint = bean.isDeductedPoint;
                isHot = bean.isHot;
                isNew = bean.isNew;
                isStickyize = bean.isStickyize;
                isTop = bean.isTop;
                loveNum = bean.loveNum;
                memAvatar = bean.memAvatar;
                memId = bean.memId;
                memNickname = bean.memNickname;
                needPoints = bean.needPoints;
                publishTime = bean.publishTime;
                replyNum = bean.replyNum;
                title = bean.title;
                topicContent = bean.topicContent;
                topicType = bean.topicType;
                // Because the list is new, adding or removing images on one topic leaves the
                // other's list alone. The AppImgsBean elements are the same objects, though, so
                // setImgUrl on one shows in both. If bean.appImgs is null, the ArrayList
                // constructor throws NullPointerException after all earlier fields have already
                // been overwritten.
                appImgs = new ArrayList<AppImgsBean>(bean.appImgs);
            }
        }
    }


}
