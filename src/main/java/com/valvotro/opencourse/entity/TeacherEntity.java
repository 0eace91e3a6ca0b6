/*
 * A teacher's id and name, both defaulting to empty strings.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

public class TeacherEntity implements Serializable {
    public String id = "";
    public String name = "";
}
