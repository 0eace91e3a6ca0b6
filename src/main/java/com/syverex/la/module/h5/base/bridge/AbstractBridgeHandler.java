/*
 * Base for bridge handlers that hands dispatch to HybridDispatcher and routes the two-argument
 * doExecute to the three-argument overload with a null String.
 */
package com.syverex.la.module.h5.base.bridge;

import com.syverex.la.lib.dispatch.Dispatcher;
import com.syverex.la.lib.dispatch.result.ProtocolDescriptor;
import com.syverex.la.lib.h5.HybridDispatcher;

/**
 * 统一协议分发处理
 */
public abstract class AbstractBridgeHandler extends HybridDispatcher {

    public AbstractBridgeHandler(Dispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    protected void doExecute(ProtocolDescriptor descriptor, String uuid) {
        doExecute(descriptor, (String) null, uuid);
    }

}
