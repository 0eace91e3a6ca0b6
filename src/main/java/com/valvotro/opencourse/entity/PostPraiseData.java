/*
 * Praise result that holds the love count as a string, which starts empty.
 */
package com.valvotro.opencourse.entity;

import com.valvotro.opencourse.entity.SerializableMapper;

public class PostPraiseData extends SerializableMapper {
    public String loveNum = "";
}
