/*
 * Request parameters for the personal-info call, putting the given memberId into the inherited
 * query map.
 */
package com.valvotro.opencourse.homepagemodule.request;

import com.valvotro.opencourse.http.http_v2.BaseRequest;

public class GetPersonalInfoRequset<T> extends BaseRequest {

	public GetPersonalInfoRequset(String memberId) {
		queryMap.put("memberId",memberId);
	}
}
