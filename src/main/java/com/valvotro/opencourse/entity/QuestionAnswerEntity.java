/*
 * Holds the tally for one question: how many people chose each of four options, how many timed
 * out, a total, the correct answer and a list of rewarded members. It has only getters and
 * setters, so every value is exactly what was last set. totalCount is not computed from the option
 * counts, and correctAnswer is a bare int that nothing here ties to any of the counts.
 */
package com.valvotro.opencourse.entity;

import java.util.ArrayList;

public class QuestionAnswerEntity extends IMGroupSystemMsgEntity {


    private int questionId;//题目ID
    private int aCount;//A选项人数
    private int bCount;//B选项人数
    private int cCount;//C选项人数
    private int dCount;//D选项人数
    private int unableCount;//已超时的人数
    private int totalCount;
    private int correctAnswer;
    /**
     * Null until setRewardMemberList is called; the getter returns the same list object, so
     * changes a caller makes to it are seen by this entity.
     */
    private ArrayList<LuckyInfo> rewardMemberList;



    public QuestionAnswerEntity(){

    }

    public int getQuestionId() {
        return questionId;
    }

    public int getaCount() {
        return aCount;
    }

    public int getbCount() {
        return bCount;
    }

    public int getcCount() {
        return cCount;
    }

    public int getdCount() {
        return dCount;
    }

    public int getUnableCount() {
        return unableCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getCorrectAnswer() {
        return correctAnswer;
    }

    public ArrayList<LuckyInfo> getRewardMemberList() {
        return rewardMemberList;
    }

    /**
     * One rewarded member with getters only; nothing in this class assigns its fields, so they
     * keep null and 0 unless they are set from outside its methods.
     */
    public static class LuckyInfo {
        private int amount;
        private String memberName;
        private String memberId;

        public LuckyInfo() {

        }

        public int getAmount() {
            return amount;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getMemberId() {
            return memberId;
        }
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setaCount(int aCount) {
        this.aCount = aCount;
    }

    public void setbCount(int bCount) {
        this.bCount = bCount;
    }

    public void setcCount(int cCount) {
        this.cCount = cCount;
    }

    public void setdCount(int dCount) {
        this.dCount = dCount;
    }

    public void setUnableCount(int unableCount) {
        this.unableCount = unableCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setCorrectAnswer(int correctAnswer) {
        this.correctAnswer = correctAnswer;
    }

    public void setRewardMemberList(ArrayList<LuckyInfo> rewardMemberList) {
        this.rewardMemberList = rewardMemberList;
    }
}
