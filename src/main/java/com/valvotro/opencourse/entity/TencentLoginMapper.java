/*
 * Response wrapper whose getData override returns its private TencentLoginData field.
 */
package com.valvotro.opencourse.entity;

public class TencentLoginMapper extends BaseMapper {
  private TencentLoginData data;
  @Override
  public TencentLoginData getData() {
    return data;
  }
}
