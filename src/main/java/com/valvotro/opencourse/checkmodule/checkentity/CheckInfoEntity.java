/*
 * Serializable question record; serializing it also serializes optionList, which works because
 * CheckOptionInfoEntity implements Serializable. id and courseTitle default to empty strings.
 */
package com.valvotro.opencourse.checkmodule.checkentity;

import java.io.Serializable;
import java.util.ArrayList;

public class CheckInfoEntity implements Serializable {
    public String id = "";
    public String questionUrl;
    public String courseTitle = "";
    public int qType;
    public int sourceType;
    public ArrayList<CheckOptionInfoEntity> optionList;
    public boolean judgeAnswer;
    public String blankAnswer;
    public boolean isDone;
}
