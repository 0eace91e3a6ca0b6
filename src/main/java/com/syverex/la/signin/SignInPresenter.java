/*
 * Drives the sign-in screen. signIn either shows the already-signed state at once or submits a
 * task calling SignInManager.userSignIn, and loadSignInRecord submits getCheckInResult; on success
 * the response data goes to the view. The manager is field-injected after construction, so a task
 * that runs before injection would hit a null mSignInManager.
 */
package com.syverex.la.signin;

import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.mvp.EmptyView;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.SignInInformation;

import javax.inject.Inject;

public class SignInPresenter extends BasePresenter2<SignInContract.SignInViewContract>
        implements SignInContract.SignInPresenterContract {

    /**
     * Assigned by SignInPresenter_MembersInjector rather than the constructor, so it must not be
     * private.
     */
    @Inject
    SignInManager mSignInManager;

    @Inject
    public SignInPresenter(SignInContract.SignInViewContract signInView) {
        super(signInView);
    }

    @Override
    protected EmptyView getEmptyView() {
        return createEmptyView();
    }

    /**
     * Returns the shared no-op view from SignInContract; a subclass can override this to supply
     * another.
     */
    protected SignInContract.SignInViewContract createEmptyView() {
        return SignInContract.emptyView;
    }

    @Override
    public void signIn(boolean hasSigned) {
        // Already signed: no request is sent.
        if (hasSigned) {
            getView().showHasSigned();
        } else {
            // onBackground calls userSignIn; on success the view receives true together with the
            // response data.
            submitTask(new BaseProgressCallback<SignInInformation>() {
                @Override
                public HttpResponse3<SignInInformation> onBackground() {
                    return mSignInManager.userSignIn();
                }

                @Override
                public void onSuccess(HttpResponse3<SignInInformation> responseBody) {
                    // Base success handling runs before the view is updated.
                    super.onSuccess(responseBody);
                    getView().showSignInResult(true, responseBody.data());
                }

                @Override
                public int getMsgId() {
                    return R.string.mysignin_error_signin;
                }
            });
        }
    }

    @Override
    public void loadSignInRecord() {
        // Fetches the check-in result and, on success, passes its data to the view as the monthly
        // record.
        submitTask(new BaseProgressCallback<SignInInformation>() {
            @Override
            public HttpResponse3<SignInInformation> onBackground() {
                return mSignInManager.getCheckInResult();
            }

            @Override
            public void onSuccess(HttpResponse3<SignInInformation> responseBody) {
                super.onSuccess(responseBody);
                getView().showMonthlySignInRecord(responseBody.data());
            }

            @Override
            public int getMsgId() {
                return R.string.mysignin_error_get_signin_record;
            }
        });
    }
}
