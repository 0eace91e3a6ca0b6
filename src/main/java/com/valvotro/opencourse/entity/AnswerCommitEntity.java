/*
 * Serializable pair of an id and a test accuracy string.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

public class AnswerCommitEntity implements Serializable {
    public String id;
    public String testAccuracry;
}
