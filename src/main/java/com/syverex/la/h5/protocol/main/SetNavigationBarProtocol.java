/*
 * Lets a web page change the header of the WebviewActivity that hosts it: visibility, back button,
 * title and menu buttons are all forwarded to applyHeaderState. A host whose context is any other
 * type gets a failure result.
 */
package com.syverex.la.h5.protocol.main;

import android.content.Context;

import com.syverex.la.h5.WebviewActivity;
import com.syverex.la.h5.menu.MenuBtnAction;
import com.syverex.la.h5.protocol.param.SetNavigationBarParam;
import com.syverex.la.lib.dispatch.session.ProtocolSession;
import com.syverex.la.lib.dispatch.result.ProtocolResult;
import com.syverex.la.lib.h5.H5Host;
import com.syverex.la.module.h5.base.model.DispatchResult;
import com.syverex.la.module.h5.base.protocol.AbstractWebProtocol;

import java.util.List;

public class SetNavigationBarProtocol extends AbstractWebProtocol<SetNavigationBarParam> {
    @Override
    protected ProtocolResult dispatchWeb(H5Host host, ProtocolSession session, SetNavigationBarParam param) {
        if (param == null) {
            return DispatchResult.failureArgError();
        }
        Context context = host.getContext();
        if (context instanceof WebviewActivity) {
            // The flags are Boolean objects, so null values reach applyHeaderState unchanged, and
            // that method decides what an unset flag means.
            applyNavigationBar((WebviewActivity) context, param.visible, param.back, param.title, param.btns);
            return DispatchResult.executeSuccess();
        }
        return DispatchResult.failure();
    }

    private void applyNavigationBar(WebviewActivity activity, Boolean visible, Boolean back, String title, List<MenuBtnAction> btns) {
        activity.applyHeaderState(visible, back, title, btns);
    }
}
