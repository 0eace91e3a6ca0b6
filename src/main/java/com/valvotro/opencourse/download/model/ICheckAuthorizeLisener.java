/*
 * Callback through which CheckAuthorizeTime reports data, or a code and message.
 */
package com.valvotro.opencourse.download.model;

import com.valvotro.opencourse.entity.CheckAuthorizeMapper;

public interface ICheckAuthorizeLisener {
    void sucessData(CheckAuthorizeMapper checkAuthorizeMapper);

    void errorData(String code, String masssage);
}
