package com.valvotro.opencourse.entity;

/**
 * One unread count of the gateway's queryNotReadMessageCount list: a message type code (key) and
 * the number of unread messages of that type (value).
 */
public class InformationNumEntity {

    public static class ResultObjectEntity {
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
