/*
 * Adds only the Serializable marker to TencentLoginData, so instances can be written with java.io
 * serialization.
 */
package com.syverex.la.main.modules.login.entity;

import com.valvotro.opencourse.entity.TencentLoginData;

import java.io.Serializable;

public class LoginQQModel extends TencentLoginData implements Serializable {
}
