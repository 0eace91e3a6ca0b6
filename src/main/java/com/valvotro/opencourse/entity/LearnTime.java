/*
 * Holds the total learning time, kept as a string, for LearnTimeJsonMapper.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

public class LearnTime implements Serializable {
    /** 时长 */
    public String sumTime;
}
