/*
 * Extends H5Scheduler so that each protocol call gets a ScriptCallback session, which sends
 * results back to the page through the host.
 */
package com.syverex.la.module.h5.base.impl;

import com.syverex.la.lib.dispatch.HandlerRegistry;
import com.syverex.la.lib.dispatch.param.ParamConverter;
import com.syverex.la.lib.dispatch.result.ProtocolDescriptor;
import com.syverex.la.lib.dispatch.session.ProtocolSession;
import com.syverex.la.lib.h5.H5Host;
import com.syverex.la.lib.h5.H5Scheduler;

public class ScriptBridge extends H5Scheduler {

    public ScriptBridge(H5Host host, HandlerRegistry registry, ParamConverter converter, ProtocolDescriptor... actions) {
        super(host, registry, converter, actions);
    }


    @Override
    public ProtocolSession createSession(String tag, ProtocolDescriptor descriptor) {
        // The tag becomes the callback name, and an empty tag falls back to the default name in
        // ScriptCallback.
        return new ScriptCallback(host, descriptor.getMethod(), tag);
    }

}
