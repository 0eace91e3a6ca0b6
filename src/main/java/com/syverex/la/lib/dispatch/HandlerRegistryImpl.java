/*
 * Creates one handler per handler class the first time a descriptor names that class, caches it,
 * and records its result codes so getHandlerByCode can route activity results to it. A code is
 * therefore known only after its handler has been fetched through getHandler.
 */
package com.syverex.la.lib.dispatch;

import android.util.SparseArray;

import com.syverex.la.lib.dispatch.handler.ProtocolHandler;
import com.syverex.la.lib.dispatch.result.ProtocolDescriptor;

import java.util.HashMap;
import java.util.Map;

public class HandlerRegistryImpl implements HandlerRegistry {

    private ContextProvider contextProvider;
    private Map<Class<? extends ProtocolHandler>, ProtocolHandler> handlerMap;
    /**
     * Maps each result code to the handler that claimed it first.
     */
    private SparseArray<ProtocolHandler> codeHandlerMap;

    public HandlerRegistryImpl(ContextProvider contextProvider) {
        this.contextProvider = contextProvider;
        handlerMap = new HashMap<>();
        codeHandlerMap = new SparseArray<>();
    }

    @Override
    public ProtocolHandler getHandler(ProtocolDescriptor info) {
        Class<? extends ProtocolHandler> handlerCls = info.getTargetClass();
        ProtocolHandler handler = handlerMap.get(handlerCls);
        if (handler == null) {
            synchronized (this) {
                // Checked again under the lock so that two threads that both miss do not each
                // create an instance.
                handler = handlerMap.get(handlerCls);
                if (handler == null) {
                    try {
                        // Needs an accessible no-argument constructor; if creation fails, the
                        // error is logged and null is returned.
                        handler = handlerCls.newInstance();
                        bindHandler(contextProvider, handler);
                        handlerMap.put(handlerCls, handler);
                        // 缓存Code到实例的映射
                        int[] resultCodes = handler.getResultCodes();
                        if (resultCodes != null) {
                            for (int code : resultCodes) {
                                // If two handlers list code 100, the one created first keeps it
                                // and the later one is only logged.
                                if (codeHandlerMap.get(code) == null) {
                                    codeHandlerMap.put(code, handler);
                                } else {
                                    DispatchConstants.LOG.error("result code 重复，请检查");
                                }
                            }
                        }
                    } catch (Throwable e) {
                        DispatchConstants.LOG.error("get protocol instance error", e);
                    }
                }
            }
        }
        return handler;
    }


    @Override
    public ProtocolHandler getHandlerByCode(int resultCode) {
        return codeHandlerMap.get(resultCode);
    }


    /**
     * Hook that runs once for each new instance before it is cached; it does nothing by default.
     */
    protected void bindHandler(ContextProvider contextProvider, ProtocolHandler handler){}
}
