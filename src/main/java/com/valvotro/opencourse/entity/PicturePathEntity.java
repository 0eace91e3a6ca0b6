package com.valvotro.opencourse.entity;

/**
 * 选择图片路径实体类
 */
public class PicturePathEntity {
    // 图片路径
    public String picPath;
}
