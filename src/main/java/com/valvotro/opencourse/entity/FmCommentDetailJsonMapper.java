/*
 * Serializable response wrapper whose getData returns one top-level comment together with its
 * nested replies.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

public class FmCommentDetailJsonMapper extends BaseMapper implements Serializable {

    public FmCommentMainEntity data;

    @Override
    public FmCommentMainEntity getData() {
        return data;
    }

}
