/*
 * Drives the bind-and-login flow. bindAccount checks the password length, then submits a
 * BaseProgressCallback whose onBackground calls RegisterManager.loginByQQ. Loading is shown in
 * onBeforeCall and dismissed in onAfterCall. On success the view receives the user info, push and
 * download state are refreshed, login events are posted and the view is finished; errors are
 * forwarded to the view's showErrorScene. createLoginView and getEmptyView both hand
 * BindQQContract.EMPTY_VIEW to the base class.
 */
package com.syverex.la.main.modules.register;

import com.syverex.la.framework.database.DownloadDatabase;
import com.syverex.la.framework.event.LoginOkEvent;
import com.syverex.la.framework.event.LoginOkSplashEvent;
import com.syverex.la.framework.http.Result;
import com.syverex.la.framework.model.bean.UserInfo2;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.lf.facade.EventFacade;
import com.syverex.la.kernal.mvp.EmptyView;
import com.syverex.la.kernal.task.pool.AboveAction;
import com.syverex.la.lib.encrypt.cipher.PasswordEncryptor;
import com.syverex.la.main.modules.login.BaseLoginPresenter;
import com.syverex.la.main.modules.login.LoginContract;
import com.syverex.la.main.modules.login.PushBinder;
import com.valvotro.opencourse.R;

import javax.inject.Inject;

public class BindQQPresenter extends BaseLoginPresenter<BindQQContract.View2> implements BindQQContract.Presenter {
    @Inject
    RegisterManager registerManager;

    @Inject
    public BindQQPresenter(BindQQContract.View2 view) {
        super(view);
    }

    /**
     * Supplies the no-op view returned by both createLoginView and getEmptyView.
     */
    protected BindQQContract.View2 loginAsTourist() {
        return BindQQContract.EMPTY_VIEW;
    }

    @Override
    protected BindQQContract.View2 createLoginView() {
        return loginAsTourist();
    }

    @Override
    protected EmptyView getEmptyView() {
        return loginAsTourist();
    }

    @Override
    public void bindAccount(final String loginName, final String memberExtId, String password) {
        // password must be non-null. Lengths 6 through 16 pass; a 5-character password such as
        // abc12, or a 17-character one, gets showPasswordError and no task is submitted.
        int len = password.length();
        if (len < 6 || len > 16) {
            ((BindQQContract.View2) getView()).showPasswordError(5, R.string.str_tip_pwd_length_err);
            return;
        }

        final String finalPwd = password;
        submitTask(new BaseProgressCallback<UserInfo2>() {

            @Override
            public HttpResponse3<UserInfo2> onBackground() {
                return bindInBackground();
            }

            @Override
            public void onBeforeCall(AboveAction action) {
                ((BindQQContract.View2) BindQQPresenter.this.getView()).showLoading("登录中...", BindQQPresenter.this.isEmpty);
            }

            @Override
            public void onAfterCall() {
                ((BindQQContract.View2) BindQQPresenter.this.getView()).dismissLoading(true);
            }

            public HttpResponse3<UserInfo2> bindInBackground() {
                // The password is encrypted here, before it reaches loginByQQ, which sends it as
                // given.
                HttpResponse3<UserInfo2> r1 = registerManager.loginByQQ(loginName, memberExtId, PasswordEncryptor.encrypt(finalPwd));
                // Rewraps the manager's response. On success it keeps the code and data; on
                // failure it keeps the code, message and data with the success flag set to false.
                return r1.success() ? Result.success(r1.code(), r1.data()) : Result.instance(false, r1.code(), r1.msg(), r1.data());
            }

            @Override
            public void onSuccess(HttpResponse3<UserInfo2> httpResponse3) {
                // Steps run in this order: base handling, the view update with the returned user,
                // push token binding, reopening the download database, the two login events, and
                // finishView last.
                super.onSuccess(httpResponse3);
                ((BindQQContract.View2) BindQQPresenter.this.getView()).onLoginSuccess(httpResponse3.data());
                PushBinder.INSTANCE.bindPushToken();
                DownloadDatabase.getInstance().reopen();
                EventFacade.post(new LoginOkEvent());
                EventFacade.post(new LoginOkSplashEvent());
                ((BindQQContract.View2) BindQQPresenter.this.getView()).finishView();
            }

            @Override
            public void showErrorScene(String msg, Object scene) {
                ((BindQQContract.View2) BindQQPresenter.this.getView()).showErrorScene(msg, scene, BindQQPresenter.this.isEmpty);
            }
        });
    }
}
