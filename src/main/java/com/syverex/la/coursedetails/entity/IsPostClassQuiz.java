/*
 * Class with one integer flag; @Keep stops shrinking tools removing it.
 */
package com.syverex.la.coursedetails.entity;

import android.support.annotation.Keep;

@Keep
public class IsPostClassQuiz {
    public int isPractice;
}
