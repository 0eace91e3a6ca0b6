/*
 * Response wrapper whose getData returns the package-private flag string instead of a data field.
 */
package com.valvotro.opencourse.entity;

public class PCUserValidatePhoneNumberMapper extends BaseMapper {

    String flag;

    @Override
    public String getData() {
        return flag;
    }

}
