/*
 * Serializable holder of an isOptional flag and two CardCoursePkg lists, all public and null until
 * assigned.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;
import java.util.List;

public class SubjectSelectData implements Serializable {
    public boolean isOptional;
    /**
     * 推荐课程套餐
     */
    public List<CardCoursePkg> appendcardCoursePkg;
    /**
     * 所有课程套餐
     */
    public List<CardCoursePkg> cardCoursePkg;
}
