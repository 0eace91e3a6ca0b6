/*
 * Response wrapper whose getData override returns the typed PostPraiseData payload.
 */
package com.valvotro.opencourse.entity;

public class PostPraiseResponseJsonMapper extends BaseMapper {

    private PostPraiseData data;

    @Override
    public PostPraiseData getData() {
        return data;
    }

}
