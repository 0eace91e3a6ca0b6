/*
 * Fetches a page of favourite commodities through an ApiRequest.NG endpoint named by a facade
 * method string, and parses the result as a PageList of MyFavoritesEntity. The paging values are
 * wrapped in a PageFavoriteQuery object and sent as one nested parameter, not as flat keys.
 */
package com.syverex.la.personal.model;

import android.support.annotation.Keep;

import com.google.gson.reflect.TypeToken;
import com.syverex.la.framework.base.BaseTask;
import com.syverex.la.framework.http.api.ApiRequest;
import com.syverex.la.framework.model.bean.PageList;
import com.syverex.la.kernal.http.ApiEndpoint;
import com.syverex.la.kernal.http.HttpResponse3;
import com.valvotro.opencourse.entity.MyFavoritesEntity;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class MyFavoritesManager extends BaseTask {
    private ApiEndpoint request;

    @Inject
    public MyFavoritesManager() {
        // The anonymous TypeToken subclass keeps the full generic type PageList<MyFavoritesEntity>
        // at runtime, which a plain class literal cannot express.
        request = ApiRequest.NG("member.CommodityFavoriteFacade.pageFavorite", new TypeToken<PageList<MyFavoritesEntity>>() {
        }.getType());
    }

    public HttpResponse3<PageList<MyFavoritesEntity>> loadFavorites(int pageIndex, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        PageFavoriteQuery  pageFavoriteQuery = new PageFavoriteQuery(pageIndex, pageSize);
        params.put("pageFavoriteQuery", pageFavoriteQuery);
        return super.execute(request, params);
    }

    @Keep
    class PageFavoriteQuery {
        public int pageIndex;
        public int pageSize;

        public PageFavoriteQuery(int pageIndex, int pageSize) {
            this.pageIndex = pageIndex;
            this.pageSize = pageSize;
        }
    }
}
