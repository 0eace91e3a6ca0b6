/*
 * Pairs a test number with a flag for whether that test is done.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

public class AnswerResultEntity implements Serializable {
    public int testNo;
    public boolean isDone;
}
