/*
 * Serializable response wrapper whose getData narrows the payload to FmCommentPraiseEntity.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

public class FmCommentPraiseResponseJsonMapper extends BaseMapper implements Serializable {

    public FmCommentPraiseEntity data;

    @Override
    public FmCommentPraiseEntity getData() {
        return data;
    }
}
