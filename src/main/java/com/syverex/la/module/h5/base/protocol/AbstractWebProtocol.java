/*
 * Restricts a protocol to web hosts. Both entry points check whether the context provider is an
 * H5Host; if it is, they narrow it and forward it to the web-specific hook, and otherwise they log
 * an error. Both overrides are final, so subclasses can only supply dispatchWeb and, optionally,
 * onWebActivityResult.
 */
package com.syverex.la.module.h5.base.protocol;

import android.content.Intent;

import com.syverex.la.kernal.log.Logger;
import com.syverex.la.lib.dispatch.ContextProvider;
import com.syverex.la.lib.dispatch.session.ProtocolSession;
import com.syverex.la.lib.dispatch.result.ProtocolResult;
import com.syverex.la.lib.h5.H5Host;
import com.syverex.la.module.h5.base.H5BaseLog;
import com.syverex.la.module.h5.base.model.DispatchResult;

/**
 * 此基类应用于仅在Web容器中有效的协议派发器
 */
public abstract class AbstractWebProtocol<P> extends AbstractProtocol<P> {
    private static final Logger logger = H5BaseLog.LOG;

    @Override
    public final ProtocolResult handle(ContextProvider contextProvider, ProtocolSession session, P param) {
        // Any provider that is not an H5Host, including null (instanceof is false for null), gets
        // a failure result and never reaches dispatchWeb.
        if (contextProvider instanceof H5Host) {
            return dispatchWeb((H5Host) contextProvider, session, param);
        } else {
            logger.error("此协议不支持在非web容器中执行");
            return DispatchResult.failure();
        }
    }

    @Override
    public final void onActivityResult(ContextProvider contextProvider, ProtocolSession session, int requestCode, int resultCode, Intent data) {
        if (contextProvider instanceof H5Host) {
            onWebActivityResult((H5Host) contextProvider, session, requestCode, resultCode, data);
        } else {
            logger.error("此协议不支持在非web容器中执行");
        }
    }

    protected abstract ProtocolResult dispatchWeb(H5Host webHost, ProtocolSession session, P param);

    /**
     * Does nothing by default, so web protocols that never start activities need not override it.
     */
    public void onWebActivityResult(H5Host contextProvider, ProtocolSession session, int requestCode, int resultCode, Intent data) {
    }
}
