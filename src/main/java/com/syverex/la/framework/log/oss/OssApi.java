/*
 * Holds the token-requiring endpoint whose response is parsed into OssEntity for OssUploader.
 */
package com.syverex.la.framework.log.oss;

import com.syverex.la.framework.http.api.ApiRequest;
import com.syverex.la.kernal.http.ApiEndpoint;

public interface OssApi {
    //获取上传OSS 临时URL
    ApiEndpoint uploadUrlApi = ApiRequest.NG(
            "oss.OssServiceFacade.getUploadUrl", OssEntity.class).setNeedToken(true);
}
