/*
 * Event that carries a device-binding record. The constructor stamps the caller's device and user
 * ids together with the OS, brand, model, IMEI and the time from ServerTime, and each field is
 * marked with @Expose for Gson.
 */
package com.valvotro.moses.internal.event;

import com.google.gson.annotations.Expose;
import com.valvotro.moses.MosesSdk;
import com.valvotro.moses.annotation.Direct;
import com.valvotro.moses.annotation.SN;
import com.valvotro.moses.internal.util.DeviceInfo;
import com.valvotro.moses.remote.ServerTime;

@Direct
@SN("kkl_push_sdk")
public class BindDeviceEvent extends Event
{


    @Expose
    public String os;

    @Expose
    public String os_version;

    @Expose
    public String brand;

    @Expose
    public String device_model;

    /**
     * Field initializer, so it runs after super() and before the constructor body, reading the app
     * version from the SDK context.
     */
    @Expose
    public String version = DeviceInfo.getVersionName(MosesSdk.getContext());

    @Expose
    public String imei;

    @Expose
    public String idfa;

    @Expose
    public String ts;

    @Expose
    public String uid;

    @Expose
    public String dev_id;

    public BindDeviceEvent(String dId, String uId)
    {
        super();
        this.uid = uId;
        this.os = "Android";
        this.os_version = DeviceInfo.getOsVersion();
        this.brand = DeviceInfo.getBrand();
        this.device_model = android.os.Build.MODEL;
        this.imei = DeviceInfo.getImei(MosesSdk.getContext());
        // The concatenation with an empty string already yields the decimal string, so valueOf
        // only passes it through.
        this.ts = String.valueOf(ServerTime.getInstance().getServerTime() + "");
        this.dev_id = dId;
    }
}
