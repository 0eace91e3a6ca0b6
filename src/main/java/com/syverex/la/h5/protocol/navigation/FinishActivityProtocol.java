/*
 * When a page asks, navigates from the hosting activity to the modifyingData route and reports
 * success; the string parameter is ignored.
 */
package com.syverex.la.h5.protocol.navigation;

import android.app.Activity;
import android.content.Context;

import com.syverex.la.global.router.RouterPaths;
import com.syverex.la.lib.dispatch.ContextProvider;
import com.syverex.la.lib.dispatch.result.ProtocolResult;
import com.syverex.la.lib.dispatch.session.ProtocolSession;
import com.syverex.la.module.h5.base.model.DispatchResult;
import com.syverex.la.module.h5.base.protocol.AbstractProtocol;

public class FinishActivityProtocol extends AbstractProtocol<String> {

    @Override
    public ProtocolResult handle(ContextProvider contextProvider, ProtocolSession session, String param) {

        Context context = contextProvider.getContext();
        // The context is cast to Activity, so this protocol expects an activity host.
        RouterPaths.modifyingData.build()
                    .navigate((Activity) context);
        return DispatchResult.executeSuccess();
    }
}
