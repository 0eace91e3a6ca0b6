/*
 * Extends HandlerRegistryImpl with a bindHandler that fills a handler's dependencies using the
 * Dagger injector a WebviewFragment supplies. A handler is injected only when the provider is a
 * WebviewFragment and the handler is an enabled AbstractProtocol.
 */
package com.syverex.la.module.h5.base.impl;

import com.syverex.la.kernal.log.Logger;
import com.syverex.la.lib.dispatch.ContextProvider;
import com.syverex.la.lib.dispatch.HandlerRegistry;
import com.syverex.la.lib.dispatch.HandlerRegistryImpl;
import com.syverex.la.lib.dispatch.handler.ProtocolHandler;
import com.syverex.la.module.h5.base.H5BaseLog;
import com.syverex.la.module.h5.base.WebviewFragment;
import com.syverex.la.module.h5.base.protocol.AbstractProtocol;

import dagger.android.DispatchingAndroidInjector;

public class WebviewInjectDispatcher extends HandlerRegistryImpl implements HandlerRegistry {
    private static final Logger logger = H5BaseLog.LOG;

    public WebviewInjectDispatcher(ContextProvider provider) {
        super(provider);
    }

    @Override
    protected void bindHandler(ContextProvider provider, ProtocolHandler handler) {
        // Any other provider, any other handler type or a disabled protocol leaves the handler
        // untouched, and this override never calls the base implementation.
        if (provider instanceof WebviewFragment) {
            DispatchingAndroidInjector<ProtocolHandler> injector = ((WebviewFragment) provider).getProtocolInstanceInjector();
            if (handler instanceof AbstractProtocol) {
                if (((AbstractProtocol) handler).isEnabled()) {
                    injector.inject(handler);
                    logger.error("after inject");
                }

            }
        }
    }

}
