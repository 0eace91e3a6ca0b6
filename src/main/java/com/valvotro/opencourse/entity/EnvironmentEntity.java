/*
 * Serializable id and name pair; the name starts as an empty string, so it is non-null until
 * assigned.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

public class EnvironmentEntity implements Serializable {
    public int id;
    public String environmentName = "";

}
