/*
 * Reply detail response that also implements Serializable and returns its public PostAnswerEntity
 * through getData.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

public class PostAnswerDetailResponseJsonMapper extends BaseMapper implements Serializable {
    public PostAnswerEntity data;

    @Override
    public PostAnswerEntity getData() {
        return data;
    }
}
