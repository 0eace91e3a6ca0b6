/*
 * Holds the list of AppBannerEntity items that BannerNewResponseJsonMapper carries as its data.
 */
package com.valvotro.opencourse.entity;

import java.util.ArrayList;

public class BannerDataNew extends SerializableMapper {
	public ArrayList<AppBannerEntity> bannerList;
}
