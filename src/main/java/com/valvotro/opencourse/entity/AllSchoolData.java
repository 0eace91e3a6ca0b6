/*
 * Serializable payload holding the list of school entries in its areaSchool field.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;
import java.util.List;

public class AllSchoolData implements Serializable {
    public List<SchoolInfoEntity> areaSchool;
}
