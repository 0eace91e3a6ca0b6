/*
 * Response wrapper for favorites; getData returns its MyFavoritesData payload field.
 */
package com.valvotro.opencourse.entity;

/**
 * Description   我的收藏
 */
public class MyFavoritesMapper extends BaseMapper {

    private MyFavoritesData data;

    @Override
    public MyFavoritesData getData() {
        return data;
    }
}
