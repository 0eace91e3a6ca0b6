/*
 * Response wrapper exposing an AllCircleData payload through both a public field and getData.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

public class AllCircleResponseJsonMapper extends BaseMapper implements Serializable
{
   public AllCircleData data;

    @Override
    public AllCircleData getData() {
        return data;
    }

    
    
}
