/*
 * Declares two endpoints, one returning an upload address and one a download address, each parsed
 * into an OssEntity. Both are marked as needing a token.
 */
package com.syverex.la.oss;

import com.google.gson.reflect.TypeToken;
import com.syverex.la.framework.http.api.ApiRequest;
import com.syverex.la.kernal.http.ApiEndpoint;

public interface OssApi {

    ApiEndpoint uploadUrlRequest = ApiRequest
            .NG("oss.OssServiceFacade.getUploadUrl", new TypeToken<OssEntity>() {
            }.getType())
            .setNeedToken(true);
    
    
    ApiEndpoint downloadUrlRequest = ApiRequest
            .NG("oss.OssServiceFacade.getDownloadUrl", new TypeToken<OssEntity>() {
            }.getType())
            .setNeedToken(true);


}
