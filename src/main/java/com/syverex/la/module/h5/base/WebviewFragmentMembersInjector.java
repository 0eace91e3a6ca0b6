/*
 * Fills WebviewFragment's injected fields from seven providers. The constructor only stores the
 * providers. Each injection pulls one value from every provider and assigns it, starting with the
 * base fragment's dispatching injector and then this class's six fields. The static setters write
 * the package-visible fields directly, so other code in this package can set a single field
 * without a provider.
 */
package com.syverex.la.module.h5.base;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseFragmentMembersInjector;
import com.syverex.la.lib.dispatch.handler.ProtocolHandler;
import com.syverex.la.lib.h5.view.chooser.FileChooseView;
import com.syverex.la.module.h5.base.bridge.AbstractBridgeHandler;
import com.syverex.la.module.h5.base.util.PayIntentResolver;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.Map;

import javax.inject.Provider;

/**
 * @描述 :  WebviewFragment 成员注入器
 */
public final class WebviewFragmentMembersInjector implements MembersInjector<WebviewFragment> {

  /**
   * Feeds the base class's dispatching fragment injector, which is set through
   * BaseFragmentMembersInjector rather than through a setter here.
   */
  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

  private Provider<AbstractBridgeHandler> pluginProvider;

  private Provider<Map<String, AbstractBridgeHandler>> pluginMapProvider;

  private Provider<WebviewContract.WebviewPresenter> presenterProvider;

  private Provider<PayIntentResolver> urlParserProvider;

  private Provider<FileChooseView> fileChooseProvider;

  private Provider<DispatchingAndroidInjector<ProtocolHandler>> protocolInjectorProvider;

  /**
   * Stores the providers without calling them, so no value is resolved until injectMembers runs.
   */
  public WebviewFragmentMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<AbstractBridgeHandler> pluginProvider,
      Provider<Map<String, AbstractBridgeHandler>> pluginMapProvider,
      Provider<WebviewContract.WebviewPresenter> presenterProvider,
      Provider<PayIntentResolver> urlParserProvider,
      Provider<FileChooseView> fileChooseProvider,
      Provider<DispatchingAndroidInjector<ProtocolHandler>> protocolInjectorProvider) {
    this.fragmentInjector = fragmentInjector;
    this.pluginProvider = pluginProvider;
    this.pluginMapProvider = pluginMapProvider;
    this.presenterProvider = presenterProvider;
    this.urlParserProvider = urlParserProvider;
    this.fileChooseProvider = fileChooseProvider;
    this.protocolInjectorProvider = protocolInjectorProvider;
  }

  /**
   * Does the same as injectFields; required by the MembersInjector interface.
   */
  @Override
  public void injectMembers(WebviewFragment instance) {
    injectFields(instance);
  }

  /**
   * Calls get on each provider once per injection, so the bindings behind the providers decide
   * whether fragments share instances.
   */
  public void injectFields(WebviewFragment webviewFragment) {
    BaseFragmentMembersInjector.setDispatchingFragmentInjector(webviewFragment, fragmentInjector.get());
    setWebPlugin(webviewFragment,  pluginProvider.get());
    setPluginMap(webviewFragment, pluginMapProvider.get());
    setPresenter(webviewFragment, presenterProvider.get());
    setUrlParser(webviewFragment, urlParserProvider.get());
    // A null from this provider is stored as is, and the fragment's file chooser field is marked
    // nullable.
    setFileChooseControl(webviewFragment, fileChooseProvider.get());
    setProtocolInstanceInjector(webviewFragment, protocolInjectorProvider.get());
  }

  /**
   * Each setter is a plain field write with no check, so any value, null included, is stored as
   * given.
   */
  public static void setWebPlugin(WebviewFragment webviewFragment, AbstractBridgeHandler plugin) {
    webviewFragment.webPlugin = plugin;
  }

  public static void setPluginMap(WebviewFragment webviewFragment,
                                  Map<String, AbstractBridgeHandler> pluginMap) {
    webviewFragment.pluginMap = pluginMap;
  }

  public static void setPresenter(WebviewFragment webviewFragment, WebviewContract.WebviewPresenter presenter) {
    webviewFragment.presenter = presenter;
  }

  public static void setUrlParser(WebviewFragment webviewFragment, PayIntentResolver urlParser) {
    webviewFragment.urlParser = urlParser;
  }

  public static void setFileChooseControl(WebviewFragment webviewFragment, FileChooseView fileChoose) {
    webviewFragment.fileChooseControl = fileChoose;
  }

  public static void setProtocolInstanceInjector(WebviewFragment fragment,
                                                 DispatchingAndroidInjector<ProtocolHandler> injector) {
    fragment.protocolInstanceInjector = injector;
  }
}
