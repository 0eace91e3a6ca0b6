/*
 * Response wrapper whose getData returns the AnswerAnalysisData payload.
 */
package com.valvotro.opencourse.entity;

public class AnswerAnalysisMapper extends BaseMapper {
	private AnswerAnalysisData	data;

	@Override
	public AnswerAnalysisData getData() {
		return data;
	}
}
