/*
 * Adds QQ sign-in and guest entry to BaseLoginPresenter. loginWithQq starts the QQ login with a
 * QqLoginListener kept in uiListener, and onActivityResult hands the returned result to that
 * listener. On completion the listener stores openid and token on the Tencent object and calls
 * handleQqToken, which exchanges the token through LoginManager in the background. A bound account
 * is signed in and passed to showLoginResult; an unbound one goes to school selection.
 * loginAsTourist bypasses the server and goes straight to the main screen.
 */
package com.syverex.la.main.modules.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.framework.model.bean.UserInfo2;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.mvp.EmptyView;
import com.syverex.la.main.api.LogPoints;
import com.syverex.la.main.modules.login.entity.LoginQQModel;
import com.valvotro.opencourse.R;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class QqLoginPresenter extends BaseLoginPresenter implements LoginViewContract.LoginPresenterActions {

    /**
     * Listener of the latest loginWithQq call; onActivityResult passes QQ's result to it.
     */
    private IUiListener uiListener;
    /**
     * Created on the first loginWithQq and reused on later calls.
     */
    private Tencent tencent;

    @Inject
    public QqLoginPresenter(LoginViewContract.LoginViewActions view) {
        super(view);
    }

    @Override
    protected LoginContract.LoginMvpView createLoginView() {
        // Both hooks return the same LoginViewContract.EMPTY2 object through getLoginView.
        return getLoginView();
    }

    @Override
    protected EmptyView getEmptyView() {
        return getLoginView();
    }

    protected LoginViewContract.LoginViewActions getLoginView() {
        return LoginViewContract.EMPTY2;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // QQ's result is dispatched before the base handling runs.
        Tencent.onActivityResultData(requestCode, resultCode, data, uiListener);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // An empty or missing account extra leaves the account text unchanged.
        String account = intent.getStringExtra("account");
        if (!TextUtils.isEmpty(account)) {
            ((LoginViewContract.LoginViewActions)getView()).setAccountText(account);
        }
    }

    @Override
    public void loginWithQq(Activity context) {
        if (tencent == null) {
            tencent = Tencent.createInstance("YOUR_QQ_APP_ID", context.getApplicationContext());
        }
        QqLoginListener listener = new QqLoginListener(context, tencent, this);
        uiListener = listener; // QQ's answer comes back through onActivityResult
        tencent.login(context, "get_simple_userinfo", listener);

    }

    /**
     * Runs loginByAccessToken in the background; the response's isBinding flag decides between
     * full sign-in and school selection.
     */
    private void handleQqToken(final Context context, final String accessToken) {
        submitTask(new BaseProgressCallback() {

            HttpResponse3<LoginQQModel> loginInBackground() {
                return loginManager.loginByAccessToken(accessToken);
            }

            @Override
            public Object onBackground() {
                return loginInBackground();
            }

            @Override
            public void onAfterCall() {
                super.onAfterCall();
            }

            @Override
            public void onSuccess(HttpResponse3 response) {
                super.onSuccess(response);
                LoginQQModel loginQQModel = (LoginQQModel)response.data();
                // A bound account is signed in here because loginByAccessToken does not touch
                // UserSession; passing an empty code always gives the onLoginSuccess branch of
                // showLoginResult. Unbound accounts go to school selection with the unionid and
                // member ext id.
                if (loginQQModel.isBinding) {
                    UserInfo2 userInfo = LoginModelMapper.fromLoginQqModel((LoginQQModel) response.data());
                    UserSession.getInstance().login(userInfo);
                    AnalyticsEvents.trackLoginQqOK(context);
                    showLoginResult(userInfo, null, "");
                }else {
                    ((LoginViewContract.LoginViewActions)getView()).navigateToSchoolSelect(loginQQModel.getUnionid(), loginQQModel.getMemberExtId());
                }

            }

            @Override
            public int getMsgId() {
                return R.string.login_error;
            }

        });
    }

    /**
     * A signed-in session is logged out first; the session is then cleared in every case before going
     * to the main screen, where the visitor is the guest user (id "0", see UserManager.resetUser).
     */
    @Override
    public void loginAsTourist() {
        if (UserSession.getInstance().isLoggedIn()) {
            UserSession.getInstance().logout(false);
        }

        UserSession.getInstance().clearSession();
        UserSession.getInstance().resetUser();
        ((LoginViewContract.LoginViewActions)getView()).navigateToMain();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Handles one QQ login attempt and holds the context, Tencent object and presenter only until
     * its first callback.
     */
    public static class QqLoginListener implements  IUiListener {
        private Context context;
        private Tencent tencent;
        private QqLoginPresenter presenter;

        public QqLoginListener(Context context, Tencent tencent, QqLoginPresenter presenter) {
            this.context = context;
            this.tencent = tencent;
            this.presenter = presenter;
        }

        @Override
        public void onComplete(Object o) {
            // Stays true when a key is missing from the JSON or tencent was already released.
            boolean destroy = true;

            try {
                // The reply's text must hold openid, access_token and expires_in; getString throws
                // JSONException for a missing one, and the attempt ends with a log entry.
                JSONObject loginInfo = new JSONObject(o.toString());

                String openid = loginInfo.getString("openid");
                String accessToken = loginInfo.getString("access_token");
                String expiration = loginInfo.getString("expires_in");
                // After release tencent is null, so a repeated callback does not start a second
                // server login.
                if (tencent != null) {
                    tencent.setOpenId(openid);
                    tencent.setAccessToken(accessToken, expiration);
                    presenter.handleQqToken(context, accessToken);
                    destroy = false;
                }
            } catch (JSONException e) {
                LogPoints.loginLog.error("login error by qq");
                e.printStackTrace();
            }

            // Reached on every path, so the references are dropped after each callback.
            release(destroy);
        }

        @Override
        public void onError(UiError uiError) {
            release(true);
        }

        @Override
        public void onCancel() {
            release(true);
        }

        /**
         * Clears all three references; handleQqToken has already captured the context and token it
         * needs.
         */
        public void release(boolean remove) {
            tencent = null;
            presenter = null;
            context = null;
        }
    }
}
