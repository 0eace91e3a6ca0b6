/*
 * Holds one public integer, deleted, and nothing else.
 */
package com.valvotro.opencourse.entity;

public class CourseisDeletEntity {
    public int deleted;
}
