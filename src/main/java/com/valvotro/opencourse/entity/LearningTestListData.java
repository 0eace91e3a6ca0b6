/*
 * Serializable list of test questions for one course and commodity, carried by
 * LearnTestResponseJsonMapper.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class LearningTestListData implements Serializable {
    public String courseId;
    public String commodityId;
    public ArrayList<LearningTestBeforeEntity> questionList;
}
