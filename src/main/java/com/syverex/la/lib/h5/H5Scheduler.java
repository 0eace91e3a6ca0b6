/*
 * String-keyed dispatcher that routes bridge requests to protocol handlers. Each handler call and
 * each activity result is forwarded with the H5Host given at construction. Every session it
 * creates is a JsCallback bound to that host, so handler results return to the page as JS calls.
 */
package com.syverex.la.lib.h5;

import android.content.Intent;

import com.syverex.la.lib.dispatch.base.BaseDispatcher;
import com.syverex.la.lib.dispatch.param.ParamConverter;
import com.syverex.la.lib.dispatch.handler.ProtocolHandler;
import com.syverex.la.lib.dispatch.result.ProtocolDescriptor;
import com.syverex.la.lib.dispatch.result.ProtocolResult;
import com.syverex.la.lib.dispatch.session.ProtocolSession;
import com.syverex.la.lib.dispatch.Dispatcher;
import com.syverex.la.lib.dispatch.HandlerRegistry;

public class H5Scheduler extends BaseDispatcher<String> implements Dispatcher<String> {

	protected H5Host host;
	
	public H5Scheduler(H5Host host, HandlerRegistry registry, ParamConverter converter, ProtocolDescriptor ... descriptors) {
		super(registry, descriptors, converter);
		this.host = host;
	}

	@Override
	protected <T> ProtocolResult<T> dispatch(ProtocolHandler handler,
			ProtocolSession session, T requestContext) {
		return handler.handle(host, session, requestContext);
	}

	@Override
	public ProtocolSession createSession(String callKey, ProtocolDescriptor desc) {

		// A null callKey falls back to the descriptor's default callback name, so a request
		// without its own callback still answers through a name the descriptor chose.
		String func = callKey;
		if(callKey == null) {
			func = desc.getDefaultCallback();
		}
		
		return new JsCallback(host, func);
	}

	@Override
	protected void onActivityResult(ProtocolHandler handler,
			ProtocolSession session, int requestCode, int resultCode, Intent data) {
		handler.onActivityResult(host, session, requestCode, resultCode, data);
		
	}

}
