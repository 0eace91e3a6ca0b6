/*
 * Extends BaseMapper with a TestAfterData payload, read and written through getData and setData.
 */
package com.valvotro.opencourse.entity;

public class TestAfterMapper extends BaseMapper {
    private TestAfterData data;

    public TestAfterData getData() {
        return data;
    }

    public void setData(TestAfterData data) {
        this.data = data;
    }

}
