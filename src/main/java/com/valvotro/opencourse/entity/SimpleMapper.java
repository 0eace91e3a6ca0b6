/*
 * Mapper whose getData returns null whatever the response held.
 */
package com.valvotro.opencourse.entity;

public class SimpleMapper extends BaseMapper{

    @Override
    public Object getData() {
        return null;
    }
}
