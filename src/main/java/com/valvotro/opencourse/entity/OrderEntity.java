/*
 * Summary of one order in a list: the commodity image, name and count, the order number and
 * status, the teacher, the play type, an off-commodity flag and the total price as a string.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

public class OrderEntity implements Serializable {

    // 商品图片
    public String commodityImage;
    // 商品名称
    public String commodityName;

    // 产品数
    public int commodityCount;
    public String orderNo;

    // 订单状态
    public int orderStatus;
    public String teacherName;
    public boolean isContainOffCommodity;
    public int playType;

    // 总价
    public String totalPrice;

}
