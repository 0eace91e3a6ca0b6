/*
 * Bean holding a balance, two remaining-time values and separate daily and weekly task lists. Each
 * list entry is a ListBean, and every field of both types is read and written only through a
 * getter and setter pair.
 */
package com.syverex.la.center.modules.entity;

import android.support.annotation.Keep;

import java.util.List;

@Keep
public class TaskCenterEntity {

    /**
     * Unset fields stay 0 or null, so callers must allow for null lists.
     */
    private int balance;
    private int timeRemainingDay;
    /**
     * Held as a long, unlike the int day value.
     */
    private long timeRemainingWeek;
    private List<ListBean> dayList;
    private List<ListBean> weekList;

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public int getTimeRemainingDay() {
        return timeRemainingDay;
    }

    public void setTimeRemainingDay(int timeRemainingDay) {
        this.timeRemainingDay = timeRemainingDay;
    }

    public long getTimeRemainingWeek() {
        return timeRemainingWeek;
    }

    public void setTimeRemainingWeek(long timeRemainingWeek) {
        this.timeRemainingWeek = timeRemainingWeek;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this entity.
     */
    public List<ListBean> getDayList() {
        return dayList;
    }

    /**
     * Stores the given reference as is; null is accepted.
     */
    public void setDayList(List<ListBean> dayList) {
        this.dayList = dayList;
    }

    public List<ListBean> getWeekList() {
        return weekList;
    }

    public void setWeekList(List<ListBean> weekList) {
        this.weekList = weekList;
    }

    /**
     * One task entry, used for both the daily and weekly lists. It is static, so instances exist
     * without a TaskCenterEntity.
     */
    @Keep
    public static class ListBean {

        private int id;
        private int memberId;
        private String missionName;
        /**
         * eventCode, businessCode and targetId are strings and stay null until set.
         */
        private String eventCode;
        private int state;
        private String businessCode;
        private int awardCount;
        private int playTime;
        private int playCount;
        /**
         * playCount and finishedCount are independent ints; nothing here keeps finishedCount
         * within playCount or above zero.
         */
        private int finishedCount;
        private int eventType;
        private String targetId;
        /**
         * No range is checked on any int field, so negative or out-of-step values pass through
         * unchanged.
         */
        private int learnTime;

        /**
         * Accessors follow a different order from the fields, but each of the thirteen fields has
         * exactly one getter and one setter.
         */
        public String getTargetId() {
            return targetId;
        }

        public void setTargetId(String targetId) {
            this.targetId = targetId;
        }

        public int getLearnTime() {
            return learnTime;
        }

        public void setLearnTime(int learnTime) {
            this.learnTime = learnTime;
        }

        public int getEventType() {
            return eventType;
        }

        public void setEventType(int eventType) {
            this.eventType = eventType;
        }

        public String getEventCode() {
            return eventCode;
        }

        public void setEventCode(String eventCode) {
            this.eventCode = eventCode;
        }

        public int getPlayCount() {
            return playCount;
        }

        public void setPlayCount(int playCount) {
            this.playCount = playCount;
        }

        public int getFinishedCount() {
            return finishedCount;
        }

        public void setFinishedCount(int finishedCount) {
            this.finishedCount = finishedCount;
        }

        public String getBusinessCode() {
            return businessCode;
        }

        public void setBusinessCode(String businessCode) {
            this.businessCode = businessCode;
        }

        public int getAwardCount() {
            return awardCount;
        }

        public void setAwardCount(int awardCount) {
            this.awardCount = awardCount;
        }

        public String getMissionName() {
            return missionName;
        }

        public void setMissionName(String missionName) {
            this.missionName = missionName;
        }

        public int getPlayTime() {
            return playTime;
        }

        public void setPlayTime(int playTime) {
            this.playTime = playTime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getMemberId() {
            return memberId;
        }

        public void setMemberId(int memberId) {
            this.memberId = memberId;
        }
    }
}
