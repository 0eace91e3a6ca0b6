/*
 * Serializable course package record: id, path, name, count, grade and package type.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

public class CardCoursePkg implements Serializable {
    public int id;
    public String pkgPath;
    public String pkgName;
    public int pkgCount;
    public String grade;
    public int pkgType; // 1:本年级;2、其他年级
}
