/*
 * Response wrapper exposing a check module CheckReportEntity payload through both a public field
 * and getData.
 */
package com.valvotro.opencourse.entity;

import com.valvotro.opencourse.checkmodule.checkentity.CheckReportEntity;

public class CheckReportResponseJsonMapper extends BaseMapper {
	public CheckReportEntity data;

	@Override
	public CheckReportEntity getData() {
		return data;
	}
}
