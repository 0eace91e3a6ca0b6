/*
 * Request body holding a login name and password as public fields that start null.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

public class LogInfoRequestJsonMapper implements Serializable {
    public String loginName;
    public String password;
}
