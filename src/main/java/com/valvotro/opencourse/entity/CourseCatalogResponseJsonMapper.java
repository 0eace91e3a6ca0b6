/*
 * Response mapper whose public data field holds the catalog payload returned by getData.
 */
package com.valvotro.opencourse.entity;

/**
 * 获取目录列表
 */
public class CourseCatalogResponseJsonMapper extends BaseMapper {

    public CourseCatalogData data;

    @Override
    public CourseCatalogData getData() {
        return data;
    }
}
