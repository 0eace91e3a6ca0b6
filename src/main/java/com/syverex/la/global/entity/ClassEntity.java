/*
 * Serializable school-class record, used as the element type of the class-list endpoint. @Keep
 * keeps its fields unrenamed for reflective parsing.
 */
package com.syverex.la.global.entity;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class ClassEntity implements Serializable {

    public   int grade;
    public   long id;
    public   int memClass;
    public   int gradeYear;
    public   String schoolId;
}
