package com.valvotro.opencourse.entity;

import java.io.Serializable;

/**
 * entity class for result of create order
 */
public class CreateOrderEntity implements Serializable {

	public String orderNo;
	/**
	 * The price is kept as a String, so nothing here rounds or converts it.
	 */
	public String totalPrice;
	public int    totalCount;
	public int    orderStatus;
	//商品名称
	public String commodityName;

}
