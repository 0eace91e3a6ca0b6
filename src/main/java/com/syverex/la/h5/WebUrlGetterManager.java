/*
 * Fetches a URL from the loginLogUrl endpoint and rank data from the learnRank endpoint through
 * BaseTask.execute. It keeps the last successful result of each in a public field, which
 * WebUrlGetterPresenter reads as a cache.
 */
package com.syverex.la.h5;

import com.syverex.la.framework.base.BaseTask;
import com.syverex.la.h5.config.ApiEndpoints;
import com.syverex.la.h5.model.entity.LearnRankData;
import com.syverex.la.kernal.http.HttpResponse3;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class WebUrlGetterManager extends BaseTask {

  public String cachedUrl;
  public LearnRankData cachedRankData;

  @Inject public WebUrlGetterManager() {
  }

  /**
   * A failed call returns the earlier cached value, so a first failure yields null; response data
   * is cast to String.
   */
  public String fetchUrl() {
    HttpResponse3 response = super.execute(ApiEndpoints.loginLogUrl);

    if (response.success()) {
      cachedUrl = (String) response.data();
    }
    return cachedUrl;
  }

  /**
   * Same pattern as fetchUrl: a failed call leaves the earlier data in place and returns it.
   */
  public LearnRankData fetchRankData() {
    HttpResponse3 response = super.execute(ApiEndpoints.learnRank);
    if (response.success()) {
      cachedRankData = (LearnRankData) response.data();
    }

    return cachedRankData;
  }

  public void clearCache() {
    cachedUrl = null;
    cachedRankData = null;
  }
}
