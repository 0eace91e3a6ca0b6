/*
 * Answers a web page with the logged-in user's id, wrapped in a map under the key userId. The
 * string parameter is ignored.
 */
package com.syverex.la.h5.protocol.main;

import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.lib.dispatch.session.ProtocolSession;
import com.syverex.la.lib.dispatch.result.ProtocolResult;
import com.syverex.la.lib.h5.H5Host;
import com.syverex.la.module.h5.base.model.DispatchResult;
import com.syverex.la.module.h5.base.protocol.AbstractWebProtocol;

import java.util.HashMap;
import java.util.Map;

public class UserIdProtocol extends AbstractWebProtocol<String> {
    @Override
    protected ProtocolResult dispatchWeb(H5Host host, ProtocolSession session, String param) {
        // The id is read from UserSession on every call, so it reflects whichever user is logged
        // in at that moment.
        String userId = UserSession.getInstance().getUserId();
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        return DispatchResult.executeSuccess(map);
    }
}
