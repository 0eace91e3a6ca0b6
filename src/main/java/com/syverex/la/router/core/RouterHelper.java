/*
 * Resolves a URL to a registered route and launches it through ARouter. routeByUrl builds a lookup
 * key from the URL's host and path and asks findRoute for the RouteMeta. It then turns each query
 * parameter into a typed Bundle entry using the route's alias and type maps, and navigates. The
 * route table is a static map built on the first lookup by scanning generated RouteInitializer
 * classes, and every later call shares it.
 */
package com.syverex.la.router.core;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.android.arouter.utils.TextUtils;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.TypeKind;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syverex.la.kernal.log.Log2;
import com.syverex.la.router.RouteInitializer;
import com.syverex.la.router.scan.RouteClassFinder;
import com.syverex.la.router.meta.RouteMeta;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * @Module 路由助手（信息合成）
 * <p>
 * 负责路由表查找和典型路由信息合成，提供路由动作封装
 */
public class RouterHelper {
    /**
     * Assigned only once by ensureRouteTable and kept afterwards, even if the scan registered
     * nothing.
     */
    private static Map<String, RouteMeta> routeTable;

    public static boolean routeByUrl(Activity context, String url, int reqCode,RouteCallback callback) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        String fullPath = uri.getPath(); /// 需要注意区别地区，有的前面会有'/'
        String key;
        if (!TextUtils.isEmpty(fullPath))
            key = host + fullPath;
        else key = host;
        RouteMeta meta = findRoute(context, key);
        if (meta != null) {
            String path = meta.path;
            if (!TextUtils.isEmpty(path)) {
                Postcard postcard = ARouter.getInstance().build(path);

                Map<String, Integer> paramTypes = meta.paramTypes;
                Map<String, String> paramAliases = meta.paramAliases;
                Set<String> names = uri.getQueryParameterNames();
                if (names != null & paramAliases != null && paramTypes != null) {
                    Bundle params = new Bundle();
                    for (String name : names) {
                        String alias = paramAliases.get(name);
                        // Aliases map URL names to field names. With the aliases {cid: courseId},
                        // ?cid=7 fills courseId, while ?courseId=7 is dropped because courseId is
                        // an alias target. A name that no alias mentions is used as it is.
                        String paramStringName = !TextUtils.isEmpty(alias) ? alias : paramAliases.values().contains(name) ? null : name;
                        if (paramStringName != null) {
                            // Parameters without a declared type are dropped.
                            Integer type = paramTypes.get(paramStringName);
                            if (type != null) {
                                putTypedParam(params, type, paramStringName, uri.getQueryParameter(name));
                            }
                        }
                    }
                    postcard.with(params); //动态填充跳转参数
                }
                Log2.info("real path is %s",postcard.getPath());
                Log2.info("params is %s",postcard.getExtras());

                // Returns true as soon as navigation starts, whatever the outcome; the callback,
                // when given, reports arrival or loss.
                if (callback != null) {
                    postcard.navigation(context, reqCode, new RouteCallbackAdapter(callback));
                } else {
                    postcard.navigation(context, reqCode);
                }
                return true;
            }
        }
        // Returned when the key has no route or the route's path is empty.
        return false;
    }

    private static void putTypedParam(Bundle params, Integer type, String key, String var) {
        // Empty keys or values are skipped, so ?id= adds nothing.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(var)) {
            return;
        }
        if (type != null) {
            try {
                TypeKind[] values = TypeKind.values();
                if (type > values.length || type < 0) return;
                // The type is an ordinal into TypeKind; kinds the switch does not list are stored
                // as strings.
                TypeKind kind = values[type];

                switch (kind) {
                    case STRING:
                        params.putString(key, var);
                        break;
                    case BOOLEAN:
                        // parseBoolean never throws, so any text other than true, in any case,
                        // becomes false.
                        params.putBoolean(key, Boolean.parseBoolean(var));
                        break;
                    case BYTE:
                        // Parse failures, such as 300 for a byte, are swallowed below and the
                        // parameter is left out.
                        params.putByte(key, Byte.valueOf(var));
                        break;
                    case SHORT:
                        params.putShort(key, Short.valueOf(var));
                        break;
                    case INT:
                        params.putInt(key, Integer.valueOf(var));
                        break;
                    case LONG:
                        params.putLong(key, Long.valueOf(var));
                        break;
                    case FLOAT:
                        params.putFloat(key, Float.valueOf(var));
                        break;
                    case DOUBLE:
                        params.putDouble(key, Double.valueOf(var));
                        break;
                    default:
                        params.putString(key, var);
                }
            } catch (Throwable e) {
            }

        } else {
            params.putString(key, var);
        }
    }

    public static RouteMeta findRoute(Context context, String key) {
        // Every lookup goes through the lazy build, so callers need no separate initialisation.
        ensureRouteTable(context);
        return routeTable != null ? routeTable.get(key) : null;
    }

    /**
     * 这里因为路由表需要全局初始化保持一份，所有不允许路由表丢失，
     * 否则从路由表中取不到信息的话路由就会中断，所以路由表需要
     * a. 所有使用路由功能前初始化
     * b. 使用单例
     *
     * @param context
     */
    private static void ensureRouteTable(Context context) {
        if (routeTable == null) {
            synchronized (RouterHelper.class) {
                if (routeTable == null) {
                    routeTable = buildRouteTable(context);
                }
            }
        }
    }

    private static Map<String, RouteMeta> buildRouteTable(Context context) {
        Map<String, RouteMeta> routeTable = new HashMap<>();
        try {
            // Each generated class whose name contains the marker is built with its no-arg
            // constructor and adds its routes to the map. An exception ends the scan, and the
            // routes registered so far are kept.
            for (String className : RouteClassFinder.findClasses(context, "com.syverex.la.router.generator")) {
                if (className.contains("KklRouter___OutRouter___")) {
                    ((RouteInitializer) Class.forName(className).getConstructor().newInstance()).registerRoutes(routeTable);
                }
            }
        } catch (Exception e) {
            Log2.logThrowable(e);
        }
        return routeTable;
    }
}
