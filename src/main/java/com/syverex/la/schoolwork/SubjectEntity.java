/*
 * Serializable subject record; renderSubjects opens on the first subject whose isSelected is true.
 */
package com.syverex.la.schoolwork;

import android.support.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class SubjectEntity implements Serializable {
    public String code;
    public String name;
    public boolean isSelected;
    public List<Integer> dateFilterList;
}
