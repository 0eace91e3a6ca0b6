package com.syverex.la.lib.dispatch.util;

import com.syverex.la.lib.dispatch.handler.ProtocolHandler;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Finds the param type P a handler class gives ProtocolHandler&lt;P&gt;, through its interfaces and
 * super classes. A handler that leaves P open gets Object.
 */
public class TypeResolver {

    public static Type getParamType(Class handlerClass) {
        Class cls = handlerClass;
        while (cls != null && cls != Object.class) {
            Type found = findIn(cls.getGenericSuperclass());
            if (found == null) {
                for (Type t : cls.getGenericInterfaces()) {
                    found = findIn(t);
                    if (found != null) {
                        break;
                    }
                }
            }
            if (found != null) {
                return found;
            }
            cls = cls.getSuperclass();
        }
        return Object.class;
    }

    /**
     * Takes the first type argument of a parameterized ProtocolHandler or ProtocolHandler subtype,
     * when it is a concrete type.
     */
    private static Type findIn(Type type) {
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        ParameterizedType pt = (ParameterizedType) type;
        Type raw = pt.getRawType();
        if (!(raw instanceof Class) || !ProtocolHandler.class.isAssignableFrom((Class) raw)) {
            return null;
        }
        Type[] args = pt.getActualTypeArguments();
        if (args.length == 0) {
            return null;
        }
        Type arg = args[0];
        if (arg instanceof Class || arg instanceof ParameterizedType) {
            return arg;
        }
        return null;
    }
}
