/*
 * Validates a class entered by the user and sends it through AccountHttp.setUserClassInfo, passing
 * empty strings for the other fields. On success it updates the cached user's class and posts a
 * PERSONAL_INFO_CHANGE event tagged for subscribers. It then closes the view. A failed check stops
 * before any analytics event or request.
 */
package com.valvotro.opencourse.userinfo.presenter;

import android.text.TextUtils;

import com.syverex.la.framework.constants.UserState;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.SimpleMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.ApiRequester;
import com.valvotro.opencourse.jackson.ResultVerify;
import com.valvotro.opencourse.mvp.BaseMvpActivity;
import com.valvotro.opencourse.mvp.BasePresenter;
import com.valvotro.opencourse.userinfo.UserInfoValidator;

import org.simple.eventbus.EventBus;

public class EditClassPresenter extends BasePresenter<IEditClassView> {

    public EditClassPresenter(BaseMvpActivity resource) {
        super(resource);
    }

    /**
     * Valid classes are 1 to 9 digits with no leading zero. For example, "12" passes, while "0",
     * "07" and "1234567890" (ten digits) fail. At most nine digits keeps Integer.parseInt inside
     * int range.
     */
    public void onConfirmClass(final String className) {
        final IEditClassView view = getView();
        if (TextUtils.isEmpty(className)) {
            if (view != null) {
                getView().showClassRequired();
            }
            return;
        }
        if (!UserInfoValidator.validateClass(className)) {
            if (view != null) {
                getView().showClassInvalid();
            }
            return;
        }
        // This event fires once the input is valid, before the server answers; trackEditclassOK
        // fires only on success.
        AnalyticsEvents.trackPersonalSureEditclass(mContext);
        AccountHttp.setUserClassInfo(AccountManager.getUserId(mContext), "",
                "", "", "", "", "", "", "", className,
                "", new ApiRequester.CallBack() {
                    @Override
                    public void onResult(boolean isSuccess, String code, String msg) {
                        // A null result means the request failed, and the view stays open so the
                        // user can retry.
                        SimpleMapper jsonObject = ResultVerify.jsonVerifyNoData(mContext, isSuccess,
                                code, msg, SimpleMapper.class, R.string.str_set_class_failure);
                        if (jsonObject == null) {
                            return;
                        }
                        AnalyticsEvents.trackEditclassOK(mContext);

                        if (UserState.currentUser != null) {
                            // Only the cached user object gets the new class here; AccountManager
                            // is not written.
                            UserState.currentUser.memClass = className;
                        }

                        // The event carries payload 0 under the tag PERSONAL_INFO_CHANGE, so only
                        // subscribers registered for that tag receive it.
                        EventBus.getDefault().post(0, "PERSONAL_INFO_CHANGE");

                        if (view != null) {
                            getView().exit();
                        }
                    }
                });
    }
}
