/*
 * Builds the request maps for registration, class lookup, device reporting and QQ bind-login, and
 * sends each one through BaseTask.execute with an ApiEndpoints entry. Each method makes a fresh
 * HashMap per call, and the methods shown keep no state of their own between calls. loginByQQ
 * alone does more than forward: it nests its fields under one key, maps the returned LoginModel
 * into a UserInfo2 and, on success, logs that user into UserSession.
 */
package com.syverex.la.main.modules.register;

import android.text.TextUtils;

import com.syverex.la.framework.base.BaseTask;
import com.syverex.la.framework.http.Result;
import com.syverex.la.framework.model.bean.UserInfo2;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.util.device.DeviceId;
import com.syverex.la.lib.encrypt.cipher.PasswordEncryptor;
import com.syverex.la.main.api.ApiEndpoints;
import com.syverex.la.main.modules.login.LoginModelMapper;
import com.syverex.la.main.modules.login.entity.LoginModel;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RegisterManager extends BaseTask {
    @Inject
    public RegisterManager() {

    }

    /**
     * Sends grade and schoolId to ApiEndpoints.checkSchoolCooperant. The keys are the same as in
     * queryClassNames, but the endpoint differs.
     */
    public HttpResponse3 queryClassList(String schoolId, int grade) {
        Map<String, Object> params = new HashMap<>();
        params.put("grade", grade);
        params.put("schoolId", schoolId);
        return super.execute(ApiEndpoints.checkSchoolCooperant, params);
    }

    public HttpResponse3 queryClassNames(String schoolId, int grade) {
        Map<String, Object> params = new HashMap<>();
        params.put("grade", grade);
        params.put("schoolId", schoolId);
        return super.execute(ApiEndpoints.classesBySchoolAndGrade, params);
    }

    /**
     * Posts grade, schoolId, classInfo and name to ApiEndpoints.loginName.
     */
    public HttpResponse3 addClass(String schoolId, int grade, String classInfo, String name) {
        Map<String, Object> params = new HashMap<>();
        params.put("grade", grade);
        params.put("schoolId", schoolId);
        params.put("classInfo", classInfo);
        params.put("name", name);
        return super.execute(ApiEndpoints.loginName, params);
    }

    public HttpResponse3 loginByQQ(String loginName, String memberExtId, String password) {
        Map<String, Object> params = new HashMap<>();
        // The device id is read from the application context on every call.
        params.put("deviceId", DeviceId.getDeviceId(AppContext.getContext()));
        params.put("extAppCode", "QQ");
        params.put("loginName", loginName);
        params.put("memberExtId", memberExtId);
        params.put("password", password);

        String token = UserSession.getInstance().getToken();
        // The token is added only when non-empty; null or "" leaves the key out.
        if (!TextUtils.isEmpty(token)) {
            params.put("token", token);
        }

        Map<String, Object> extParams = new HashMap<>();
        // The request body has a single key, extUserLoginDTO, whose value is the whole params map
        // built above.
        extParams.put("extUserLoginDTO", params);

        HttpResponse3 r1 = super.execute(ApiEndpoints.extUserBindAndLogin, extParams);
        // A failed response is returned unchanged, with its own code and message, and the session
        // is left untouched.
        if (!r1.success()) {
            return r1;
        }

        // data() is cast to LoginModel, so a successful response must carry one. The mapper
        // receives the password exactly as passed in, which BindQQPresenter has already encrypted.
        UserInfo2 log = LoginModelMapper.fromLoginModel((LoginModel) r1.data(), loginName, password);
        // A null mapper result turns an otherwise successful response into Result.fail(), and no
        // user is logged in.
        if (log == null) return Result.fail();
        UserSession.getInstance().login(log);
        return Result.success(log);
    }

    /**
     * 注册
     *
     * @param mobileNo         手机号
     * @param password         密码
     * @param verificationCode 验证码
     * @param inviteMemId      邀请码（可选）
     * @param schoolId         学校id
     * @param grade            年级
     */
    public HttpResponse3 registerAccount(String mobileNo, String password, String verificationCode, String inviteMemId, int passwordState, int schoolId, int grade) {
        // A null inviteMemId is sent as an empty string, so that key is always present.
        // passwordState goes out unchanged as an integer.
        inviteMemId = inviteMemId == null ? "" : inviteMemId;
        Map<String, Object> params = new HashMap<>();
        params.put("mobileNo", mobileNo);
        // With a null password the password key is left out entirely; otherwise only the encrypted
        // form is sent.
        if (password != null) {
            String pwd = PasswordEncryptor.encrypt(password);
            params.put("password", pwd);
        }
        params.put("verificationCode", verificationCode);
        params.put("inviteMemId", inviteMemId);
        params.put("passwordState", passwordState);
        // grade and schoolId are sent as strings, so grade 7 and schoolId 1024 become "7" and
        // "1024".
        params.put("grade", grade + "");
        params.put("schoolId", schoolId + "");
        return super.execute(ApiEndpoints.loginCode01003, params);
    }

    public HttpResponse3 sendVerificationCode(String mobileNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobileNo", mobileNo);
        return super.execute(ApiEndpoints.loginCode01001, params);
    }

    public HttpResponse3 uploadDeviceInfo(String basicDataId, String deviceId, String type, String memberId, String differentiaName, String
            osType, String osVersion, String breakName, String phoneScreen, String networkModularity) {
        Map<String, Object> params = new HashMap<>();

        // Several keys differ from the parameter names: deviceId is sent as deviceID,
        // differentiaName as channelName, breakName as breakType, phoneScreen as resolution and
        // networkModularity as position.
        params.put("basicDataId", basicDataId);
        params.put("deviceID", deviceId);
        params.put("type", type);
        params.put("memberId", memberId);
        params.put("channelName", differentiaName);
        params.put("osType", osType);
        params.put("osVersion", osVersion);
        params.put("breakType", breakName);
        params.put("resolution", phoneScreen);
        params.put("position", networkModularity);

        return super.execute(ApiEndpoints.gatherData, params);
    }
}
