/*
 * Drives the change-login-password screen. modifyPassword checks the three inputs locally,
 * disables the confirm control, and then submits a task that sends the old and new password
 * through the injected ModifyLoginPwdManager. The task's callbacks show and dismiss loading on the
 * view. On success they store the encrypted new password in preferences, re-enable confirm and
 * close the screen; on failure they only re-enable confirm. getEmptyView hands the base presenter
 * a View2 whose methods all do nothing.
 */
package com.syverex.la.center.modules.account.loginPwd;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.lf.facade.PrefsFacade;
import com.syverex.la.kernal.mvp.EmptyView;
import com.syverex.la.kernal.mvp.MvpConnector;
import com.syverex.la.kernal.task.pool.AboveAction;
import com.syverex.la.lib.encrypt.cipher.PasswordEncryptor;
import com.valvotro.opencourse.utils.Utils;

import javax.inject.Inject;

/**
 * Description:修改登录密码 Presenter
 */

public class LoginPwdPresenter extends BasePresenter2 implements LoginPwdContract.Presenter {

    /**
     * Set by field injection after the constructor has run (see
     * LoginPwdPresenter_MembersInjector), so it is still null inside the constructor.
     */
    @Inject
    ModifyLoginPwdManager mModifyLoginPwdManager;

    /**
     * The injected view is handed to BasePresenter2, and every later use casts getView() back to
     * View2.
     */
    @Inject
    public LoginPwdPresenter(LoginPwdContract.View2 view) {
        super(view);
    }

    @Override
    protected EmptyView getEmptyView() {
        return createEmptyView();
    }

    @Override
    public void onBackClicked() {
        ((LoginPwdContract.View2) this.getView()).close();
    }

    /**
     * When validateInputs rejects the input, this returns before the confirm control is touched.
     * confirmPwd is only used for validation and is never sent to the manager.
     */
    @Override
    public void modifyPassword(final String oldPassword, final String newPassword, String confirmPwd) {
        if (!validateInputs(oldPassword, newPassword, confirmPwd)) {
            return;
        }
        ((LoginPwdContract.View2) getView()).setConfirmEnabled(false);
        // The request itself runs in onBackground, and the other overrides update the view around
        // it. They reach the presenter through LoginPwdPresenter.this because inside the anonymous
        // callback, this is the callback.
        submitTask(new BaseProgressCallback() {

            @Override
            public Object onBackground() {
                return requestModifyPassword();
            }

            @Override
            public void onBeforeCall(AboveAction action) {
                super.onBeforeCall(action);
                ((LoginPwdContract.View2) LoginPwdPresenter.this.getView()).showLoading("", true);
            }

            @Override
            protected void onFinishCall(@NonNull HttpResponse3 response) {
                // dismissLoading is given response.success(), so the view learns whether the call
                // succeeded.
                super.onFinishCall(response);
                ((LoginPwdContract.View2) LoginPwdPresenter.this.getView()).dismissLoading(response.success());
            }

            @Override
            public void showErrorScene(String resultKey, Object objData) {
                // Passes false for needLoadingDismiss; loading is dismissed in onFinishCall
                // instead.
                super.showErrorScene(resultKey, objData);
                ((LoginPwdContract.View2) LoginPwdPresenter.this.getView()).showErrorScene(resultKey, objData, false);
            }

            public HttpResponse3 requestModifyPassword() {
                return mModifyLoginPwdManager.requestModifyPassword(oldPassword, newPassword);
            }


            @Override
            public void onSuccess(HttpResponse3 response) {
                super.onSuccess(response);
                // The encrypted new password is written to preferences only here, after the server
                // reported success, so a failed change leaves the stored value untouched.
                PrefsFacade.putString("", PasswordEncryptor.encrypt(newPassword));
                ((LoginPwdContract.View2) LoginPwdPresenter.this.getView()).setConfirmEnabled(true);
                ToastUtil.show("");
                ((LoginPwdContract.View2) LoginPwdPresenter.this.getView()).close();
            }

            // Only confirm is re-enabled; the screen stays open with the user's input so the
            // change can be retried.
            @Override
            public void onFailure(HttpResponse3 response) {
                ((LoginPwdContract.View2) LoginPwdPresenter.this.getView()).setConfirmEnabled(true);
            }
        });
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing one toast and returning
     * false: each field for emptiness, then the old password's length, then whether both new
     * entries match, then Utils.isPwdValid. Example: old "12345" with new "abcdef12" typed twice
     * fails at the length check before the new password is examined.
     */
    private boolean validateInputs(String oldPassword, String newPwd, String newPwdTwo) {
        if (TextUtils.isEmpty(oldPassword)) {
            ToastUtil.show("");
            return false;
        }
        if (TextUtils.isEmpty(newPwd)) {
            ToastUtil.show("");
            return false;
        }
        if (TextUtils.isEmpty(newPwdTwo)) {
            ToastUtil.show("");
            return false;
        }
        // The minimum of 6 characters applies only to the old password; the rules for the new one
        // come from Utils.isPwdValid.
        if (oldPassword.length() < 6) {
            ToastUtil.show("");
            return false;
        }

        // TextUtils.equals compares contents; both values are already known to be non-empty.
        if (!TextUtils.equals(newPwd, newPwdTwo)) {
            ToastUtil.show("");
            return false;
        }

        // the password rule of the register screen (Utils.isPwdValid); the pattern here was empty
        if (!Utils.isPwdValid(newPwd)) {
            ToastUtil.show("");
            return false;
        }
        return true;
    }

    /**
     * Every method is a no-op and getMvpConnector returns null, so code that receives this view
     * must not rely on a connector.
     */
    protected LoginPwdContract.View2 createEmptyView() {
        return new LoginPwdContract.View2() {
            @Override
            public void showLoading(@Nullable String msg, boolean cancelable) {

            }

            @Override
            public void dismissLoading(boolean cancelled) {

            }

            @Override
            public void showErrorScene(String resultKey, Object objData, boolean needLoadingDismiss) {

            }

            @Override
            public MvpConnector getMvpConnector() {
                return null;
            }

            @Override
            public void setAboveAction(AboveAction action) {

            }

            @Override
            public void setConfirmEnabled(boolean enabled) {

            }

            @Override
            public void clearAbove() {

            }

            @Override
            public void close() {

            }
        };
    }
}
