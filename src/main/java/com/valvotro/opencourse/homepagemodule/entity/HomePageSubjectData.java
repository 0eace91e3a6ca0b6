/*
 * Pairs a site's id and name with its subjects; subjectList is null until it is assigned.
 */
package com.valvotro.opencourse.homepagemodule.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class HomePageSubjectData implements Serializable {

    public int siteId;
    public String siteName;
    public ArrayList<SubjectInfoEntity> subjectList;
}
