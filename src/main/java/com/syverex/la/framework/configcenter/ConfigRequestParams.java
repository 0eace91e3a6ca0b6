/*
 * Builds the parameters for the config request. Any caller-supplied map is copied first, then the
 * app version, stored config version, OS release, channel and user id are added. These fixed keys
 * therefore override caller values with the same names.
 */
package com.syverex.la.framework.configcenter;

import android.content.Context;

import com.syverex.la.framework.helper.AppInfo;
import com.syverex.la.kernal.http.ApiEndpoint;
import com.syverex.la.kernal.http.ParamBuilder;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.lf.d.PrefsStore;
import com.syverex.la.kernal.util.app.AppUtils;
import com.syverex.la.kernal.util.device.DeviceInfo;

import java.util.HashMap;
import java.util.Map;

public class ConfigRequestParams implements ParamBuilder {


    /**
     * 构建获取config的请求参数
     */
    @Override
    public Map<String, Object> buildParams(ApiEndpoint api, Object... args) {
        Context context = AppContext.getContext();
        Map<String, Object> params = new HashMap<>();
        // Only a Map in the first argument is used and other arguments are ignored; the unchecked
        // cast assumes String keys.
        if (args != null && args.length >= 1 && args[0] instanceof Map) {
            params.putAll((Map<String, Object>) args[0]);
        }

        params.put("appVersion", AppUtils.getVersionName(context));
        // 获取版本号
        PrefsStore configStore = PrefsStore.open(context, "ConfigCenter");
        // Stays 0 until ConfigCenterLoader has applied a successful fetch, which writes this key
        // in the same "ConfigCenter" store.
        int configVersion = configStore.getInt("config_version", 0);
        params.put("configVersion", configVersion);

        params.put("osVersion", DeviceInfo.getOsRelease());
        String channel = AppInfo.getChannel();
        // A null channel is sent as "debug", and a null user id as "0".
        params.put("channel", channel == null ? "debug" : channel);
        String uid = com.syverex.la.framework.helper.AppContext.getInstance().appInterface.getAppInfo().getUserId();
        params.put("uid", uid == null ? "0" : uid);

        return params;


    }

}
