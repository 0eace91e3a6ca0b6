package com.valvotro.opencourse.messagecenter.presenter;

import com.valvotro.opencourse.messagecenter.view.IClassNotificationView;
import com.valvotro.opencourse.mvp.BaseMvpActivity;
import com.valvotro.opencourse.mvp.BasePresenter;

public class ClassNotificationPresenter extends BasePresenter<IClassNotificationView> {

    public ClassNotificationPresenter(BaseMvpActivity context) {
        super(context);
    }

    public void onBackPressed() {
        getView().exit();
    }
}
