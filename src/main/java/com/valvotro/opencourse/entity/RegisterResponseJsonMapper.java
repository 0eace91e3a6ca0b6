/*
 * Wraps a RegisterData and narrows getData to return it; with no setter, data is null unless
 * assigned from outside this class.
 */
package com.valvotro.opencourse.entity;

//注册
public class RegisterResponseJsonMapper extends BaseMapper {

  private RegisterData data;

  @Override
  public RegisterData getData() {
    return data;
  }
}
