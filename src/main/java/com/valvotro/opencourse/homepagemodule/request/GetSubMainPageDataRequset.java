/*
 * Request parameters for home-page data: siteId and termId come from the caller.
 */
package com.valvotro.opencourse.homepagemodule.request;

import com.syverex.la.framework.helper.UserSession;
import com.valvotro.opencourse.http.http_v2.BaseRequest;

public class GetSubMainPageDataRequset<T> extends BaseRequest{

	public GetSubMainPageDataRequset(String siteId, int termId) {
		queryMap.put("siteId", siteId);
		queryMap.put("termId", termId);
		// memberId is read from the user session singleton when the request is built, not passed
		// in.
		queryMap.put("memberId", UserSession.getInstance().getUserId());
	}
}
