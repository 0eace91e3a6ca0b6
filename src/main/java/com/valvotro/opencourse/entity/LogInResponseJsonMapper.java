/*
 * Response wrapper whose getData override returns the typed MemberInfo payload, or null if none
 * was set.
 */
package com.valvotro.opencourse.entity;

public class LogInResponseJsonMapper extends BaseMapper {
    private MemberInfo data;

    @Override
    public MemberInfo getData() {
        return data;
    }
}
