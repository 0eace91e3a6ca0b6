/*
 * Int codes 1 to 4 for single-select, multi-select, judge and fill-in-blank questions.
 */
package com.valvotro.opencourse.checkmodule.checkentity;

public class QuestionType {
    public static final int QUESTION_SINGLE_SELECT = 1;
    public static final int QUESTION_MULTI_SELECT = 2;
    public static final int QUESTION_JUDGE = 3;
    public static final int QUESTION_FILL_IN_BLANK = 4;
}
