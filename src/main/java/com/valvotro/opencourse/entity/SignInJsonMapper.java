/*
 * Mapper that returns its public SignIn data field from getData.
 */
package com.valvotro.opencourse.entity;

public class SignInJsonMapper extends BaseMapper {
    public SignIn data;

    @Override
    public SignIn getData() {
        return data;
    }
}
