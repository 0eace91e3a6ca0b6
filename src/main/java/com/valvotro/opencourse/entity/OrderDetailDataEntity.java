/*
 * Order detail with its course list, channel, order number, status, create and update dates, play
 * type, total price and an off-commodity flag. The dates and the price are kept as strings.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderDetailDataEntity implements Serializable {

    // 相关课程
    public ArrayList<OrderDetailEntity> courseList;

    public int channel;
    public boolean isContainOffCommodity;

    // 时间
    public String orderCreateDate;
    public String orderNo;

    // 订单状态
    public int orderStatus;

    public String orderUpdateDate;
    public int playType;
    public String totalPrice;

}
