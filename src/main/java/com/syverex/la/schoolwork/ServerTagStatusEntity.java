/*
 * Kept data holder for a tag status: codes, name, selection flag and an integer list.
 */
package com.syverex.la.schoolwork;

import android.support.annotation.Keep;

import java.util.List;

@Keep
public class ServerTagStatusEntity {
    public String typeCode;
    public String typeName;
    public boolean selected;
    public List<Integer> dayTillDeadlineList;
}
