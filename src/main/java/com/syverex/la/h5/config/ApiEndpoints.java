/*
 * Declares three shared request endpoints as interface constants, each built by ApiRequest with
 * the class its response maps to; cdnVideoUrl is also set to force its parameters into the URL.
 */
package com.syverex.la.h5.config;

import com.syverex.la.framework.http.api.ApiRequest;
import com.syverex.la.h5.model.entity.CdnVideoUrlResponseJsonMapper;
import com.syverex.la.h5.model.entity.LearnRankData;
import com.syverex.la.kernal.http.ApiEndpoint;

public interface ApiEndpoints {

    ApiEndpoint cdnVideoUrl = ApiRequest.POST_VIDEO(CdnVideoUrlResponseJsonMapper.class).setForceAddParamToUrl(true);

    ApiEndpoint loginLogUrl = ApiRequest.NG("member.VideoAuthFacade.getLoginLogUrl", String.class);

    ApiEndpoint learnRank = ApiRequest.POST("05025", LearnRankData.class);
}
