package com.valvotro.opencourse.entity;

import java.io.Serializable;

/**
 * 课前测图片实体类
 */
public class LearnTestBeforeImageEntity implements Serializable {

    /** 图片路径 */
    public String contentPath;

}
