package com.valvotro.opencourse.bigdata;

import java.io.Serializable;

/**
 * The server's current time (ms since the epoch), used to check cached-course expiry against a
 * clock the user can't change.
 */
public class CorretTimeData implements Serializable {

    public long time;
}
