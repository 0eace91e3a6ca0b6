/*
 * A subject's name and numeric id, together with the list of term textbook groups for it.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;
import java.util.List;

public class TermTextbookData implements Serializable{
    public String subjectName;
    public long subjectId;
    public List<TermTextbookEntity> terms;
}
