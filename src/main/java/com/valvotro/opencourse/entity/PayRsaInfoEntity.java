/*
 * Payment data that pairs a sign string with an int channel.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

public class PayRsaInfoEntity implements Serializable{
    public String sign;
    public int channel;
}
