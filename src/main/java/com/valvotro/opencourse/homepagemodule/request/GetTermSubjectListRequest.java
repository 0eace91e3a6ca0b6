/*
 * Request parameters for a term's subject list, carrying only termId in the inherited query map.
 */
package com.valvotro.opencourse.homepagemodule.request;

import com.valvotro.opencourse.http.http_v2.BaseRequest;

public class GetTermSubjectListRequest<T> extends BaseRequest {
	public GetTermSubjectListRequest(int termId){
		queryMap.put("termId", termId);
	}
}
