/*
 * One course line in an order detail, with an image, a name, a price as a string, a lesson count
 * and a teacher name.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

public class OrderDetailEntity implements Serializable{

    public String courseImage;
    public String courseName;
    public String coursePrice;

    // 课时数
    public int lessionCount;
    public String teacherName;

}
