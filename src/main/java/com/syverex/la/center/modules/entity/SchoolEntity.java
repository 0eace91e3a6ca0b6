/*
 * Serializable school record. Id and name start as empty strings, so they are non-null unless set
 * to null.
 */
package com.syverex.la.center.modules.entity;

import android.support.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class SchoolEntity implements Serializable {
    public String  schoolId = "";
    public String  schoolName = "" ;
    public String pinyin;//	学校拼音
    public List<Integer> grades;
}
