/*
 * Holds the list of schools as one public field, which stays null until assigned.
 */
package com.valvotro.opencourse.entity;

import java.util.List;

public class SchoolInfoData {
    public List<SchoolInfo> areaSchool;
}
