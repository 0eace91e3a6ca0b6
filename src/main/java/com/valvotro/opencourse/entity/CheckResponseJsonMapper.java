/*
 * Response wrapper whose getData returns the check module CheckData payload.
 */
package com.valvotro.opencourse.entity;

import com.valvotro.opencourse.checkmodule.checkentity.CheckData;

public class CheckResponseJsonMapper extends BaseMapper {
	public CheckData data;

	@Override
	public CheckData getData() {
		return data;
	}
}
