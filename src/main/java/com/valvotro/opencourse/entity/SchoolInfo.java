/*
 * Pairs a school id with its name, both public Strings with no accessors.
 */
package com.valvotro.opencourse.entity;

public class SchoolInfo {

    public String id;
    public String name;

}
