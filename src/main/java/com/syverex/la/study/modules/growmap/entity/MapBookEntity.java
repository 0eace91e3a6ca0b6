/*
 * Serializable book record with id, name, address and a flag for whether it is selected.
 */
package com.syverex.la.study.modules.growmap.entity;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class MapBookEntity implements Serializable{
    public String bookId;
    public String bookName;
    public String bookUrl;
    public boolean bookSelected;
}
