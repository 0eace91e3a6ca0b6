/*
 * Presenter that asks TestModel for data and pushes it to the view as a Gson JSON string, or
 * toasts the error message using the context given at construction.
 */
package com.valvotro.opencourse.mvp.mvpdemo.presenter;

import com.google.gson.Gson;
import com.syverex.la.framework.toast.ToastUtil;
import com.valvotro.opencourse.mvp.BaseMvpActivity;
import com.valvotro.opencourse.mvp.BasePresenter;
import com.valvotro.opencourse.mvp.mvpdemo.model.ITestModel;
import com.valvotro.opencourse.mvp.mvpdemo.model.TestModel;
import com.valvotro.opencourse.mvp.mvpdemo.view.ITestActivity;

/**
 * MVP  P层
 */

public class TestPresenter extends BasePresenter<ITestActivity> {
    private final TestModel testModel;

    public TestPresenter(BaseMvpActivity context) {
        super(context);
        testModel = new TestModel();

    }

    public void getData(int page) {
        testModel.getLoginData(page, new ITestModel() {

            @Override
            public void success(Object data) {
                // Each success, including a second one from the same request, serializes the data
                // again and replaces the view's text.
                getView().setString(new Gson().toJson(data));
            }

            @Override
            public void error(String message) {
                ToastUtil.show(mContext, message);
            }
        });
    }

}
