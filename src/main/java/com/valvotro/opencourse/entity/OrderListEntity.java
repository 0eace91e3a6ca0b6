/*
 * Page of orders holding the order list and the overall total.
 */
package com.valvotro.opencourse.entity;

import android.support.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;

@Keep
public class OrderListEntity implements Serializable {

    public ArrayList<OrderEntity> orderList;

    // 总数
    public int total;
}
