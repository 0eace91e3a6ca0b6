/*
 * Serializable wrapper around a list of CheckInfoEntity questions named questionList.
 */
package com.valvotro.opencourse.checkmodule.checkentity;

import java.io.Serializable;
import java.util.ArrayList;

public class CheckData implements Serializable {
    public ArrayList<CheckInfoEntity> questionList;
}
