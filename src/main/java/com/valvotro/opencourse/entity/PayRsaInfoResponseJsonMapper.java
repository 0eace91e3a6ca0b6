/*
 * Response wrapper whose public data field is returned, typed, by getData.
 */
package com.valvotro.opencourse.entity;

public class PayRsaInfoResponseJsonMapper extends BaseMapper {
    public PayRsaInfoEntity data;
    @Override
    public PayRsaInfoEntity getData() {
        return data;
    }
}
