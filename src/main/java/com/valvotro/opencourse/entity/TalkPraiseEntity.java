/*
 * Holds the praise count returned after praising a talk.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

public class TalkPraiseEntity implements Serializable {
    public int praiseCount;
}
