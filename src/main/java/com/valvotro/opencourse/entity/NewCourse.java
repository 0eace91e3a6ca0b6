/*
 * Minimal course entry with an image URL, a name and an id.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

public class NewCourse implements Serializable {

    public String smlImg1Url;
    public String name;
    /**
     * This field has no access modifier, so only classes in this package can read it.
     */
    int id;
}
