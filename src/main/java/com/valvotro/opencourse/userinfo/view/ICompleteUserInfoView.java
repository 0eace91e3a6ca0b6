/*
 * Operations a profile-completion screen exposes to its caller: field-level messages for name,
 * school, class and grade, loading and network feedback, showing refreshed user details, and
 * navigation onward.
 */
package com.valvotro.opencourse.userinfo.view;

import com.syverex.la.framework.model.entity.UserDetailInfoEntity;

public interface ICompleteUserInfoView {

    void exit();

    void showLoading();

    void hideLoading();

    void hideSoftInput();

    void showNameRequired();

    void showNameInvalid();

    void showSchoolRequired();

    void showClassRequired();

    void showClassInvalid();

    void showGradeRequired();

    void showNoNetwork();

    void showUpdateUserInfoFailed();

    void navigateToSelectSubject();

    void navigateToFirstChooseTerm();

    void updateUserInfo(UserDetailInfoEntity userInfoEntity);

    void navigateToMainPage();

}
