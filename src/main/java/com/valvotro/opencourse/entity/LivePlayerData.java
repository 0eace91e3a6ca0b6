/*
 * Holds a stream key and a status; the class exposes no accessors for either.
 */
package com.valvotro.opencourse.entity;

import com.valvotro.opencourse.entity.SerializableMapper;

public class LivePlayerData extends SerializableMapper {

    private String streamKey;

    private int status;
}
