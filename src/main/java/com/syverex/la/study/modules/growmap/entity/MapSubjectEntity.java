/*
 * Serializable subject record with its books; the name starts non-null as an empty string and
 * selection starts false.
 */
package com.syverex.la.study.modules.growmap.entity;

import android.support.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;

@Keep
public class MapSubjectEntity implements Serializable {
    public String subjectId;
    public String subjectName = "";
    public boolean subjectSelected = false;

    public ArrayList<MapBookEntity> textbookVersionDTOs;
}
