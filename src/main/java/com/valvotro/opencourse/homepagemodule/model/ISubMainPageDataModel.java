/*
 * Home-page data callback: onSucess gets the parsed response, and onError has no details.
 */
package com.valvotro.opencourse.homepagemodule.model;

import com.valvotro.opencourse.entity.HomePageResponseJsonMapper;

public interface ISubMainPageDataModel {
	void onSucess(HomePageResponseJsonMapper entity);
	void onError();
}
