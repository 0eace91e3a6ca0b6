/*
 * Checks a login name locally and then sends it through the manager inside a submitted background
 * task. The confirm button is disabled for the duration of the request and re-enabled on both
 * success and failure. On success the view shows the name that was sent. createEmptyView provides
 * a no-op view that is handed to the base class through getEmptyView.
 */
package com.syverex.la.center.modules.account.loginName;

import android.text.TextUtils;

import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.mvp.EmptyView;
import com.syverex.la.kernal.mvp.MvpConnector;

import javax.inject.Inject;

public class ModifyLoginNamePresenter extends BasePresenter2<LoginNameContract.View2> implements LoginNameContract.Presenter {

    @Inject
    ModifyLoginNameManager mModifyLoginNameManager;

    @Inject
    public ModifyLoginNamePresenter(LoginNameContract.View2 view) {
        super(view);
    }

    @Override
    public void modifyLoginName(final String loginName) {
        // A rejected name has already shown a toast inside validateLoginName, so no request starts
        // and the button state is left unchanged.
        if (!validateLoginName(loginName)) {
            return;
        }
        // Disabled before submitting so that a second tap cannot start another request; both
        // result paths below turn it back on.
        getView().setConfirmEnabled(false);
        submitTask(new BaseProgressCallback() {

            @Override
            public Object onBackground() {
                return requestLoginName();
            }

            public HttpResponse3<String> requestLoginName() {
                return mModifyLoginNameManager.requestModifyLoginName(loginName);
            }

            @Override
            public void onSuccess(HttpResponse3 response) {
                super.onSuccess(response);
                getView().setConfirmEnabled(true);
                // loginName is the final parameter captured by this callback, so the dialog shows
                // the value that was sent, not anything read from the response.
                getView().modifyLoginName(loginName);
            }

            @Override
            public void onFailure(HttpResponse3 response) {
                getView().setConfirmEnabled(true);

            }

            @Override
            public String getMsgPre() {
                return "修改登录名失败";
            }

        });
    }

    public boolean validateLoginName(String loginName) {
        // Both null and empty input fail here, because TextUtils.isEmpty checks for both.
        if (TextUtils.isEmpty(loginName)) {
            ToastUtil.show("请输入登录名");
            return false;
        }
        // a letter followed by 5 to 11 letters or digits
        if (!loginName.matches("[a-zA-Z][a-zA-Z0-9]{5,11}")) {
            ToastUtil.show("登录名只支持以字母开头的6-12位字母或数字");
            return false;
        }
        return true;
    }

    @Override
    public void onBackClicked() {
        getView().onBackClicked();
    }


    @Override
    protected EmptyView getEmptyView() {
        return createEmptyView();
    }

    protected LoginNameContract.View2 createEmptyView() {
        // Every method does nothing and the connector is null, so calls made on this view have no
        // effect.
        return new LoginNameContract.View2() {

            @Override
            public MvpConnector getMvpConnector() {
                return null;
            }

            @Override
            public void onBackClicked() {

            }

            @Override
            public void modifyLoginName(String loginName) {

            }

            @Override
            public void setConfirmEnabled(boolean flags) {

            }
        };
    }
}
