/*
 * Fetches config from the server and applies it to a preferences store. refresh submits
 * configCallback to TaskFacade under this class's name as its group. The callback's onBackground
 * runs the GetConfigManager request, and onSuccess hands a successful response to applyConfig.
 * applyConfig may wipe the store, then records the config version, writes each entry and reapplies
 * the log settings. The store is supplied by ConfigCenterScheduler, which also reads the fetch
 * interval from it.
 */
package com.syverex.la.framework.configcenter;

import android.content.Context;

import com.syverex.la.framework.constants.LogConstants;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.kernal.task.pool.Grouped;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.lf.facade.ConfigFacade;
import com.syverex.la.kernal.lf.facade.TaskFacade;
import com.syverex.la.kernal.lf.d.PrefsStore;
import com.syverex.la.kernal.log.Log2;
import com.syverex.la.kernal.log.manager.LogManager;
import com.syverex.la.kernal.util.StackTraces;

import java.util.List;

/**
 * 负责获取及应用config数据
 *
 */
public class ConfigCenterLoader implements Refreshable, Grouped {

    private GetConfigManager configFetcher;

    private PrefsStore configStore;

    private Context context;

    public ConfigCenterLoader(Context context, PrefsStore configStore) {
        this.context = context;
        this.configStore = configStore;

        // Built once per loader; every refresh reuses this executor.
        configFetcher = new GetConfigManager();
    }

    @Override
    public void refresh() {
        // The same callback object is passed for both callback arguments. The caller tag is taken
        // from the stack at the moment refresh runs.
        TaskFacade.request(getCallerTag(), groupName(), configCallback, configCallback);
    }

    @Override
    public String groupName() {
        // Uses the runtime class name, so a subclass gets its own group.
        return getClass().getName();
    }

    /**
     * This field initialiser runs before the constructor body. configFetcher is only read inside
     * requestConfig, which runs after refresh, and by then the constructor has assigned it.
     */
    BaseProgressCallback<ConfigBean> configCallback = new BaseProgressCallback<ConfigBean>() {
        @Override
        public HttpResponse3<ConfigBean> onBackground() {
            return requestConfig();
        }

        public HttpResponse3<ConfigBean> requestConfig() {
            return configFetcher.requestConfig();
        }

        @Override
        public void onSuccess(HttpResponse3 response) {
            super.onSuccess(response);
            // A null response, or one whose success() is false, is only logged and leaves the
            // store unchanged.
            if (response != null && response.success()) {
                LogConstants.logger.info("getConfig success");
                // The raw cast relies on the response carrying a ConfigBean; GetConfigManager
                // declares its endpoint with ConfigBean.class.
                applyConfig((ConfigBean) response.data());
            } else {
                LogConstants.logger.info("getConfig failed");
            }
        }
    };

    public String getCallerTag() {
        // The tag is derived from the current thread's stack trace, so it changes with the call
        // path into this method.
        return StackTraces.getCallerLocation(Thread.currentThread().getStackTrace(), 4);
    }

    private void applyConfig(ConfigBean configBean) {
        // Both guards return before any store write, so a missing payload leaves the earlier
        // values intact.
        if (configBean == null) {
            LogConstants.logger.info("config is null");
            return;
        }
        if (configBean.data == null) {
            LogConstants.logger.info("config data is null");
            return;
        }

        // A full response replaces everything, while an incremental one only overwrites the keys
        // it lists. For example, with a store of {a=1, b=2} and an incoming list [a=3], a full
        // response leaves a=3 plus the version, and an incremental one leaves a=3 and b=2.
        if (!configBean.data.increment) {
            configStore.clear();
        }

        int configVersion = configBean.data.configVersion;
        // Written after any clear so that the version survives. ConfigRequestParams reads it back
        // as configVersion on the next request.
        configStore.putInt("config_version", configVersion);


        List<Config> configList = configBean.data.data;
        if (configList != null) {
            // Entries are written in list order, so for a duplicate key the last value wins.
            for (Config config : configList) {
                configStore.putString(config.key, config.value);
            }
        }

        // 日志特别处理
        applyLogSettings();
    }

    private void applyLogSettings() {
        // Read with a null default. Text such as "2048" becomes 2048L; text such as "2MB" makes
        // parseLong throw, the exception is swallowed, and the previous size stays.
        String totalLogSize = ConfigFacade.getConfig("total_log_size", null);
        if (totalLogSize != null) {
            try {
                long totalLogSizeVal = Long.parseLong(totalLogSize);
                LogManager.getInstance(context).settings().setTotalLogSize(totalLogSizeVal);
            } catch (Exception e) {
            }
        }

        String defaultLogLevel = ConfigFacade.getConfig("default_log_level", null);
        defaultLogLevel = configStore.getStringOrNull("default_log_level");
        // Non-integer text such as "debug" makes parseInt throw; the exception is swallowed and
        // the current log level stays.
        if (defaultLogLevel != null) {
            try {
                int loglevel = Integer.parseInt(defaultLogLevel);
                Log2.settings().setLogLevel(loglevel);
            } catch (Exception e) {
            }
        }

    }
}
