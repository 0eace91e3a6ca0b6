/*
 * Turns a page request that carries a test paper id into a FinishEnglishChallengeEvent on the app
 * event bus, for listeners elsewhere to react to. The protocol does no other work and returns
 * success as soon as the event is posted.
 */
package com.syverex.la.h5.protocol.english;

import android.text.TextUtils;

import com.syverex.la.h5.protocol.english.event.FinishEnglishChallengeEvent;
import com.syverex.la.h5.protocol.english.param.ChallengeParam;
import com.syverex.la.kernal.lf.facade.EventFacade;
import com.syverex.la.lib.dispatch.ContextProvider;
import com.syverex.la.lib.dispatch.result.ProtocolResult;
import com.syverex.la.lib.dispatch.session.ProtocolSession;
import com.syverex.la.module.h5.base.model.DispatchResult;
import com.syverex.la.module.h5.base.protocol.AbstractProtocol;

public class ChallengeStartProtocol extends AbstractProtocol<ChallengeParam> {

    @Override
    public ProtocolResult handle(ContextProvider contextProvider, ProtocolSession session, ChallengeParam param) {
        if (param == null) {
            return DispatchResult.failureArgError();
        }
        String testPaperId = param.testPaperId;
        // A null param or an empty id stops here with an argument error, and no event is posted.
        if (TextUtils.isEmpty(testPaperId)) {
            return DispatchResult.failureArgError();
        }
        EventFacade.post(new FinishEnglishChallengeEvent(testPaperId));
        return DispatchResult.executeSuccess();

    }

}
