/*
 * Finishes the hosting activity and then, if the parameter carries a non-empty message, shows that
 * message as a toast.
 */
package com.syverex.la.module.h5.base.protocol.handler;

import android.app.Activity;
import android.text.TextUtils;

import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.lib.dispatch.ContextProvider;
import com.syverex.la.lib.dispatch.session.ProtocolSession;
import com.syverex.la.lib.dispatch.result.ProtocolResult;
import com.syverex.la.module.h5.base.model.DispatchResult;
import com.syverex.la.module.h5.base.protocol.AbstractProtocol;
import com.syverex.la.h5.protocol.param.DefaultParam;

public class CloseWithToastProtocol extends AbstractProtocol<DefaultParam> {
    @Override
    public ProtocolResult handle(ContextProvider contextProvider, ProtocolSession session, DefaultParam param) {
        // The provider's context must be an Activity, or this cast throws before anything else
        // runs.
        Activity activity = (Activity) contextProvider.getContext();
        String msg = null;
        // A null parameter leaves msg null, and isEmpty treats null like an empty string, so no
        // toast is shown in that case.
        if (param != null) {
            msg = param.message;
        }
        // The toast comes after finish, and ToastUtil.show is given only the text, not this
        // activity.
        activity.finish();
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.show(msg);
        }
        return DispatchResult.executeSuccess();
    }
}
