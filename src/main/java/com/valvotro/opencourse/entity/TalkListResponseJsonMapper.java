/*
 * Unlike the other response wrappers here it extends BaseNetWorkMapper; getData returns the
 * TalkListEntity payload.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

public class TalkListResponseJsonMapper extends BaseNetWorkMapper implements Serializable {
    public TalkListEntity data;

    @Override
    public TalkListEntity getData() {
        return data;
    }
}
