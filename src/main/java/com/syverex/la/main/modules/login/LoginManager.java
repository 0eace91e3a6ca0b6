/*
 * Wraps the login-related server calls around BaseTask.execute. Each method builds a parameter
 * map, nesting it where the endpoint expects a wrapper object, and returns the response unchanged,
 * except login, which turns the reply into a UserInfo2 and records it in UserSession. Methods that
 * take a plain password encrypt it here with PasswordEncryptor, while login sends its pwd as given
 * and BaseLoginPresenter passes it already encrypted. The presenters call these methods from their
 * onBackground tasks.
 */
package com.syverex.la.main.modules.login;

import android.text.TextUtils;

import com.syverex.la.framework.base.BaseTask;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.framework.http.Result;
import com.syverex.la.framework.model.bean.UserInfo2;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.util.device.DeviceId;
import com.syverex.la.lib.encrypt.cipher.PasswordEncryptor;
import com.syverex.la.main.api.ApiEndpoints;
import com.syverex.la.main.modules.findpassword.entity.AccountInfo;
import com.syverex.la.main.modules.login.entity.LoginModel;
import com.valvotro.opencourse.entity.TencentLoginData;
import com.valvotro.opencourse.ui.fragment.personalcenter.PersonalCenterApi;
import com.valvotro.opencourse.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LoginManager extends BaseTask {

    @Inject
    public LoginManager() {

    }

    /**
     * The body is nested one level: {"loginInfo": {"deviceId", "loginName", "password" and, when a
     * token exists, "token"}}.
     */
    public HttpResponse3 login(String account, String pwd) {
        Map<String, String> extra = new HashMap<>();
        String deviceId = DeviceId.getDeviceId(AppContext.getContext());

        extra.put("deviceId", deviceId);
        extra.put("loginName", account);
        extra.put("password", pwd);

        // The "token" field takes the session token and is left out entirely when that is null
        // or empty.
        String token = UserSession.getInstance().getToken();
        if (!TextUtils.isEmpty(token)) {
            extra.put("token", token);
        }

        Map<String, Object> params = new HashMap<>();
        params.put("loginInfo", extra);
        HttpResponse3 response = super.execute(ApiEndpoints.login, params);
        // A failed response goes back as is, so callers see the server's code and message.
        if (!response.success()) {
            return response;
        }

        // The mapper copies account and pwd as given, so the stored user info keeps the encrypted
        // password.
        UserInfo2 userInfo = LoginModelMapper.fromLoginModel((LoginModel) response.data(), account, pwd);
        if (userInfo == null) {
            return Result.fail();
        }

        // The session is updated before the result reaches doLogin, so its member state and
        // personal info calls run after this.
        UserSession.getInstance().login(userInfo);

        // The successful result carries only the UserInfo2, not the server model.
        return Result.success(userInfo);
    }

    public HttpResponse3 getMemberState() {
        // No parameters; null goes to execute.
        return super.execute(ApiEndpoints.checkMemStatus, null);
    }

    public HttpResponse3 getPersonalInfo(String memberId) {
        Map<String, String> extra = new HashMap<>();
        extra.put("memberId", memberId);

        // memberId here is the userId string that LoginModelMapper built from the login reply.
        return super.execute(PersonalCenterApi.PERSONAL_INFO, extra);
    }

    public HttpResponse3 getSessionInfo() {
        // Posts to the confirmMember endpoint with no parameters.
        return super.execute(ApiEndpoints.confirmMember, null);
    }

    public HttpResponse3 loginByAccessToken(String accessToken) {
        Map<String, String> exInfo = new HashMap<>();
        exInfo.put("accessToken", accessToken);

        // Unlike login, this returns the raw response and leaves UserSession alone;
        // QqLoginPresenter signs the user in itself when the account is bound.
        return super.execute(ApiEndpoints.qqLogin, exInfo);
    }

    public HttpResponse3 getMemberDetail(String memberId) {
        Map<String, String> exInfo = new HashMap<>();
        exInfo.put("memberId", memberId);

        // Sends memberId to the trialCardList endpoint.
        return super.execute(ApiEndpoints.trialCardList, exInfo);
    }

    public  HttpResponse3 sendResetPasswordCode(final String mobileNo) {
        Map<String, String> exInfo = new HashMap<>();
        exInfo.put("mobileNo", mobileNo);

        return super.execute(ApiEndpoints.code01010, exInfo);
    }

    public HttpResponse3 sendBindPhoneCode(final String mobileNo) {
        Map<String, String> exInfo = new HashMap<>();
        exInfo.put("mobileNo", mobileNo);

        return super.execute(ApiEndpoints.code01001, exInfo);
    }

    public  HttpResponse3 updatePassword(final String password, final String memberId) {
        Map<String, String> exInfo = new HashMap<>();
        if (password != null) {
            // With a null password neither password nor passwordState is sent, while memberId is
            // sent either way; passwordState goes as its string form here.
            exInfo.put("password", PasswordEncryptor.encrypt(password));
            exInfo.put("passwordState", String.valueOf(Utils.checkPassWordState(password)));
        }
        exInfo.put("memberId", memberId);

        return super.execute(ApiEndpoints.code01009, exInfo);
    }

    public  HttpResponse3 verifyCode(final String verificationCode) {
        Map<String, String> exInfo = new HashMap<>();
        exInfo.put("verificationCode", verificationCode);

        return super.execute(ApiEndpoints.code01008, exInfo);
    }

    public HttpResponse3 verifyPhoneCode(final String telephoneNumber, final String verificationCode) {
        Map<String, String> exInfo = new HashMap<>();
        exInfo.put("telephoneNumber", telephoneNumber);
        exInfo.put("verificationCode", verificationCode);

        return super.execute(ApiEndpoints.code01002, exInfo);
    }

    public HttpResponse3 updateUserInfo(final String memberId, String picture,
                                        String nikeName, String firstName,
                                        String schoolId, String sex,
                                        String schoolName, String mobileNo,
                                        String grade, final String memClass,
                                        String avatarUrl) {

        // Null optional fields become empty strings; memberId and memClass are put as given, null
        // included.
        if (picture == null) {
            picture = "";
        }
        if (nikeName == null) {
            nikeName = "";
        }
        if (firstName == null) {
            firstName = "";
        }
        if (sex == null) {
            sex = "";
        }
        if (schoolName == null) {
            schoolName = "";
        }
        if (schoolId == null) {
            schoolId = "";
        }
        if (mobileNo == null) {
            mobileNo = "";
        }
        if (grade == null) {
            grade = "";
        }
        if (avatarUrl == null) {
            avatarUrl = "";
        }

        Map<String, String> exInfo = new HashMap<>();
        exInfo.put("memberId", memberId);
        exInfo.put("picture", picture);
        exInfo.put("nikeName", nikeName);
        exInfo.put("firstName", firstName);
        exInfo.put("schoolId", schoolId);
        exInfo.put("sex", sex);
        exInfo.put("schoolName", schoolName);
        exInfo.put("mobileNo", mobileNo);
        exInfo.put("grade", grade);
        exInfo.put("memClass", memClass);
        exInfo.put("avatarUrl", avatarUrl);

        return super.execute(ApiEndpoints.code05017, exInfo);
    }

    public HttpResponse3<List<AccountInfo>> getAccountsByMobile(String mobileNum) {
        Map<String, String> queryDTO = new HashMap<>();
        queryDTO.put("mobileNo", mobileNum);

        Map<String, Object> exInfo = new HashMap<>();
        // The number is wrapped as {"memberQueryDTO": {"mobileNo": ...}}.
        exInfo.put("memberQueryDTO", queryDTO);

        return super.execute(ApiEndpoints.queryMemberList, exInfo);
    }

    public HttpResponse3<TencentLoginData> loginWithThirdParty(String unionid, String previousLoginName, String password) {
        Map<String, String> exInfo = new HashMap<>();
        exInfo.put("unionid", unionid);
        exInfo.put("loginName", previousLoginName);
        // The password key is left out when password is null; unionid and loginName are always
        // put, even when null.
        if (password != null) {
            exInfo.put("password", PasswordEncryptor.encrypt(password));
        }

        return super.execute(ApiEndpoints.tencentLogin19003, exInfo);
    }

    public HttpResponse3<TencentLoginData> bindThirdPartyAccount(String unionId, String mobile, String verifyCode, String nickName,
                                                                 String gender, String avatarUrl, String schoolId, int grade, String password) {
        Map<String, Object> exInfo = new HashMap<>();
        exInfo.put("unionid", unionId);
        exInfo.put("mobileNo", mobile);
        if (password != null) {
            exInfo.put("password", PasswordEncryptor.encrypt(password));
            // This map holds Objects, so passwordState goes as checkPassWordState returns it, not
            // turned into a string as in updatePassword.
            exInfo.put("passwordState", Utils.checkPassWordState(password));
        }
        exInfo.put("verifyCode", verifyCode);
        exInfo.put("nikeName", nickName);
        exInfo.put("gender", gender);
        // The avatar is sent under "imageUrl" and the nickname under "nikeName"; grade becomes its
        // decimal string, so 7 is sent as "7".
        exInfo.put("imageUrl", avatarUrl);
        exInfo.put("schoolId", schoolId);
        exInfo.put("grade", String.valueOf(grade));

        return super.execute(ApiEndpoints.tencentLogin19002, exInfo);
    }
}
