/*
 * Callback that receives one string message.
 */
package com.syverex.la.lib.h5;

public interface StringCallback {
	void onMessage(String data);
}
