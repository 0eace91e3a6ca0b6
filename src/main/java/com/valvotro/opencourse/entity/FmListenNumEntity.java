/*
 * Holds the play count that FmListenNumResponseJsonMapper returns as its data.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

public class FmListenNumEntity implements Serializable {
    /** 播放量 */
    public int hit;
}
