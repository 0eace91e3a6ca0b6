/*
 * Page-side host for the bridge: registers or removes JS callbacks per event, receives JsAction
 * calls and supplies a Context.
 */
package com.syverex.la.lib.h5;

import android.content.Context;

import com.syverex.la.lib.dispatch.ContextProvider;
import com.syverex.la.lib.h5.action.JsAction;

public interface H5Host extends ContextProvider{
	 void unregisterJsCallback(String event);
	 void registerJsCallback(String event, String callbackName);
	 boolean dispatchCall(JsAction call);
	
	 @Override
	 Context getContext();
}
