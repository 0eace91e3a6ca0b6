/*
 * One page of FM list entries, fmList, plus the total FM count.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class FmListData implements Serializable {

    //总fm个数
    public int total;
    public ArrayList<FmEntity> fmList;

}
