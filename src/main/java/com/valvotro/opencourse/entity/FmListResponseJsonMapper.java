/*
 * JSON response wrapper for the FM list; getData returns the public data field.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

/**
 * FM 列表 json
 */
public class FmListResponseJsonMapper extends BaseMapper implements Serializable{
    public FmListData data;

    @Override
    public FmListData getData() {
        return data;
    }
}
