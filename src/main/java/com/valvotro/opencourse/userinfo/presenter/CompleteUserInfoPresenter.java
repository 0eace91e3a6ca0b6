/*
 * Drives the screen where a user fills in name, area, school, grade and class. onSyncUserInfo
 * fills the view from the cached UserState.currentUser, or fetches the details over HTTP when none
 * is cached. onConfirmUserInfo checks the inputs in a fixed order and stops at the first failure
 * with a matching view message. It then checks the network and sends CompleteUserInfoRequest. On
 * success it writes the values into AccountManager and the cached user, then navigates. mSource,
 * set through setSource, decides where success and cancel lead.
 */
package com.valvotro.opencourse.userinfo.presenter;

import android.text.TextUtils;

import com.syverex.la.framework.constants.UserState;
import com.syverex.la.framework.model.entity.UserDetailInfoEntity;
import com.syverex.la.framework.text.GradeText;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.SimpleNetWorkMapper;
import com.valvotro.opencourse.entity.UserInfoResponseMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.ApiRequester;
import com.valvotro.opencourse.http.http_v2.HttpRequestListener;
import com.valvotro.opencourse.jackson.ResultVerify;
import com.valvotro.opencourse.mvp.BaseMvpActivity;
import com.valvotro.opencourse.mvp.BasePresenter;
import com.valvotro.opencourse.userinfo.CompleteUserInfoRequest;
import com.valvotro.opencourse.userinfo.UserInfoValidator;
import com.valvotro.opencourse.userinfo.view.ICompleteUserInfoView;
import com.valvotro.opencourse.utils.Utils;

public class CompleteUserInfoPresenter extends BasePresenter<ICompleteUserInfoView> {

    /**
     * Starts at 0. Any value of 0 or less makes navigateOnSuccess and navigateOnCancel return
     * without navigating or exiting; the switches name 1, 2 and 3.
     */
    private int mSource;

    public CompleteUserInfoPresenter(BaseMvpActivity resource) {
        super(resource);
    }

    public void setSource(int source){
        mSource = source;
    }

    public void onPressBack(){

    }

    /**
     * When a cached user exists it is shown at once, with no loading indicator and no request.
     */
    public void onSyncUserInfo() {
        if (UserState.currentUser != null) {
            getView().updateUserInfo(UserState.currentUser);
            return;
        }
        getView().showLoading();
        AccountHttp.getUserDetailInfo(AccountManager.getUserId(mContext), new ApiRequester.CallBack() {
            @Override
            public void onResult(boolean isSuccess, String code, String message) {
                // The view is fetched again inside the callback because the response may arrive
                // after the screen has gone, in which case nothing is updated.
                ICompleteUserInfoView view = getView();
                if (view == null) {
                    return;
                }
                view.hideLoading();
                // A null result means the response could not be used, so the view keeps whatever
                // it already showed.
                UserInfoResponseMapper jsonObject = ResultVerify.jsonVerify(mContext, isSuccess, code, message,
                        UserInfoResponseMapper.class, 0);
                if (jsonObject == null) {
                    return;
                }
                UserDetailInfoEntity userInfo = jsonObject.getData();
                if (userInfo != null) {
                    view.updateUserInfo(userInfo);
                }
            }
        });

    }

    /**
     * Checks run in this order: name present, name pattern, school id and name, grade, class
     * present, class pattern, network. For example, "Li" passes the name pattern as two Latin
     * letters. Class "05" fails validateClass because it starts with 0. The area codes and names
     * are not checked; they are only used after success.
     */
    public void onConfirmUserInfo(String name,
                                  final String provinceCode, String provinceName,
                                  final String cityCode, String cityName,
                                  final String countyCode, String countyName,
                                  final String schoolId, final String schoolName, final String grade,
                                  final String userClass){
        final ICompleteUserInfoView view = getView();
        view.hideLoading();
        if (TextUtils.isEmpty(name)){
            view.showNameRequired();
            return;
        }

        if (!UserInfoValidator.validateRealName(name)){
            view.showNameInvalid();
            return;
        }

        if (TextUtils.isEmpty(schoolId) || TextUtils.isEmpty(schoolName)){
            view.showSchoolRequired();
            return;
        }

        // The grade is valid only if GradeText.hasGradeName accepts it; any grade it rejects shows
        // the grade-required message.
        if (!GradeText.hasGradeName(grade)){
            view.showGradeRequired();
            return;
        }

        if (TextUtils.isEmpty(userClass)){
            view.showClassRequired();
            return;
        }

        if (!UserInfoValidator.validateClass(userClass)){
            view.showClassInvalid();
            return;
        }

        // The network is checked after every field check, so input errors are reported even when
        // offline.
        if (!Utils.isNetworkConnected(mContext)) {
            view.showNoNetwork();
            return;
        }

        view.hideSoftInput();
        view.showLoading();
        final String realName = name;
        // Only name, grade, school id and class are sent. The area values reach AccountManager and
        // the cached user only after the server accepts the request.
        new CompleteUserInfoRequest(realName, grade, schoolId, userClass).buildGateway().requestGateway(new HttpRequestListener(){
            @Override
            public void onHttpSuccessResponse(String requestTag, Object responseObject) {
                AccountManager.setGradeId(mContext, grade);
                AccountManager.setGradeName(mContext, GradeText.getGradeName(grade));
                AccountManager.setMemClass(mContext, userClass);
                AccountManager.setSchoolId(mContext, schoolId);
                AccountManager.setSchoolName(mContext, schoolName);
                // The area name is the three names joined with no separator, e.g. "A" + "B" + "C"
                // gives "ABC". The area id stored is the county code.
                AccountManager.setAreaName(mContext, provinceName+cityName+countyName);
                AccountManager.setAreaId(mContext, countyCode);

                // The cached user is updated only when one exists; otherwise AccountManager alone
                // holds the new values.
                if (UserState.currentUser != null){
                    UserState.currentUser.firstName = realName;
                    UserState.currentUser.provinceIdEd = provinceCode;
                    UserState.currentUser.provinceName = provinceName;
                    UserState.currentUser.cityIdEd = cityCode;
                    UserState.currentUser.cityName = cityName;
                    UserState.currentUser.countrIdEd = countyCode;
                    UserState.currentUser.countyName = countyName;
                    UserState.currentUser.schoolId = schoolId;
                    UserState.currentUser.schoolName = schoolName;
                    UserState.currentUser.grade = grade;
                    UserState.currentUser.memClass = userClass;
                }

                ICompleteUserInfoView innerView = getView();
                if (innerView != null){
                    innerView.hideLoading();
                }

                // Navigation runs after the loading indicator is hidden, and it may close the
                // view.
                navigateOnSuccess();
            }

            @Override
            public void onHttpErrorResponse(String requestTag, String errorMessage) {
                ICompleteUserInfoView innerView = getView();
                if (innerView != null){
                    innerView.hideLoading();
                    innerView.showUpdateUserInfoFailed();
                }

            }
        }, SimpleNetWorkMapper.class);
    }

    public void onCancelByUser(){
        navigateOnCancel();
    }

    /**
     * For source 2 or 3 it opens subject selection. For source 1 it opens the main page when a
     * non-zero term id is stored, and otherwise the first term choice. Any other positive source
     * only exits.
     */
    private void navigateOnSuccess(){
        ICompleteUserInfoView view = getView();
        if (mSource <= 0 || view == null){
            return;
        }

        switch (mSource){
            case 2:
            case 3:
                view.navigateToSelectSubject();
                break;
            case 1:
                if (AccountManager.getTermIdNo(mContext) != 0){
                    view.navigateToMainPage();
                }else{
                    view.navigateToFirstChooseTerm();
                }
                break;
            default:
                break;
        }
        view.exit();
    }

    /**
     * Source 1 opens the main page and then exits; source 2 and any other positive source exit.
     */
    private void navigateOnCancel(){
        ICompleteUserInfoView view = getView();
        if (mSource <= 0 || view == null){
            return;
        }

        switch(mSource){
            case 2:
                view.exit();
                break;
            case 1:
                view.navigateToMainPage();
                break;
            default:
                break;

        }
        view.exit();
    }
}
