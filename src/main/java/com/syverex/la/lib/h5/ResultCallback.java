/*
 * Callback that reports success and an int value.
 */
package com.syverex.la.lib.h5;

public interface ResultCallback {
	void onResult(boolean succ, int data);
}
