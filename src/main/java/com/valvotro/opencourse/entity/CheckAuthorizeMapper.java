package com.valvotro.opencourse.entity;

import java.io.Serializable;

/**
 * Answer of the download-permission check: the device's and the course's expiry times.
 */
public class CheckAuthorizeMapper extends BaseNetWorkMapper {

    private DataBean data;

    @Override
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private ResultObjectBean resultObject;

        public ResultObjectBean getResultObject() {
            return resultObject;
        }

        public void setResultObject(ResultObjectBean resultObject) {
            this.resultObject = resultObject;
        }
    }

    public static class ResultObjectBean implements Serializable {

        /** End of the device's download right, ms since the epoch. */
        private long endTime;
        /** End of the course's right, ms since the epoch. */
        private long courseExpireTime;

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public long getCourseExpireTime() {
            return courseExpireTime;
        }

        public void setCourseExpireTime(long courseExpireTime) {
            this.courseExpireTime = courseExpireTime;
        }
    }
}
