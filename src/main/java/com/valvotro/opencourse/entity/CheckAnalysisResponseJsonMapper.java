/*
 * Response wrapper exposing a check module CheckAnalysisData payload through both a public field
 * and getData.
 */
package com.valvotro.opencourse.entity;

import com.valvotro.opencourse.checkmodule.checkentity.CheckAnalysisData;

public class CheckAnalysisResponseJsonMapper extends BaseMapper {
	public CheckAnalysisData data;

	@Override
	public CheckAnalysisData getData() {
		return data;
	}
}
