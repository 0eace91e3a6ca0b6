/*
 * Holds only the integer up count.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

public class FmCommentPraiseEntity implements Serializable {
    public int up;
}
