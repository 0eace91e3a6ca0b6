/*
 * Extends BaseMapper with a BannerDataNew payload that holds the list of banner entries.
 */
package com.valvotro.opencourse.entity;

public class BannerNewResponseJsonMapper extends BaseMapper {
	public BannerDataNew data;
}
