/*
 * One transaction, with its date, amount, balance and order number kept as strings and an int
 * flag.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

public class TradeTreasureEntity implements Serializable {
    public String createDate;
    public String amount;
    public int flag;
    public String balance;
    public String orderNo;
}
