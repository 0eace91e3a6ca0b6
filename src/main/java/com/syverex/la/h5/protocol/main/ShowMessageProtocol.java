/*
 * Handles the message protocol by logging the current user out and then showing the optional
 * message as a toast. Every call reports success.
 */
package com.syverex.la.h5.protocol.main;

import android.text.TextUtils;

import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.h5.protocol.param.DefaultParam;
import com.syverex.la.lib.dispatch.ContextProvider;
import com.syverex.la.lib.dispatch.session.ProtocolSession;
import com.syverex.la.lib.dispatch.result.ProtocolResult;
import com.syverex.la.module.h5.base.model.DispatchResult;
import com.syverex.la.module.h5.base.protocol.AbstractProtocol;

public class ShowMessageProtocol extends AbstractProtocol<DefaultParam> {
    @Override
    public ProtocolResult handle(ContextProvider host, ProtocolSession session, DefaultParam param) {
        String message = null;
        if (param != null) {
            message = param.message;
        }

        // Logout runs even when no parameter or message is supplied.
        UserSession.getInstance().logout(true);

        // A null or empty message skips the toast but still returns success.
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showToast(message);
        }
        return DispatchResult.executeSuccess();
    }
}
