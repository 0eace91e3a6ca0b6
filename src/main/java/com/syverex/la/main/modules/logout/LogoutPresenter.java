/*
 * Sends the logout request through UserManager.requestLogout inside a background task, then calls
 * doLogout on the view from both onSuccess and onFailure. userManager is field-injected after the
 * constructor runs, so logout relies on injection having finished first.
 */
package com.syverex.la.main.modules.logout;

import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.framework.model.manager.UserManager;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.mvp.EmptyView;

import javax.inject.Inject;

public class LogoutPresenter extends BasePresenter2<LogoutContract.View2> implements LogoutContract.Presenter {

    @Inject
    UserManager userManager;

    @Inject
    public LogoutPresenter(LogoutContract.View2 view) {
        super(view);
    }

    @Override
    protected EmptyView getEmptyView() {
        return getNoOpView();
    }

    /**
     * Protected hook behind getEmptyView; a subclass can override it to return a different View2
     * when no real view is attached.
     */
    protected LogoutContract.View2 getNoOpView() {
        return LogoutContract.NO_OP;
    }

    @Override
    public void logout() {
        submitTaskInDefaultGroup(new BaseProgressCallback<Object>() {
            @Override
            public Object onBackground() {
                return userManager.requestLogout();
            }

            @Override
            public void onSuccess(HttpResponse3<Object> httpResponse) {
                getView().doLogout();
            }

            @Override
            public void onFailure(HttpResponse3<Object> httpResponse) {
                // log out locally even when the request fails
                getView().doLogout();
            }

            // Left empty, so this callback shows no error scene, and a failed request ends only in
            // the doLogout from onFailure.
            @Override
            public void showErrorScene(String s, Object o) {
                // DO NOTHING
            }
        });
    }
}
