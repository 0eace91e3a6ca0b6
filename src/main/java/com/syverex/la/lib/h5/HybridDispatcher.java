/*
 * Thin wrapper around one Dispatcher<String>; each doExecute form forwards to its execute method,
 * and activity results go to it as well.
 */
package com.syverex.la.lib.h5;

import android.content.Intent;

import com.syverex.la.lib.dispatch.result.ProtocolDescriptor;
import com.syverex.la.lib.dispatch.result.ProtocolResult;
import com.syverex.la.lib.dispatch.Dispatcher;
import com.syverex.la.lib.dispatch.ProtocolRequest;
import com.syverex.la.lib.dispatch.exception.NotSupportProtocolException;

public class HybridDispatcher {

	private Dispatcher<String> hybridSecheduler;
	
	public HybridDispatcher(Dispatcher<String> secheduler) {
		hybridSecheduler = secheduler;
	}
	
	/**
	 * Runs with a null callback name, which a scheduler such as H5Scheduler replaces with the
	 * descriptor's default callback.
	 */
	protected void doExecute(ProtocolDescriptor desc, String data) {
		doExecute(desc, null, data);
	}
	
	protected void doExecute(ProtocolDescriptor desc, String callFunc, String data) {
		hybridSecheduler.execute(desc, callFunc, data);
	}
	
	public ProtocolResult doExecute(ProtocolRequest request) throws NotSupportProtocolException {
		return hybridSecheduler.execute(request, request.callback());
	}
	
	/**
	 * Returns false when no dispatcher was given; otherwise the dispatcher's answer tells whether
	 * the result was handled.
	 */
	public final boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		if(hybridSecheduler == null) {
			return false;
		}
			
		return hybridSecheduler.onActivityResult(requestCode, resultCode, data);
	}
	
}
