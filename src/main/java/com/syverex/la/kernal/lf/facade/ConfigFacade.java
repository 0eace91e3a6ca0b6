/*
 * Reads string and long settings from the ConfigProvider held by ServiceRegistry, fetching it
 * lazily on first use and keeping it for all later calls.
 */
package com.syverex.la.kernal.lf.facade;

import la.syverex.config.ConfigProvider;

/**
 * 用来获取配置文件中的值
 *
 */
public class ConfigFacade {

    private static ConfigProvider configProvider;

    /**
     * Once cached, a later replacement of the registry instance is not picked up.
     */
    private static ConfigProvider getConfigProvider() {
        if (null == configProvider) {
            configProvider = ServiceRegistry.instance.defaultConfigProvider;
        }
        return configProvider;
    }

    public static String getConfig(String key, String defValue) {
        return getConfigProvider().getString(key, defValue);
    }

    public static Long getLongConfig(String key, Long defaultValue) {
        return getConfigProvider().getLong(key, defaultValue);
    }
}
