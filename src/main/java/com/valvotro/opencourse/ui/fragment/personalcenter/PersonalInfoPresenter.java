/*
 * Shows the user's personal details. If UserState.currentUser already holds an entity, that entity
 * is shown with no request. Otherwise PersonalInfoModel fetches it on a background task. On
 * success the entity is cached in UserState and its non-empty fields are copied into
 * AccountManager. The view is refreshed after that. getEmptyView supplies a view whose methods do
 * nothing.
 */
package com.valvotro.opencourse.ui.fragment.personalcenter;

import android.text.TextUtils;

import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.constants.UserState;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.framework.model.entity.UserDetailInfoEntity;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.mvp.MvpConnector;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.ui.MstApplication;

import javax.inject.Inject;

public class PersonalInfoPresenter extends BasePresenter2<IPersonalCenterContract.IPersonalInfoContract.IView>
        implements IPersonalCenterContract.IPersonalInfoContract.IPresenter {

    private IPersonalCenterContract.IPersonalInfoContract.IModel mBiz;

    @Inject
    public PersonalInfoPresenter(IPersonalCenterContract.IPersonalInfoContract.IView view) {
        super(view);
        mBiz=new PersonalInfoModel();
    }

    @Override
    public void startReq() {
        // Cache hit: the view is refreshed at once and no network call is made.
        if (UserState.currentUser != null) {
            getView().refreshViewForPersonalInfo(UserState.currentUser);
        } else {
            submitTask(new BaseProgressCallback<UserDetailInfoEntity>() {

                @Override
                public HttpResponse3<UserDetailInfoEntity> onBackground() {
                    return mBiz.handleReqForOrderList();
                }

                @Override
                public void onSuccess(HttpResponse3<UserDetailInfoEntity> result) {
                    // Keeps the base callback's handling before the result is used.
                    super.onSuccess(result);
                    UserDetailInfoEntity info = result.data();
                    // A response with no data skips caching and every AccountManager write, but
                    // still reaches the view below.
                    if (info != null) {
                        // Caching here makes later startReq calls take the branch that needs no
                        // request.
                        UserState.currentUser = info;
                        // TextUtils.isEmpty is true for null and for "", so blank fields leave the
                        // stored values as they were instead of clearing them.
                        if (!TextUtils.isEmpty(info.grade)) {
                            AccountManager.setGradeId(MstApplication.getInstance(), info.grade);
                        }

                        if (!TextUtils.isEmpty(info.schoolId)) {
                            AccountManager.setSchoolId(MstApplication.getInstance(), info.schoolId);
                        }

                        if (!TextUtils.isEmpty(info.schoolName)) {
                            AccountManager.setSchoolName(MstApplication.getInstance(), info.schoolName);
                        }

                        if (!TextUtils.isEmpty(info.provinceName)) {
                            // Concatenated with no separator, and null parts become "": province
                            // "A", city "B", county null gives "AB". Nothing is written when the
                            // province is empty, even if city or county are set.
                            AccountManager.setAreaName(MstApplication.getInstance(), info.provinceName
                                    + (info.cityName == null ? "" : info.cityName)
                                    + (info.countyName == null ? "" : info.countyName));
                        }

                        if (!TextUtils.isEmpty(info.countrIdEd)) {
                            AccountManager.setAreaId(MstApplication.getInstance(), info.countrIdEd);
                        }

                        if (!TextUtils.isEmpty(info.nickName)) {
                            AccountManager.setName(MstApplication.getInstance(), info.nickName);
                        }
                    }
                    // Outside the null check, so the view must accept a null entity.
                    getView().refreshViewForPersonalInfo(info);
                }
            });
        }

    }

    @Override
    protected IPersonalCenterContract.IPersonalInfoContract.IView getEmptyView() {
        return new IPersonalCenterContract.IPersonalInfoContract.IView() {

            @Override
            public MvpConnector getMvpConnector() {
                return null;
            }

            @Override
            public void refreshViewForPersonalInfo(UserDetailInfoEntity info) {
            }
        };
    }
}
