/*
 * Personal-info callback: success gets the response, and error carries no details.
 */
package com.valvotro.opencourse.homepagemodule.model;

import com.valvotro.opencourse.entity.UserInfoResponseMapper;

public interface IPersonalCenterInfoModel {
    void success(UserInfoResponseMapper mData);
    void error();
}
