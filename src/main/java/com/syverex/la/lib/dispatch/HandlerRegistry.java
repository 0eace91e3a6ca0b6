/*
 * Looks up protocol handlers either by descriptor or by a result code that a handler claims.
 */
package com.syverex.la.lib.dispatch;

import com.syverex.la.lib.dispatch.handler.ProtocolHandler;
import com.syverex.la.lib.dispatch.result.ProtocolDescriptor;

public interface HandlerRegistry {

    ProtocolHandler getHandlerByCode(int resultCode);

    ProtocolHandler getHandler(ProtocolDescriptor descriptor);
}
