/*
 * Gathers device and account details into one Serializable bundle for the server. It holds the app
 * version, user id, brand, channel, OS and OS version, screen resolution, carrier, model,
 * language, phone number, IMEI and IMSI. All values are public strings filled once in the
 * constructor.
 */
package com.valvotro.opencourse.entity;

import android.content.Context;
import android.text.TextUtils;

import com.syverex.la.kernal.util.device.DisplayUtils;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.bigdata.DeviceUtils;

import java.io.Serializable;

public class CommonPackage implements Serializable {

    public String version;
    public String userid;
    public String brand;
    public String channel;
    public String os;
    public String os_version;
    public String resolution;
    public String carrier;
    public String device_model;
    public String language;
    public String phone_number;
    public String imei;
    public String imsi;

    /**
     * If the context is null, every field stays null; otherwise each lookup gets the application
     * context instead of the one passed in.
     */
    public CommonPackage(Context con) {
        if (con != null) {
            Context context = con.getApplicationContext();
            version = DeviceUtils.getVersion(context);
            userid = AccountManager.getUserId(context);
            brand = DeviceUtils.getDeviceBrand();
            channel = DeviceUtils.getChannelName(context);
            // The OS name is the fixed literal "android", not a lookup.
            os = "android";
            os_version = DeviceUtils.getRelease();
            StringBuffer sb = new StringBuffer();
            // The resolution is the screen width and height joined by "*".
            sb.append(DisplayUtils.getScreenWidth(context)).append("*")
                    .append(DisplayUtils.getScreenHeight(context));
            // For example, a width of 1080 and a height of 1920 give "1080*1920".
            resolution = sb.toString();
            carrier = DeviceUtils.getProvidersName(context);
            device_model = DeviceUtils.getDeviceModel();
            language = DeviceUtils.getLa(context);
            String number = DeviceUtils.getNativePhoneNumber(context);
            // An empty or null number is stored as "", so phone_number is never null once a
            // context is given; the other fields keep whatever DeviceUtils returns.
            phone_number = TextUtils.isEmpty(number) ? "" : number;
            imei = DeviceUtils.getIMEI(context);
            imsi = DeviceUtils.getIMSI(context);
        }
    }
}
