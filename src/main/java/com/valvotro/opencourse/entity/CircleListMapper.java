/*
 * Response wrapper whose getData returns the private CircleListData payload field.
 */
package com.valvotro.opencourse.entity;

/**
 * 描述  帖子列表
 */
public class CircleListMapper extends BaseMapper {

    private CircleListData data;

    @Override
    public CircleListData getData() {
        return data;
    }

}
