/*
 * Exposes one public static map, null until something assigns it.
 */
package com.syverex.la.kernal.util.text;

import java.util.Map;

/**
 * 参数存储器
 */
public abstract class ParamStore {

    public static Map<String, Object> values;

}
