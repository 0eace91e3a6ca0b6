/*
 * Subtype of TargetMethod that adds no behavior; its constructor passes every argument unchanged
 * to the superclass.
 */
package org.simple.eventbus;

import java.lang.reflect.Method;

public class KklTargetMethod extends TargetMethod {
	
    public KklTargetMethod(Method method, EventType eventType, ThreadMode threadMode) {
		super(method, eventType, threadMode);
	}
}
