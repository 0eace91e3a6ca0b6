/*
 * Converts the two server login models into the app's UserInfo2, copying identity, card, term and
 * school fields.
 */
package com.syverex.la.main.modules.login;

import com.syverex.la.framework.model.bean.UserInfo2;
import com.syverex.la.main.modules.login.entity.LoginModel;
import com.syverex.la.main.modules.login.entity.LoginQQModel;

public class LoginModelMapper {

    public static UserInfo2 fromLoginModel(LoginModel model, String account, String password) {
        UserInfo2 userInfo = new UserInfo2();

        userInfo.account = account;

        userInfo.cardNo = model.cardNo;
        userInfo.cardType = model.cardType;
        userInfo.password = password;
        // Concatenating with "" turns memberId into its string form, which getPersonalInfo later
        // sends as memberId.
        userInfo.userId = model.memberId + "";
        userInfo.termId = model.termId;
        userInfo.termName = model.termName;
        userInfo.schoolId = model.schoolId;
        userInfo.token = model.token;
        // The server's authId is kept as tokenId.
        userInfo.tokenId = model.authId;

        return userInfo;
    }


    /**
     * The QQ mapping takes the account and password from the model itself and leaves token and
     * tokenId unset.
     */
    public static UserInfo2 fromLoginQqModel(LoginQQModel model) {
        UserInfo2 userInfo = new UserInfo2();

        userInfo.account = model.getLoginName();

        userInfo.cardNo = model.getCardNo();
        userInfo.cardType = model.getCardType();
        userInfo.password = model.getPassword();
        userInfo.userId = model.getMemberId();
        userInfo.termId = model.getTermId();
        userInfo.termName = model.getTermName();
        userInfo.schoolId = model.getSchoolId();

        return userInfo;
    }
}
