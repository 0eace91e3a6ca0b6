/*
 * Six private fields with getters and no setters, so nothing in this class writes them; they hold
 * null or 0 unless assigned from outside its methods. Counts such as correctTimes and total are
 * Strings, while hasAnswer and percentage are ints.
 */
package com.valvotro.opencourse.entity;

import com.valvotro.opencourse.entity.SerializableMapper;

public class QuestionConditionEntity extends SerializableMapper {
    private String correctTimes;
    private int hasAnswer;
    private String incorrectTimes;
    private int percentage;
    private String rank;
    private String total;

    public String getCorrectTimes() {
        return correctTimes;
    }

    public int getHasAnswer() {
        return hasAnswer;
    }

    public String getIncorrectTimes() {
        return incorrectTimes;
    }

    public int getPercentage() {
        return percentage;
    }

    public String getRank() {
        return rank;
    }

    public String getTotal() {
        return total;
    }
}
