/*
 * Carries the device ID for a request that unbinds a caching device.
 */
package com.valvotro.opencourse.ui.fragment.setting;

/**
 * 解绑缓存设备的请求实体
 */
public class RemoveCachePhone {
    public String deviceID;
}
