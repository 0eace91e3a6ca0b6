/*
 * Startup task that sets up the push SDK and then push analytics. The push options fix the product
 * name "kkl", turn debug and logging off, and plug in app-side handlers for scheme checks, message
 * parsing, SDK start-up, token callbacks, router intents, business handling, settings, icons and
 * notification channels.
 */
package com.syverex.la.startup;

import android.content.Context;

import com.syverex.la.kernal.lf.e.InitTask;
import com.syverex.la.lib.push.business.manager.PushBusinessHandler;
import com.syverex.la.lib.push.config.PushConfig;
import com.syverex.la.lib.push.config.PushOptions;
import com.syverex.la.lib.push_analyze.callback.PushTokenCallback;
import com.syverex.la.lib.push_analyze.config.PushAnalyze;
import com.syverex.la.lib.push_analyze.config.PushAnalyzeConfig;
import com.syverex.la.main.modules.push.PushRouterIntentFactory;
import com.syverex.la.pushanalyze.PushAnalyzeListener;
import com.syverex.la.strategy.push.PushChannelProvider;
import com.syverex.la.strategy.push.PushIconProvider;
import com.syverex.la.strategy.push.PushMessageParser;
import com.syverex.la.strategy.push.PushSchemeChecker;
import com.syverex.la.strategy.push.PushSettings;
import com.syverex.la.strategy.push_getui.provider.GTClientIdProvider;
import com.syverex.la.strategy.push_getui.initializer.GTPushInitializer;

/**
 * 消息推送初始化
 */
public class PushInitializer extends InitTask {

    public PushInitializer(String name) {
        super(name);
    }

    @Override
    protected boolean init2(Context context) throws Throwable {

        PushOptions config = PushOptions.Companion.builder(context)
                .setDebug(false)
                .setShowLog(false)
                .setProductName("kkl")
                .setSchemeChecker(new PushSchemeChecker())
                .setMessageParser(new PushMessageParser())
                .setPushInitializer(new GTPushInitializer())
                .setTokenCallback(new PushTokenCallback())
                .setRouterIntentFactory(new PushRouterIntentFactory())
                .setBusinessHandler(new PushBusinessHandler())
                .setSettings(new PushSettings())
                .setIconProvider(new PushIconProvider())
                .setChannelProvider(new PushChannelProvider())
                .build();
        PushConfig.PushSdk.init(config);

        // Analytics is configured only after PushSdk.init. Its client-id provider comes from the
        // same push strategy package as the initializer given to PushOptions.
        PushAnalyzeConfig pushAnalyzeConfig = PushAnalyzeConfig.Companion.builder(context)
                .setClientIdProvider(new GTClientIdProvider())
                .setListener(new PushAnalyzeListener())
                .build();
        PushAnalyze.INSTANCE.init(pushAnalyzeConfig);
        return true;
    }
}
