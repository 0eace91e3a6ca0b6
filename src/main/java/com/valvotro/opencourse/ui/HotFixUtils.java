/*
 * Collects device, account and patch details in one shared object and reports hot-fix events to a
 * server as a signed form POST. getInstance builds the single instance on first use and caches
 * identifiers read from that first context. Callers then set the event, extra and timestamp fields
 * through the setters before calling SendDataToServer. That method copies every field into both a
 * map and the request body, signs the map with SignUtil and posts asynchronously, only logging the
 * reply.
 */
package com.valvotro.opencourse.ui;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.syverex.la.kernal.util.device.DeviceId;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.bigdata.DeviceUtils;
import com.valvotro.opencourse.http.H;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class HotFixUtils {
    private String userId;
    private String deviceId;
    private Integer systemVersion;
    private Integer appVersion;
    private String brand;
    /**
     * Sent as patchId; it starts at "3" and changes only through setHotFixedVersion.
     */
    private String patchId = "3";
    private String event;
    private String extra1;
    private String extra2;
    private String extra3;
    private String extra4;
    private String extra5;
    /**
     * Sent exactly as the caller stored it through setTimestamp; getTimeStamp never writes it.
     */
    private String timestamp;

    public String getEvent() {
        return event;
    }

    public String getExtra1() {
        return extra1;
    }

    public String getExtra2() {
        return extra2;
    }

    public void setExtra2(String extra2) {
        this.extra2 = extra2;
    }

    public String getExtra3() {
        return extra3;
    }

    public void setExtra3(String extra3) {
        this.extra3 = extra3;
    }

    public String getExtra4() {
        return extra4;
    }

    public void setExtra4(String extra4) {
        this.extra4 = extra4;
    }

    public String getPatchId() {
        return patchId;
    }

    private Context mContext;
    private String model;


    private HotFixUtils(){

    }

    public Integer getSystemVersion() {
        return systemVersion;
    }



    public String getTimestamp() {
        return timestamp;
    }

    public String getUserId() {
        return userId;
    }

    private static HotFixUtils instance = null;

    public void setEvent(String event) {
        this.event = event;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setExtra1(String extra1) {
        this.extra1 = extra1;
    }


    /**
     * The context is read only on the first call. Later calls return the same instance and ignore
     * their context, so the cached userId keeps its first value even after the account changes.
     */
    public static HotFixUtils getInstance(Context context) {
        if (instance == null) {
            instance = new HotFixUtils();
            instance.userId = instance.getUserID(context);
            instance.deviceId = instance.getDeviceID(context);
            instance.systemVersion = instance.getAndroidVersion(context);
            instance.appVersion = instance.getAppVersion(context);
            instance.brand = instance.getBrand(context);
            instance.model = instance.getModel(context);

        }

        return instance;
    }
    public String getUserID(Context context) {
        return AccountManager.getUserId(context);
    }

    public String getDeviceID(Context context) {
        return DeviceId.getDeviceId(context);
    }

    public Integer getAndroidVersion(Context context) {
        return Build.VERSION.SDK_INT;
    }

    public Integer getAppVersion(Context context) {
        return DeviceUtils.getVersionValue(context);
    }

     public String getHotFixedVersion(Context context) {
        return patchId;
    }

    public void setHotFixedVersion(String patchid) {
        patchId = patchid;
    }


    public String getBrand(Context context) {
        return DeviceUtils.getBrand();
    }

    public String getModel(Context context) {
        return DeviceUtils.getDeviceModel();
    }


    /**
     * Returns the current time in milliseconds as a decimal string. A caller must pass it to
     * setTimestamp for it to be sent.
     */
    public String getTimeStamp() {
        String strTimeStamp = System.currentTimeMillis()+"";

        return strTimeStamp;
    }


    /**
     * The instance parameter hides the static field of the same name and supplies the event and
     * extra values. appVersion, systemVersion and userId are read afresh here, not from the cached
     * fields, so they reflect the state at send time.
     */
    public void SendDataToServer(HotFixUtils instance, Context context){


        HttpUtils http = new HttpUtils();

        RequestParams params=new RequestParams();
        // The map mirrors every body parameter except sign, so the signature covers exactly the
        // pairs that are posted. A field added to only one of the two would put them out of step.
        Map<String, String> map = new HashMap<String, String>();
        map.put("appVersion", ""+DeviceUtils.getVersionValue(context));
        params.addBodyParameter("appVersion", ""+DeviceUtils.getVersionValue(context));
        map.put("brand", instance.getBrand(context));
        params.addBodyParameter("brand", instance.getBrand(context));
        map.put("deviceId", instance.getDeviceID(context));
        params.addBodyParameter("deviceId", instance.getDeviceID(context));

        map.put("event", instance.getEvent());
        params.addBodyParameter("event", instance.getEvent());
        map.put("extra1", instance.getExtra1());
        params.addBodyParameter("extra1", instance.getExtra1());
        map.put("extra2", instance.getExtra2());
        params.addBodyParameter("extra2", instance.getExtra2());
        map.put("extra3",instance.getExtra3());
        params.addBodyParameter("extra3",instance.getExtra3() );
        map.put("extra4",instance.getExtra4() );
        params.addBodyParameter("extra4",instance.getExtra4() );
        // extra5 is always sent empty, whatever the field holds.
        map.put("extra5","" );
        params.addBodyParameter("extra5","");
        map.put("model",instance.getModel(context) );
        params.addBodyParameter("model",instance.getModel(context) );
        map.put("patchId", instance.getPatchId());
        params.addBodyParameter("patchId", instance.getPatchId());
        map.put("systemVersion", ""+Build.VERSION.SDK_INT);
        params.addBodyParameter("systemVersion", ""+Build.VERSION.SDK_INT);
        map.put("timestamp", instance.getTimestamp());
        params.addBodyParameter("timestamp", instance.getTimestamp());
        map.put("userId", AccountManager.getUserId(context));
        params.addBodyParameter("userId", AccountManager.getUserId(context));


        // If signing throws IOException, it is only logged, and the request still goes out with an
        // empty sign parameter.
        String sign = "";
        try{

            sign = SignUtil.sign(map, null, "SIGN_SECRET_PLACEHOLDER");

        }catch (IOException e){
            Log.d("sophix","sign error"+e);
        }
        params.addBodyParameter("sign", sign);


        // The reply is only logged, so a failed report is neither retried nor surfaced to the
        // caller.
        http.send(HttpRequest.HttpMethod.POST, "http://api.example/hotfix/add", params,
                new H.CallBack() {
                    @Override
                    public void onResult(boolean success, String respCode, String result) {
                        Log.d("sophix","success="+success+" respCode ="+respCode+" result="+result);
                    }
                });
    }
}
