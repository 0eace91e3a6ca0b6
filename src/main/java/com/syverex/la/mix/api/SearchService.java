/*
 * Wraps two search POST endpoints, both declared with SearchResultData as their result class. Each
 * method puts the member id, search text, page index and page size into a fresh map, and passes it
 * with its endpoint to the inherited execute.
 */
package com.syverex.la.mix.api;

import com.syverex.la.framework.base.BaseTask;
import com.syverex.la.framework.http.api.ApiRequest;
import com.syverex.la.kernal.http.ApiEndpoint;
import com.syverex.la.kernal.http.HttpResponse3;
import com.valvotro.opencourse.entity.SearchResultData;

import java.util.HashMap;

import javax.inject.Inject;

public class SearchService extends BaseTask {

    private ApiEndpoint pagedSearchApi = ApiRequest.POST("17001",SearchResultData.class);
    private ApiEndpoint searchContentApi = ApiRequest.POST("17002",SearchResultData.class);

    @Inject
    public SearchService() {
    }

    /**
     * The caller chooses T, and nothing checks it against the endpoint's result class.
     */
    public <T> HttpResponse3<T> searchByContent( String memberId, String searchContent,int pageIndex, int pageSize) {
        HashMap<String, Object> param = new HashMap();
        param.put("memberId", memberId);
        param.put("searchContent", searchContent);
        param.put("pageIndex", pageIndex);
        param.put("pageSize", pageSize);
        return super.execute(searchContentApi, param);
    }
    /**
     * Takes the same four parameters as searchByContent but posts them to the other endpoint.
     */
    public <T> HttpResponse3<T> searchPaged( String memberId, String searchContent,int pageIndex, int pageSize) {
        HashMap<String, Object> param = new HashMap();
        param.put("memberId", memberId);
        param.put("searchContent",searchContent);
        param.put("pageIndex",pageIndex);
        param.put("pageSize",pageSize);

        return super.execute(pagedSearchApi, param);
    }

}
