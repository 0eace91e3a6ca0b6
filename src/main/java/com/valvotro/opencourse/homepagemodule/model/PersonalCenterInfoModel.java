/*
 * Fetches the current user's personal info over HTTP and reports the outcome through an
 * IPersonalCenterInfoModel callback, which gets success only for a non-null response with non-null
 * data.
 */
package com.valvotro.opencourse.homepagemodule.model;

import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.UserInfoResponseMapper;
import com.valvotro.opencourse.homepagemodule.request.GetPersonalInfoRequset;
import com.valvotro.opencourse.http.http_v2.HttpRequestListener;
import com.valvotro.opencourse.ui.MstApplication;

public class PersonalCenterInfoModel {
	public void getPersonalInfo(final IPersonalCenterInfoModel iPersonalCenterInfoModel){
		// The member id comes from the account manager using the application context, not from the
		// caller.
		GetPersonalInfoRequset<UserInfoResponseMapper> requset = new GetPersonalInfoRequset<>(AccountManager.getUserId(MstApplication.getFMApplication()));
		requset.build(true).request("05001", new HttpRequestListener() {
			@Override
			public void onHttpSuccessResponse(String url, Object object) {
				if (object == null){
					iPersonalCenterInfoModel.error();
					return;
				}
				UserInfoResponseMapper httpResponseEntity = (UserInfoResponseMapper) object;
				// A response that parsed but has no data payload counts as a failure, so success
				// handlers can rely on getData() being non-null.
				if(httpResponseEntity.getData() == null){
					iPersonalCenterInfoModel.error();
					return;
				}
				iPersonalCenterInfoModel.success(httpResponseEntity);
			}

			@Override
			public void onHttpErrorResponse(String url, String errorCode) {
				iPersonalCenterInfoModel.error();
			}
		},UserInfoResponseMapper.class);
	}
}
