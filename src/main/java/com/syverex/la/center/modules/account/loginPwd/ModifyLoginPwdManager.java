/*
 * Sends a password change for the logged-in user. Both passwords go through PasswordEncryptor
 * before being put in a flat parameter map, together with the member id and a state value computed
 * from the new password.
 */
package com.syverex.la.center.modules.account.loginPwd;

import com.syverex.la.center.CenterApi;
import com.syverex.la.framework.base.BaseTask;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.lib.encrypt.cipher.PasswordEncryptor;
import com.valvotro.opencourse.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ModifyLoginPwdManager extends BaseTask {

    @Inject
    public ModifyLoginPwdManager() {
    }

    public HttpResponse3<String> requestModifyPassword(String oldPassword, String newPassword) {
        Map<String, String> params = new HashMap<>();
        params.put("memberId", UserSession.getInstance().getUser().userId);
        params.put("oldPassword", PasswordEncryptor.encrypt(oldPassword));
        params.put("newPassword", PasswordEncryptor.encrypt(newPassword));
        // Computed from the plain new password, not the encrypted one, and sent as a decimal
        // string.
        params.put("passwordState", String.valueOf(Utils.checkPassWordState(newPassword)));
        return execute(CenterApi.emptyParamApi, params);
    }
}
