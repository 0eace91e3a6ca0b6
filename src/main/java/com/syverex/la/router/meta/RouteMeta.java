/*
 * Plain holder for a route's path, alias map and type map; create stores the given maps by
 * reference, and all fields stay public and writable.
 */
package com.syverex.la.router.meta;

import java.util.Map;

public class RouteMeta {
    public String path;
    public Map<String, String> paramAliases;
    public Map<String, Integer> paramTypes;

    public static RouteMeta create(String path, Map<String, String> paramAliases, Map<String, Integer> fieldTypes) {
        RouteMeta meta = new RouteMeta();
        meta.path = path;
        meta.paramAliases = paramAliases;
        meta.paramTypes = fieldTypes;
        return meta;
    }
}
