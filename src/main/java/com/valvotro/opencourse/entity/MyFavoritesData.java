/*
 * Payload for the favorites list: a read-only list of RecommendCourse that is null until
 * populated.
 */
package com.valvotro.opencourse.entity;

import java.util.ArrayList;

/**
 * Description   我的收藏 data
 */
public class MyFavoritesData extends SerializableMapper {

    private ArrayList<RecommendCourse> favoriteVoList;

    public ArrayList<RecommendCourse> getFavoriteVoList() {
        return favoriteVoList;
    }
}
