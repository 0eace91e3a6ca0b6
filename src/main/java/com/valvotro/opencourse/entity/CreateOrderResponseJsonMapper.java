package com.valvotro.opencourse.entity;

/**
 * entity class for result of create order
 */
public class CreateOrderResponseJsonMapper extends BaseMapper {

	public CreateOrderEntity data;

	/**
	 * Returns the field as it is, which is null until data is assigned.
	 */
	@Override
	public CreateOrderEntity getData() {
		return data;
	}
}
