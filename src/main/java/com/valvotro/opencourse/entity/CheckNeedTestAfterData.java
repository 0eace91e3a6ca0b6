/*
 * Serializable payload with one integer flag, isPractice.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

public class CheckNeedTestAfterData implements Serializable {
    public int isPractice;
}
