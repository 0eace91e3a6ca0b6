/*
 * Common base type for the framework's parameter providers, adding no behavior.
 */
package com.syverex.la.framework.http.param;

import com.syverex.la.kernal.http.ParamProvider;

public abstract class AbstractParamProvider implements ParamProvider {
}
