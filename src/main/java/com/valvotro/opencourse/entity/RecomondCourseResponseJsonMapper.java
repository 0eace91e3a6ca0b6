/*
 * Extends BaseMapper with the recommended, new and hot course lists as its data.
 */
package com.valvotro.opencourse.entity;

public class RecomondCourseResponseJsonMapper extends BaseMapper {
	public RecomondCourseData data;

}
