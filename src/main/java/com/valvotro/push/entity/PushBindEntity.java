/*
 * Serializable record of app version, device details, client id and a timestamp that describes one
 * device's push binding.
 */
package com.valvotro.push.entity;

import android.content.Context;

import com.valvotro.push.manager.PushManager;
import com.valvotro.push.util.DeviceInfoUtil;

import java.io.Serializable;

public class PushBindEntity implements Serializable {

    /**
     * app版本
     */
    public String version;
    public String imei;
    public String os;
    /**
     * osversion
     */
    public String os_version;
    public String dev_id;
    /**
     * brand
     */
    public String brand;
    /**
     * device_model
     */
    public String device_model;

    /**
     * 时间戳
     */
    public String ts;
    public String uid;
    public String idfa;


    /**
     * Fills every field except idfa and returns this for chaining. ts is the current time in
     * milliseconds as a string. The push manager must already hold a context and a push client.
     */
    public PushBindEntity getData(String dev_id, String os) {
        Context context = PushManager.getInstance().getContext();
        version = DeviceInfoUtil.getAppVersion(context);
        uid = PushManager.getInstance().getPushClient().getClientId();
        this.os = os;
        os_version = DeviceInfoUtil.getOsVersion();
        brand = DeviceInfoUtil.getBrand();
        device_model = DeviceInfoUtil.getDeviceModel();
        imei = DeviceInfoUtil.getImei(context);
        ts = String.valueOf(System.currentTimeMillis());
        this.dev_id = dev_id;
        return this;
    }

}
