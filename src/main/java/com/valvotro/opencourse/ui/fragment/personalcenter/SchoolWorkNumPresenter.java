/*
 * Gets the school work count on a background task through SchoolWorkNumModel and passes the
 * returned string to the view. Unlike the personal info presenter, it keeps no cache, so every
 * startReq call sends a new request. getEmptyView supplies a view whose methods do nothing.
 */
package com.valvotro.opencourse.ui.fragment.personalcenter;

import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.mvp.MvpConnector;

import javax.inject.Inject;

public class SchoolWorkNumPresenter extends
        BasePresenter2<IPersonalCenterContract.ISchoolWorkContract.IView> implements
        IPersonalCenterContract.ISchoolWorkContract.IPresenter {

    /**
     * Holds the constructor's view. onSuccess calls getView() rather than this field, so the
     * result goes to the empty view once the view is detached.
     */
    private IPersonalCenterContract.ISchoolWorkContract.IView mView;
    /**
     * Built in the constructor rather than injected, so the model cannot be swapped through
     * Dagger.
     */
    private IPersonalCenterContract.ISchoolWorkContract.IModel mBiz;

    @Inject
    public SchoolWorkNumPresenter(
            IPersonalCenterContract.ISchoolWorkContract.IView view) {
        super(view);
        mView = view;
        mBiz = new SchoolWorkNumModel();
    }

    @Override
    public void startReq() {
        submitTask(new BaseProgressCallback<String>() {

            @Override
            public HttpResponse3<String> onBackground() {
                return mBiz.handleReqForSchoolWorkNum();
            }

            @Override
            public void onSuccess(HttpResponse3<String> result) {
                super.onSuccess(result);
                // result.data() goes to the view as is, so the view must cope with a null count.
                getView().refreshViewForSchoolWork(result.data());
            }
        });
    }

    @Override
    protected IPersonalCenterContract.ISchoolWorkContract.IView getEmptyView() {
        return new IPersonalCenterContract.ISchoolWorkContract.IView() {

            @Override
            public MvpConnector getMvpConnector() {
                return null;
            }

            @Override
            public void refreshViewForSchoolWork(String num) {
            }
        };
    }

}
