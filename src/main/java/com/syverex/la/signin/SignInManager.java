/*
 * Performs the two sign-in network calls. Each call passes a static ApiEndpoint, which maps its
 * response to SignInInformation, to BaseTask.execute and returns the resulting HttpResponse3.
 */
package com.syverex.la.signin;

import com.syverex.la.framework.base.BaseTask;
import com.syverex.la.framework.http.api.ApiRequest;
import com.syverex.la.kernal.http.ApiEndpoint;
import com.syverex.la.kernal.http.HttpResponse3;
import com.valvotro.opencourse.entity.SignInInformation;

import javax.inject.Inject;

public class SignInManager extends BaseTask {

    /**
     * Endpoints are built once when the class loads and are shared by all instances.
     */
    private static final ApiEndpoint userSignInRequest = ApiRequest.NG("member.CheckInFacade.userSignIn", SignInInformation.class);
    private static final ApiEndpoint checkInResultRequest = ApiRequest.NG("member.CheckInFacade.getCheckInResult", SignInInformation.class);

    @Inject
    public SignInManager() {
    }

    public HttpResponse3<SignInInformation> userSignIn() {
        return super.execute(userSignInRequest);
    }

    public HttpResponse3<SignInInformation> getCheckInResult() {
        return super.execute(checkInResultRequest);
    }
}
