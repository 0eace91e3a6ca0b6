/*
 * Builds the JavaScript bridge wiring for one WebviewFragment. The fragment is bound as H5Host. A
 * single ScriptBridge dispatcher is built from it, with a JSON parameter converter and the
 * ProtocolRegistry protocol table, and every bridge handler receives that same dispatcher.
 * Handlers are collected into a String-keyed map of AbstractBridgeHandler, and JsBridge is
 * reachable both by name and under the WebViewBridge key.
 */
package com.syverex.la.h5.di;

import com.syverex.la.h5.config.ProtocolRegistry;
import com.syverex.la.h5.plugin.BannerPlugin;
import com.syverex.la.h5.plugin.StudyPlugin;
import com.syverex.la.kernal.parse.JsonParser;
import com.syverex.la.kernal.dagger.annotation.FragmentScope;
import com.syverex.la.lib.dispatch.Dispatcher;
import com.syverex.la.lib.dispatch.param.json.JsonParamConverter;
import com.syverex.la.lib.h5.H5Host;
import com.syverex.la.module.h5.base.WebviewFragment;
import com.syverex.la.module.h5.base.bridge.AbstractBridgeHandler;
import com.syverex.la.module.h5.base.bridge.JsBridge;
import com.syverex.la.module.h5.base.impl.ScriptBridge;
import com.syverex.la.module.h5.base.impl.WebviewInjectDispatcher;
import com.syverex.la.module.h5.base.model.DispatchRequest;

import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

import javax.inject.Named;

@Module
public class WebviewFragmentProvidesModule {

    /**
     * The StringKey becomes this handler's map key. Two providers with the same key in one map
     * would fail the Dagger build.
     */
    @FragmentScope
    @Provides
    @IntoMap
    @StringKey("kklStudyRank")
    public static AbstractBridgeHandler provideStudyPlugin(
            Dispatcher<String> dispatcher) {
        return new StudyPlugin(dispatcher);
    }

    @FragmentScope
    @Provides
    @IntoMap
    @StringKey("mstBanner")
    public static AbstractBridgeHandler provideBannerPlugin(
            Dispatcher<String> dispatcher) {
        return new BannerPlugin(dispatcher);
    }

    @FragmentScope
    @Provides
    @Named("mainPlugin")
    public static AbstractBridgeHandler provideMainPlugin(
            H5Host host,
            Dispatcher<String> dispatcher
    ) {
        return new JsBridge(host, dispatcher);
    }

    @FragmentScope
    @Provides
    public static Dispatcher<String> provideDispatch(
            H5Host host,
            JsonParser parser
    ) {
        DispatchRequest[] requestArray = ProtocolRegistry.allProtocols;
        WebviewInjectDispatcher dispatcher = new WebviewInjectDispatcher(host);
        return new ScriptBridge(
                host,
                dispatcher,
                new JsonParamConverter(parser),
                requestArray
                );
    }

    /**
     * The fragment serves as its own host, so the dispatcher and bridges work against the fragment
     * they were injected into.
     */
    @FragmentScope
    @Provides
    public static H5Host provideWebHost(WebviewFragment fragmentHost) {
        return fragmentHost;
    }

    /**
     * Puts the Named mainPlugin instance into the map, so the map entry and the named binding are
     * the same FragmentScope JsBridge object rather than two copies.
     */
    @FragmentScope
    @Provides
    @IntoMap
    @StringKey("WebViewBridge")
    public static AbstractBridgeHandler provideWebViewBridge(
            @Named("mainPlugin")
            AbstractBridgeHandler plugin
    ) {
        return plugin;
    }
}
