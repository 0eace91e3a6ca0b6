/*
 * One term, holding its id, name, a selected flag and the textbooks listed for it.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class TermTextbookEntity implements Serializable{
    public long termId;
    public String termName;
    public boolean selected;
    public ArrayList<TextbookEntity> textbooks;
}
