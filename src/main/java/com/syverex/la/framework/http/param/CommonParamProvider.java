/*
 * Builds the common parameter map sent with requests. An optional caller map goes in first,
 * followed by app version, platform, OS version, bundle id, client token, device brand, model,
 * screen resolution, channel, IMEI and account.
 */
package com.syverex.la.framework.http.param;

import android.content.Context;

import com.syverex.la.framework.AppInfo;
import com.syverex.la.framework.helper.BundleUtil;
import com.syverex.la.kernal.http.ApiEndpoint;
import com.syverex.la.kernal.http.ParamProvider;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.util.app.AppUtils;
import com.syverex.la.kernal.util.device.DeviceInfo;
import com.syverex.la.kernal.util.device.DisplayUtils;
import com.syverex.la.kernal.util.device.HardwareInfo;

import java.util.HashMap;
import java.util.Map;

public class CommonParamProvider implements ParamProvider {
    @Override
    public Map<String, Object> buildParams(ApiEndpoint api, Object... objs) {
        Context context = AppContext.getContext();
        Map<String, Object> commonParams = new HashMap<>();
        // Only a Map in the first argument is merged. The fixed keys below are written after it,
        // so they replace any caller entry with the same name: for example, a caller "version" is
        // overwritten while "page" survives.
        if (objs != null && objs.length >= 1) {
            if (objs[0] instanceof Map) {
                commonParams.putAll((Map<? extends String, ?>) objs[0]);
            }
        }
        commonParams.put("version", AppUtils.getVersionName(context));
        commonParams.put("platform", "2");
        commonParams.put("osVersion", DeviceInfo.getOsRelease());
        commonParams.put("bundleIdentifier", BundleUtil.getBundleId(context));
        AppInfo appInfo = com.syverex.la.framework.helper.AppContext.getInstance().appInterface.getAppInfo();
        commonParams.put("clientToken", appInfo.getToken());
        commonParams.put("brand", HardwareInfo.getManufacturer());
        commonParams.put("resolution", DisplayUtils.getScreenSize(context, "*"));
        String channel = com.syverex.la.framework.helper.AppInfo.getChannel();
        // A null channel is sent as "debug", and a null account below as an empty string, so both
        // keys always carry a string.
        commonParams.put("channel", channel == null ? "debug" : channel);
        commonParams.put("deviceModel", HardwareInfo.getModel());
        commonParams.put("imei", DeviceInfo.getImei(context));
        String account = appInfo.getAccount();
        commonParams.put("clientAccount", account == null ? "" : account);
        return commonParams;
    }
}
