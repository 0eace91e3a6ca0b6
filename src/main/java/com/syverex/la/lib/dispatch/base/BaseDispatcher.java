/*
 * Runs a request by finding its descriptor by method name, converting the parameter text to the
 * handler's parameter type, fetching the handler and creating a session for the callback. The
 * session is stored under each of the handler's result codes, so onActivityResult with one of
 * those codes can find both the handler and the session. Subclasses create the sessions and
 * perform the dispatch itself.
 */
package com.syverex.la.lib.dispatch.base;

import android.content.Intent;
import android.util.SparseArray;

import com.syverex.la.kernal.util.process.ProcessUtils;
import com.syverex.la.lib.dispatch.Dispatcher;
import com.syverex.la.lib.dispatch.DispatchConstants;
import com.syverex.la.lib.dispatch.HandlerRegistry;
import com.syverex.la.lib.dispatch.ProtocolRequest;
import com.syverex.la.lib.dispatch.exception.NotSupportProtocolException;
import com.syverex.la.lib.dispatch.handler.ProtocolHandler;
import com.syverex.la.lib.dispatch.param.ParamConverter;
import com.syverex.la.lib.dispatch.result.ProtocolDescriptor;
import com.syverex.la.lib.dispatch.result.ProtocolResult;
import com.syverex.la.lib.dispatch.session.ProtocolSession;
import com.syverex.la.lib.dispatch.util.TypeResolver;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public abstract class BaseDispatcher<CB> implements Dispatcher<CB> {

    private HandlerRegistry handlerProvider;
    /**
     * Keyed by method name; a later descriptor with the same method replaces the earlier one.
     */
    private Map<String, ProtocolDescriptor> descriptors;
    private ParamConverter paramConverter;
    /**
     * Maps each result code to the session from the latest execute whose handler claims that code.
     */
    protected SparseArray<ProtocolSession> sessions;

    public BaseDispatcher(HandlerRegistry handlerProvider,
                          ProtocolDescriptor[] descriptors, ParamConverter paramConverter) {
        this.handlerProvider = handlerProvider;
        this.sessions = new SparseArray<>();
        this.descriptors = new HashMap<>();
        registerDescriptors(descriptors);
        this.paramConverter = paramConverter;
    }


    private void registerDescriptors(ProtocolDescriptor[] procotolDescriptorList) {
        // A null array registers nothing, so every request by method name is rejected.
        if (procotolDescriptorList != null) {
            for (ProtocolDescriptor info : procotolDescriptorList) {
                this.descriptors.put(info.getMethod(), info);
            }
        }
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode keys both lookups, so the handler must already exist in the registry and
        // execute must already have stored a session.
        ProtocolHandler handler = handlerProvider.getHandlerByCode(requestCode);
        ProtocolSession session;
        synchronized (this) {
            session = sessions.get(requestCode);
        }
        // If either is missing, or if the subclass throws, false reports the result as unhandled.
        if (handler != null && session != null) {
            try {
                onActivityResult(handler, session, requestCode, resultCode, data);
                return true;
            } catch (Throwable error) {
                DispatchConstants.LOG.logThrowable(error);
            }
        }

        return false;
    }

    protected abstract void onActivityResult(ProtocolHandler handler, ProtocolSession session,
                                             int requestCode, int resultCode, Intent data);

    public <T> ProtocolResult<T> execute(ProtocolRequest request, CB callback) throws NotSupportProtocolException {
        String event = request.method();
        String params = request.params();
        ProtocolDescriptor info = descriptors.get(event);
        if (info == null) {
            DispatchConstants.LOG.error("do BaseSecheduler execute fail method: %s params: %s", event, params);
            throw new NotSupportProtocolException();
        }
        return execute(info, callback, params);
    }

    @Override
    public <T> ProtocolResult<T> execute(ProtocolDescriptor descriptor, CB callback, String params) {
        //特殊处理参数
        final T param;
        // Without a converter the handler always receives a null parameter.
        if (this.paramConverter != null) {
            // The target type comes from the handler class, so the text is parsed into the type
            // that handler accepts.
            Type type = TypeResolver.getParamType(descriptor.getTargetClass());
            param = this.paramConverter.parseValue(type, params);
        } else {
            param = null;
        }
        final ProtocolHandler handler = this.handlerProvider.getHandler(descriptor);
        final ProtocolSession session = createSession(callback, descriptor);
        int[] codes = handler.getResultCodes();
        if (codes != null) {
            synchronized (this) {
                // Example: a handler with codes 100 and 101 gets this session under both codes,
                // replacing any session an earlier call stored there.
                for (int code : codes) {
                    sessions.put(code, session);
                }
            }
        }

        // Off the main thread, the call is posted to the main thread and the caller blocks until
        // it finishes, so the result can still be returned directly.
        if (descriptor.needMainThread() && !ProcessUtils.isMainThread()) {
            final CountDownLatch latch = new CountDownLatch(1);
            // A one-slot array carries the result out of the anonymous Runnable.
            final ProtocolResult<T> holder[] = new ProtocolResult[1];

            ProcessUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    holder[0] = dispatch(handler, session, param);
                    latch.countDown();
                }
            });


            try {
                latch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
                // Restores the interrupt flag; holder[0] may still be null if the wait was cut
                // short.
                Thread.currentThread().interrupt();
            }

            return holder[0];
        }

        // Otherwise dispatch runs on the calling thread.
        return dispatch(handler, session, param);
    }

    protected abstract <T> ProtocolResult<T> dispatch(ProtocolHandler handler,
                                                      ProtocolSession session, T param);

    protected abstract ProtocolSession createSession(CB callback, ProtocolDescriptor descriptor);
}
