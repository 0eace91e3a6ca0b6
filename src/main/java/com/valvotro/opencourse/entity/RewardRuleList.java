/*
 * Pairs a day count with a coin amount, both stored as Strings.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

public class RewardRuleList implements Serializable {

    public String day;//X天数
    public String coin;//金额

    /**
     * Quotes each value, so day "7" and coin "5" print as RewardRuleList{day='7', coin='5'}, and a
     * null value prints as 'null'.
     */
    @Override
    public String toString() {
        return "RewardRuleList{" +
                "day='" + day + '\'' +
                ", coin='" + coin + '\'' +
                '}';
    }
}
