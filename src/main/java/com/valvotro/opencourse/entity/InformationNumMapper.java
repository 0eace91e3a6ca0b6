package com.valvotro.opencourse.entity;

import java.util.List;

/**
 * Unread message counts of message.MessageServiceFacade.queryNotReadMessageCount: one entry per
 * message type code (key) with its count (value).
 */
public class InformationNumMapper extends BaseNetWorkMapper {

    public DataBean data;

    @Override
    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ResultObjectBean> resultObject;

        public List<ResultObjectBean> getResultObject() {
            return resultObject;
        }

        public static class ResultObjectBean {
            private String key;
            private int value;

            public String getKey() {
                return key;
            }

            public int getValue() {
                return value;
            }
        }
    }
}
