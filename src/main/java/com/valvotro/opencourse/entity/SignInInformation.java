/*
 * Serializable sign-in state: grant and school flags, month and reward counts, coin and day
 * strings, rank and reward rules. The Boolean fields are boxed, so they stay null when the source
 * omits them. toString prints every field except cumulateRewardCoin.
 */
package com.valvotro.opencourse.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SignInInformation implements Serializable {

    public Boolean hasGrant;
    public Boolean hasSchool;
    public int monthDays;
    public int totalReward;
    public String signDays;
    public String surplusPrizeDays;
    public String currentRewardCoin;
    public String nextRewardCoin;
    public String cumulateRewardCoin;
    /**
     * Gson reads either "isSignToday" or "signToday" into this field and writes it back as
     * "isSignToday".
     */
    @SerializedName(value = "isSignToday", alternate = {"signToday"})
    public Boolean isSignToday;
    public String signRank;
    public List<RewardRuleList> rewardRuleList;

    @Override
    public String toString() {
        return "SignInInformation{" +
                "hasGrant=" + hasGrant +
                ", hasSchool=" + hasSchool +
                ", monthDays=" + monthDays +
                ", totalReward=" + totalReward +
                ", signDays='" + signDays + '\'' +
                ", surplusPrizeDays='" + surplusPrizeDays + '\'' +
                ", currentRewardCoin='" + currentRewardCoin + '\'' +
                ", nextRewardCoin='" + nextRewardCoin + '\'' +
                ", isSignToday=" + isSignToday +
                ", signRank='" + signRank + '\'' +
                ", rewardRuleList=" + rewardRuleList +
                '}';
    }
}
