/*
 * Describes one item that the circle list and the interest-circle list share, and builds the
 * item's full picture address.
 */
package com.valvotro.opencourse.entity;

import com.valvotro.opencourse.http.H;

import java.io.Serializable;

/**
 * 兴趣圈和圈子列表共用实体类
 * 
 */
public class RelationshipCicleEntity implements Serializable {
    /** 兴趣圈Id */
    public String id;
    /** 兴趣圈名字 */
    public String name;
    /** 兴趣圈key */
    public String title;
    /** 兴趣圈图片 */
    public String imgUrl;
    /** 兴趣圈总数 */
    public String sumTopic;
    /** 兴趣圈模块对应Id */
    public int circleType;
    /** 兴趣圈类型 true:圈子 false:兴趣圈 */
    public boolean isCircleType = false;

    /**
     * 获取图片地址
     */
    public String getPicUrl() {
        // Joins the H.PIC_URL prefix and imgUrl as plain strings, so a null imgUrl gives the
        // prefix followed by the text "null".
        return H.PIC_URL + imgUrl;
    }
}
