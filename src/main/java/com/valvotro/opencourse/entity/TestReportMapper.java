/*
 * Extends BaseMapper with a TestReportData payload, read and written through getData and setData.
 */
package com.valvotro.opencourse.entity;

public class TestReportMapper extends BaseMapper {
    private TestReportData data;

    public TestReportData getData() {
        return data;
    }

    public void setData(TestReportData data) {
        this.data = data;
    }

}
