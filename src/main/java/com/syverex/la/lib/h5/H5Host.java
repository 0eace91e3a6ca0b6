package com.syverex.la.lib.h5;

import android.content.Context;

import com.syverex.la.lib.dispatch.ContextProvider;
import com.syverex.la.lib.h5.action.JsAction;

public interface H5Host extends ContextProvider{
	 void runScript(String script);
	 void callJs(String fun, String data);
	 /**
	  * Returns whether the call was handled; the action passed in may be null.
	  */
	 boolean dispatchCall(JsAction call);
	
	 @Override
	 Context getContext();
}
