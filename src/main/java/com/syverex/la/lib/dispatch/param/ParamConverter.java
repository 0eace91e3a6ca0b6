package com.syverex.la.lib.dispatch.param;

import java.lang.reflect.Type;

/**
 * Turns the raw params string of a request into the value of the given type.
 */
public interface ParamConverter {

    <T> T parseValue(Type type, String params);
}
