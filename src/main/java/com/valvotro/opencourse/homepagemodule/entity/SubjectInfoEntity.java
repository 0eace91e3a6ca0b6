package com.valvotro.opencourse.homepagemodule.entity;

import java.io.Serializable;

/**
 * name starts empty rather than null; id starts at 0.
 */
public class SubjectInfoEntity implements Serializable {
    public String name = "";
    public int id;

}
