/*
 * Response mapper exposing a CorretTimeData payload through the overridden getData; no code here
 * assigns data.
 */
package com.valvotro.opencourse.entity;

import com.valvotro.opencourse.bigdata.CorretTimeData;

public class CorrectTimeMapData extends BaseMapper {

    private CorretTimeData data;

    @Override
    public CorretTimeData getData() {
        return data;
    }
}
