/*
 * Handles a web page's request to show a waiting dialog for a test paper. It checks the
 * parameters, then asks the router helper to show the dialog through the hosting activity's
 * support fragment manager. The result it reports back to the dispatcher is an argument error,
 * success or plain failure.
 */
package com.syverex.la.h5.protocol.english;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.syverex.la.global.router.RouterHelper;
import com.syverex.la.h5.protocol.english.param.ChallengeParam;
import com.syverex.la.lib.dispatch.result.ProtocolResult;
import com.syverex.la.lib.dispatch.session.ProtocolSession;
import com.syverex.la.lib.h5.H5Host;
import com.syverex.la.module.h5.base.model.DispatchResult;
import com.syverex.la.module.h5.base.protocol.AbstractWebProtocol;

/**
 * 弹出等待弹框
 */
public class ChallengeDialogProtocol extends AbstractWebProtocol<ChallengeParam> {

    @Override
    public ProtocolResult dispatchWeb(H5Host connector, ProtocolSession session, ChallengeParam param) {
        if (param == null) {
            return DispatchResult.failureArgError();
        }
        String testPaperId = param.testPaperId;
        String title = param.title;

        // Only the test paper id is required; the title is passed on as it is, even when null or
        // empty.
        if (TextUtils.isEmpty(testPaperId)) {
            return DispatchResult.failureArgError();
        }
        Context context = connector.getContext();
        if (context instanceof FragmentActivity) {
            RouterHelper.showWaitingDialog(((FragmentActivity) context).getSupportFragmentManager(), testPaperId, title, true);
            return DispatchResult.executeSuccess();
        }
        return DispatchResult.failure();
    }

}
