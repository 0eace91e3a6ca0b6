/*
 * Three groups of int codes that reuse the same small numbers: explicit or implicit (1 to 2),
 * which check it is (1 to 4), and after-lesson states (1 to 5). Because values overlap, an int's
 * meaning comes only from where it is read.
 */
package com.valvotro.opencourse.checkmodule.checkentity;

public class CheckType {
    public static final int CHECK_EXPLICIT = 1;
    public static final int CHECK_IMPLICIT = 2;

    public static final int CHECK_BEFORE_COURSE   = 1 ;
    public static final int CHECK_AFTER_LESSON    = 2 ;
    public static final int CHECK_AFTER_COURSE    = 3 ;
    public static final int CHECK_REMEDY_LESSON   = 4 ;

    public static final int CHECK_AFTER_LESSON_NONE = 1;
    public static final int CHECK_AFTER_LESSON_DONE = 2;
    public static final int CHECK_AFTER_LESSON_MUST = 3;
    public static final int CHECK_AFTER_LESSON_MUST_DO = 4;
    public static final int CHECK_AFTER_LESSON_SELECT = 5;

}
