/*
 * One play action: a real time, a present time and an int member action code.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

public class PlayActionEntity implements Serializable {
    public long realTime;
    public long presentTime;
    public int memberAction; // 用户行为
}
