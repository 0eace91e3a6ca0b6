/*
 * Saves a chosen school. All names and the school id must be non-null, but the codes are not
 * checked. Only the school id is sent through AccountHttp.setUserClassInfo, with the other fields
 * empty. On success it updates the cached user, the school values and area name in AccountManager,
 * and the PERSONAL_INFO_CHANGE subscribers, then closes the view.
 */
package com.valvotro.opencourse.userinfo.presenter;

import android.text.TextUtils;

import com.syverex.la.framework.constants.UserState;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.SimpleMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.ApiRequester;
import com.valvotro.opencourse.jackson.ResultVerify;
import com.valvotro.opencourse.mvp.BaseMvpActivity;
import com.valvotro.opencourse.mvp.BasePresenter;
import com.valvotro.opencourse.userinfo.view.IEditSchoolView;

import org.simple.eventbus.EventBus;

public class EditSchoolPresenter extends BasePresenter<IEditSchoolView> {

    public EditSchoolPresenter(BaseMvpActivity resource) {
        super(resource);
    }

    public void onConfirmSchool(final String provinceCode, final String provinceName,
                                final String cityCode, final String cityName,
                                final String countyCode, final String countyName,
                                final String schoolId, final String schoolName) {
        final IEditSchoolView view = getView();
        // Only null is rejected, so empty strings pass here. The province, city and county codes
        // are not checked at all.
        if (provinceName == null || cityName == null || countyName == null
                || schoolId == null || schoolName == null) {
            if (view != null) {
                getView().showSchoolInvalid();
            }
            return;
        }

        // The only non-empty field after the user id is the school id; area codes and names are
        // not sent.
        AccountHttp.setUserClassInfo(AccountManager.getUserId(mContext), "",
                "", "", schoolId, "", "", "", "", "",
                "", new ApiRequester.CallBack() {
                    @Override
                    public void onResult(boolean isSuccess, String code, String msg) {
                        SimpleMapper jsonObject = ResultVerify.jsonVerifyNoData(mContext, isSuccess,
                                code, msg, SimpleMapper.class, R.string.str_set_school_failure);
                        if (jsonObject == null) {
                            return;
                        }

                        if (UserState.currentUser != null) {
                            UserState.currentUser.schoolId = schoolId;
                            UserState.currentUser.schoolName = schoolName;
                        }

                        // An empty school id or name is skipped, so the value already stored in
                        // AccountManager stays in place.
                        if (!TextUtils.isEmpty(schoolId)) {
                            AccountManager.setSchoolId(mContext, schoolId);
                        }
                        if (!TextUtils.isEmpty(schoolName)) {
                            AccountManager.setSchoolName(mContext, schoolName);
                        }

                        // The three names are joined with no separator, e.g. "A" + "B" + "C" gives
                        // "ABC". The area id is not updated here.
                        AccountManager.setAreaName(mContext, provinceName + cityName + countyName);

                        EventBus.getDefault().post(0, "PERSONAL_INFO_CHANGE");

                        if (view != null) {
                            getView().exit();
                        }
                    }
                });
    }

}
