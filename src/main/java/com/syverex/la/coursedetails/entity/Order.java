/*
 * Serializable order record whose isOrderPaid treats orderStatus 3 as paid, any other value as
 * unpaid.
 */
package com.syverex.la.coursedetails.entity;

import java.io.Serializable;

public class Order implements Serializable{
    public String orderNo;
    public int orderStatus;
    public int totalCount;
    public String totalPrice;
    public String commodityName;
    public boolean isOrderPaid(){
        return orderStatus == 3;
    }
}
