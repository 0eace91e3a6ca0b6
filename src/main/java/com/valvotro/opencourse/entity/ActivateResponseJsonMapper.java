/*
 * Response wrapper whose data payload is a CardInfo from the reply.
 */
package com.valvotro.opencourse.entity;

public class ActivateResponseJsonMapper extends BaseMapper {
	private CardInfo	data;

	@Override
	public CardInfo getData() {
		return data;
	}
}
