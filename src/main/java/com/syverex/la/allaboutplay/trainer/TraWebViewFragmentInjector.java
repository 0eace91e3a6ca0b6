/*
 * Fills the four injected fields of a TraWebViewFragment: injectFragment() sets the base
 * fragment's dispatching injector through BaseFragmentMembersInjector, then pluginMap, presenter
 * and webPlugin, fetching a fresh value from each provider per injection. The fragment's
 * createView() iterates pluginMap and its lifecycle methods call presenter with no null check, so
 * injection has to finish before the view is created; webPlugin alone is null-checked there.
 */
package com.syverex.la.allaboutplay.trainer;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseFragmentMembersInjector;
import com.syverex.la.module.h5.base.WebviewContract;
import com.syverex.la.module.h5.base.bridge.AbstractBridgeHandler;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.Map;

import javax.inject.Provider;

public final class TraWebViewFragmentInjector implements MembersInjector<TraWebViewFragment>
{
    private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
    private Provider<Map<String, AbstractBridgeHandler>> pluginMapProvider;
    private Provider<WebviewContract.WebviewPresenter> presenterProvider;
    /**
     * Feeds the fragment's webPlugin, the only bridge that receives activity results.
     */
    private Provider<AbstractBridgeHandler> webPluginProvider;
    
    public TraWebViewFragmentInjector(
            final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
            final Provider<Map<String, AbstractBridgeHandler>> pluginMapProvider,
            final Provider<WebviewContract.WebviewPresenter> presenterProvider,
            final Provider<AbstractBridgeHandler> webPluginProvider) {
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.pluginMapProvider = pluginMapProvider;
        this.presenterProvider = presenterProvider;
        this.webPluginProvider = webPluginProvider;
    }
    
    @Override
    public final void injectMembers(final TraWebViewFragment o) {
        this.injectFragment(o);
    }
    
    public void injectFragment(final TraWebViewFragment traWebViewFragment) {
        BaseFragmentMembersInjector.setDispatchingFragmentInjector(traWebViewFragment, this.fragmentInjectorProvider.get());
        setPluginMap(traWebViewFragment, this.pluginMapProvider.get());
        setPresenter(traWebViewFragment, this.presenterProvider.get());
        setWebPlugin(traWebViewFragment, this.webPluginProvider.get());
    }
    
    /**
     * Static setters write each field directly and replace any earlier value; injectFragment()
     * uses them, and other code can call them without an injector instance.
     */
    public static void setPluginMap(final TraWebViewFragment traWebViewFragment, final Map<String, AbstractBridgeHandler> pluginMap) {
        traWebViewFragment.pluginMap = pluginMap;
    }
    
    public static void setPresenter(final TraWebViewFragment traWebViewFragment, final WebviewContract.WebviewPresenter presenter) {
        traWebViewFragment.presenter = presenter;
    }
    
    public static void setWebPlugin(final TraWebViewFragment traWebViewFragment, final AbstractBridgeHandler webPlugin) {
        traWebViewFragment.webPlugin = webPlugin;
    }
}
