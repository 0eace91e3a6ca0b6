/*
 * Injectable task that runs the gem balance request through BaseTask.execute and returns the
 * HttpResponse3 holding a MyGems.
 */
package com.syverex.la.mytreasure;

import com.syverex.la.framework.base.BaseTask;
import com.syverex.la.framework.http.api.ApiRequest;
import com.syverex.la.kernal.http.ApiEndpoint;
import com.syverex.la.kernal.http.HttpResponse3;

import javax.inject.Inject;

public class TreasureManager extends BaseTask {

  /**
   * Shared by all instances, this endpoint names the remote method and maps its result to MyGems.
   */
  private static final ApiEndpoint BALANCE_REQUEST =
      ApiRequest.NG("member.DiamondFacade.getBalance", MyGems.class);

  @Inject
  public TreasureManager() {
  }

  public HttpResponse3<MyGems> fetchBalance(String userId) {
    return super.execute(BALANCE_REQUEST);
  }
}
