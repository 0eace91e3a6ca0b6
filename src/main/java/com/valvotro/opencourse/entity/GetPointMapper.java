/*
 * Response wrapper whose getData returns the private GetPointData payload.
 */
package com.valvotro.opencourse.entity;

/**
 * 颗粒度打点后的请求结果
 */
public class GetPointMapper extends BaseMapper {
	
	private GetPointData data;

	@Override
	public GetPointData getData() {
		return data;
	}
	
}
