/*
 * Catalog payload holding a total count plus three lists of catalog, course-catalog and level
 * entities, each null until assigned.
 */
package com.valvotro.opencourse.entity;

import com.valvotro.opencourse.entity.SerializableMapper;

import java.util.ArrayList;

public class CourseCatalogData extends SerializableMapper
{
	public int totalCount;

	public ArrayList<CatalogEntity> catalogBackList;

	public ArrayList<CourseCatalogEntity> commodityInfoList;

	public ArrayList<CourseLevelEntity> courseLevelList;
}
