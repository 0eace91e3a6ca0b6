/*
 * Startup task that configures speech recognition. It first sets the general ASR manager's config
 * with the application context. It then registers Unisound-specific defaults: speed 0.9, service
 * type "E", voice activity detection enabled with a 2000 ms setting, and UnisoundTokenProvider as
 * the user-info source.
 */
package com.syverex.la.startup;

import android.content.Context;

import com.syverex.la.asr.UnisoundTokenProvider;
import com.syverex.la.kernal.lf.e.InitTask;
import com.syverex.la.lib.asr.config.AsrConfig;
import com.syverex.la.lib.asr.config.AsrManager;
import com.syverex.la.strategy.asr.unisound.config.ConfigManager;
import com.syverex.la.strategy.asr.unisound.config.UnisoundConfig;

/**
 * asr引擎初始化
 */
public class AsrInitializer extends InitTask {

    public AsrInitializer(String name) {
        super(name);
    }

    @Override
    protected boolean init2(Context context) throws Throwable {
        AsrManager.INSTANCE.setConfig(AsrConfig.Builder.withContext(context.getApplicationContext())
                .build());

        // 加载unisound的自定义配置
        UnisoundConfig unisoundConfig = UnisoundConfig.Companion.setDefaultSpeed(0.9f)
                                                               .setDefaultServiceType("E")
                                                               .setDefaultVad(true)
                                                               .setDefaultVadMs(2000L)
                                                               .setDefaultUserInfo(new UnisoundTokenProvider())
                                                               .build();
        ConfigManager.INSTANCE.setConfig(unisoundConfig);
        return true;
    }
}
