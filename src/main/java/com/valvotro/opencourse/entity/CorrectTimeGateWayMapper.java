package com.valvotro.opencourse.entity;

import java.io.Serializable;

/**
 * Answer of the gateway's system-time call: the server's time in ms since the epoch.
 */
public class CorrectTimeGateWayMapper extends BaseNetWorkMapper {

    private DataBean data;

    @Override
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private long resultObject;

        public long getResultObject() {
            return resultObject;
        }

        public void setResultObject(long resultObject) {
            this.resultObject = resultObject;
        }
    }
}
