/*
 * Serializable sign-in summary with reward coin strings, rank, day counts and a RewardRuleList
 * list, all public fields assigned from outside.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;
import java.util.List;

public class SignIn implements Serializable {
    public String currentRewardCoin;
    public String nextRewardCoin;
    //本月签到的天数
    public int totalReward;
    public String signRank;
    //和补签有关系
    public String signDays;
    public String surplusPrizeDays;
    public List<RewardRuleList> rewardRuleList;
}
