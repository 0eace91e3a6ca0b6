/*
 * Response wrapper that types the home page payload as HomePageData from the home page module.
 */
package com.valvotro.opencourse.entity;

import com.valvotro.opencourse.homepagemodule.entity.HomePageData;

public class HomePageResponseJsonMapper extends BaseMapper {
    public HomePageData data;

    @Override
    public HomePageData getData() {
        return data;
    }
}
