/*
 * Pauses the shared audio player at a web page's request and ignores the request's parameter.
 */
package com.syverex.la.h5.protocol.english;

import com.syverex.la.h5.player.PlayerManager;
import com.syverex.la.lib.dispatch.ContextProvider;
import com.syverex.la.lib.dispatch.result.ProtocolResult;
import com.syverex.la.lib.dispatch.session.ProtocolSession;
import com.syverex.la.module.h5.base.model.DispatchResult;
import com.syverex.la.module.h5.base.protocol.AbstractProtocol;

import javax.inject.Inject;

public class PlayerStateProtocol extends AbstractProtocol<Object> {

    /**
     * Package-private so the generated injector can set it; it stays null if injection never ran.
     */
    @Inject
    PlayerManager playerManager;

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public ProtocolResult handle(ContextProvider contextProvider, ProtocolSession session, Object participle) {

        // Success comes only when the player was injected and its pause call returns true;
        // otherwise the page gets failure.
        if (playerManager != null && playerManager.pause()) {
            return DispatchResult.executeSuccess();
        }
        return DispatchResult.failure();
    }
}
