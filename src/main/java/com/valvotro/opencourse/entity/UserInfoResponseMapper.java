/*
 * Response wrapper whose getData override returns the private UserDetailInfoEntity field declared
 * below it.
 */
package com.valvotro.opencourse.entity;

import com.syverex.la.framework.model.entity.UserDetailInfoEntity;

public class UserInfoResponseMapper extends BaseMapper{

  @Override
  public UserDetailInfoEntity getData() {
    return data;
  }

  private UserDetailInfoEntity data;
}
