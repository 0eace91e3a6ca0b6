/*
 * Response wrapper whose getData override returns the typed MyClassroomData payload.
 */
package com.valvotro.opencourse.entity;

public class MyClassroomMapper extends BaseMapper {
    private MyClassroomData data;

    @Override
    public MyClassroomData getData() {
        return data;
    }
}
