/*
 * Session that returns a handler's result to the page: the result becomes a JsAction on funcName,
 * and that action is handed to the host.
 */
package com.syverex.la.lib.h5;

import com.syverex.la.lib.dispatch.session.ProtocolSession;
import com.syverex.la.lib.h5.action.JsAction;

public class JsCallback implements ProtocolSession {
	
	public String funcName;
	public H5Host host;
	
	public JsCallback(H5Host host, String func) {
		this.funcName = func;
		this.host = host;
	}

	@Override
	public void onResult(Object data) {
		JsAction action;
		
		if (data instanceof JsAction) {
			action = (JsAction) data;
		} else if (data instanceof Object[]) {
			action = JsAction.create(funcName);
			if (action != null) {
				action.withArgs((Object[])data);
			}
		} else {
			action = JsAction.create(funcName, data);
		}
		
		host.dispatchCall(action);
	}

}
