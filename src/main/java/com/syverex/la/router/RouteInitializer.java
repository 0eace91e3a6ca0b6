/*
 * Implemented by generated classes that add their routes to the shared table.
 */
package com.syverex.la.router;

import com.syverex.la.router.meta.RouteMeta;

import java.util.Map;

/**
 * @Module 路由表初始化器
 */
public interface RouteInitializer {
    void registerRoutes(Map<String, RouteMeta> routeTable);
}
