/*
 * Praise count paired with a string id.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

public class PraiseEntity implements Serializable {
    public int praiseNum;
    public String id;
}
