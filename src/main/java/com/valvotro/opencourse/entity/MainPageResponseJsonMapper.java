/*
 * Response wrapper whose public data field is also returned, typed, by getData.
 */
package com.valvotro.opencourse.entity;

public class MainPageResponseJsonMapper extends BaseMapper {
    
    public MainPageData data;

    @Override
    public MainPageData getData() {
        return data;
    }
}
