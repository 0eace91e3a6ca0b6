/*
 * Mapper that narrows getData to the private SignInInformation data field.
 */
package com.valvotro.opencourse.entity;

public class SignInInformationJsonMapper extends BaseMapper {
    private SignInInformation data;

    @Override
    public SignInInformation getData() {
        return data;
    }
}
