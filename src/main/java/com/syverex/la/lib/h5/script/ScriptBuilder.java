/*
 * Turns a JsAction into a javascript: URL string whose call is wrapped in try/catch, so a script
 * error is logged to the console instead of escaping.
 */
package com.syverex.la.lib.h5.script;

import com.syverex.la.kernal.lf.facade.JsonFacade;
import com.syverex.la.lib.h5.action.JsAction;

public class ScriptBuilder {

	public static String build(JsAction action) {
		final String end = ";}catch(e){console.error(e);};";
		final String pre = "javascript:try{";
		
		StringBuilder str = new StringBuilder(); 
		str.append(pre).append(toScript(action, true)).append(end);
		
		return str.toString();
	}

	/**
	 * Renders recursively: a JsAction as prefix + function(args) + suffix, a String as a
	 * single-quoted escaped literal, null as '', and anything else as JsonFacade JSON. For
	 * function "cb" with args {"x", null} the result is cb('x','').
	 */
	public static String toScript(final Object arg, boolean isJson) {
		StringBuilder sb = new StringBuilder();
		if (arg != null) {
			if (arg instanceof JsAction) {
				JsAction call = (JsAction) arg;
				if (call.prefix != null) {
					sb.append(call.prefix);
				}

				sb.append(call.function);

				Object[] args = call.args;
				final int N = args != null ? args.length : 0;
				sb.append('(');
				if(args != null) {
					for (int i = 0; i < args.length; i++) {
						final Object data = args[i];
						sb.append(toScript(data, isJson));
						if (i + 1 != N) {
							sb.append(',');
						}
					}
				}
				sb.append(')');

				if (call.suffix != null) {
					sb.append(call.suffix);
				}
			} else {
				String string = (arg instanceof String)?(String) arg:JsonFacade.toJson(arg);
				if (arg instanceof String) {
					sb.append('\'');
					sb.append(escape(string));
					sb.append('\'');
				} else {
					sb.append(string);
				}
			}
		} else {
			sb.append('\'');
			sb.append('\'');
		}
		return sb.toString();
	}

	// 转义单引号字符串里的特殊字符,避免脚本注入
	private static String escape(String s) {
		// Backslashes are doubled first, so the backslashes added for quotes and line breaks are
		// not doubled again.
		return s.replace("\\", "\\\\").replace("'", "\\'")
				.replace("\n", "\\n").replace("\r", "\\r");
	}

}
