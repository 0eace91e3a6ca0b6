/*
 * Response wrapper holding a private FmDetailEntity that only getData exposes.
 */
package com.valvotro.opencourse.entity;

/**
 * @brief  根据id查看FM详情请求结果
 */
public class FmDetailResponseJsonMapper extends BaseMapper {

    private FmDetailEntity data;

    @Override
    public FmDetailEntity getData() {
        return data;
    }
}
