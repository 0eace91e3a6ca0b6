/*
 * Response wrapper whose getData override returns the typed PostDetailData payload.
 */
package com.valvotro.opencourse.entity;

public class PostDetailResponseJsonMapper extends BaseMapper {


    private PostDetailData data;

    @Override
    public PostDetailData getData() {
        return data;
    }

}
