/*
 * Describes one JS function call, with an optional prefix and suffix around function(args), as
 * rendered by ScriptBuilder.
 */
package com.syverex.la.lib.h5.action;

import com.syverex.la.lib.dispatch.DispatchConstants;

public class JsAction {
	public String prefix;
	public String function;
	public Object[] args;
	public String suffix;
	
	private JsAction(){}
	
	public JsAction withArgs(Object[] args) {
		this.args = args;
		return this;
	}
	
	public static JsAction create(String func, Object... args) {
		
		// A null name is logged and yields null rather than an action; with no args given, args is
		// an empty array.
		if(func == null) {
			DispatchConstants.LOG.error("func is null");
			return null;
		}
		
		JsAction call = new JsAction();
		call.function = func;
		call.args = args;
		return call;
	}
	
}
