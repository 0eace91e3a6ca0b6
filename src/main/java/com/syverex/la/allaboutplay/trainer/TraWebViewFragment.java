/*
 * Shows a web page in a WebView built in code and links it to the injected presenter and
 * JavaScript bridges. createView() makes and configures the WebView and exposes each pluginMap
 * entry to page scripts under its key; afterViewBind() then has the presenter load the page. Page
 * calls, callback registrations and events pass to the presenter, pause and resume are announced
 * as events first, activity results go on to the main bridge, and the fragment's arguments become
 * the page's host data. The WebView exists only from createView() on, so the methods that use it
 * check for null.
 */
package com.syverex.la.allaboutplay.trainer;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.syverex.la.framework.base.BaseFragment;
import com.syverex.la.framework.env.EnvManager;
import com.syverex.la.framework.helper.AppInfo;
import com.syverex.la.h5.protocol.HostDataProvider;
import com.syverex.la.kernal.lf.view.ViewInflater.ViewFactory;
import com.syverex.la.kernal.util.process.ProcessUtils;
import com.syverex.la.lib.h5.H5Host;
import com.syverex.la.lib.h5.action.JsAction;
import com.syverex.la.module.h5.base.JsEventCallback;
import com.syverex.la.module.h5.base.WebviewContract;
import com.syverex.la.module.h5.base.bridge.AbstractBridgeHandler;
import com.syverex.la.module.h5.base.util.ScreenInfo;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

public class TraWebViewFragment extends BaseFragment implements H5Host, ViewFactory, JsEventCallback, WebviewContract.WebviewView, HostDataProvider
{
    /**
     * Receives every page call, JS callback registration and lifecycle event; it must be injected
     * before the view is bound, since afterViewBind() calls it with no null check.
     */
    @Inject
    WebviewContract.WebviewPresenter presenter;
    @Inject
    @Named("mainPlugin")
    AbstractBridgeHandler webPlugin;
    WebView webView;
    /**
     * Each key becomes the JavaScript name under which its handler is reachable from the page; the
     * map must be set before createView() runs.
     */
    @Inject
    Map<String, AbstractBridgeHandler> pluginMap;
    
    @Inject
    public TraWebViewFragment() {
        super();
    }
    
    @Override
    protected boolean supportEventbus() {
        return true;
    }
    
    /**
     * layoutId is ignored: the root view is a new WebView, configured before any bridge is added,
     * and the map's unique keys mean each name is exposed once.
     */
    @Override
    public final View createView(final int layoutId) {
        this.webView = new WebView(this.getContext());
        this.configureWebView();
        for (final Map.Entry<String, AbstractBridgeHandler> entry : this.pluginMap.entrySet()) {
            this.webView.addJavascriptInterface(entry.getValue(), entry.getKey());
        }
        return this.webView;
    }
    
    @Override
    public void afterViewBind(final View view, final Bundle bundle) {
        this.presenter.loadPage();
    }
    
    @Override
    public void onDestroy() {
        // WebView.destroy() expects the view to be out of the view hierarchy, so it is first
        // detached from its parent and emptied of child views.
        if (this.webView != null) {
            final ViewParent parent = this.webView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup)parent).removeView(this.webView);
            }
            this.webView.removeAllViews();
            this.webView.destroy();
        }
        super.onDestroy();
    }
    
    @Override
    public boolean dispatchCall(final JsAction action) {
        return this.presenter.executeProtocol(action);
    }
    
    @Override
    public void registerJsCallback(final String event, final String callbackName) {
        this.presenter.registerJsCallback(event, callbackName);
    }
    
    @Override
    public void unregisterJsCallback(final String event) {
        this.presenter.unregisterJsCallback(event);
    }
    
    @Override
    public void sendEvent(final String eventName, final Object args) {
        this.presenter.dispatchEvent(eventName, args);
    }
    
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The base fragment handles the result first; the main bridge then gets every result,
        // whatever the request code, whenever it was injected.
        if (this.webPlugin != null) {
            this.webPlugin.onActivityResult(requestCode, resultCode, intent);
        }
    }
    
    @Override
    public void onPause() {
        // The event goes out before the WebView pauses; the null check covers a pause before
        // createView() has run, and onResume() follows the same order.
        this.presenter.dispatchEvent("viewOnPause", null);
        if (this.webView != null) {
            this.webView.onPause();
        }
        super.onPause();
    }
    
    @Override
    public void onResume() {
        this.presenter.dispatchEvent("viewOnResume", null);
        if (this.webView != null) {
            this.webView.onResume();
        }
        super.onResume();
    }
    
    @Override
    public void loadUrlWithTokens(final String url, final String token, final String tokenId) {
        // With no WebView yet the request is dropped silently, unlike loadUrlSafely(), which
        // returns false in that case.
        if (this.webView != null) {
            this.loadUrl(this.webView, url);
        }
    }
    
    private void loadUrl(final WebView webView, final String url) {
        webView.loadUrl(url);
    }
    
    @Override
    public boolean loadUrlSafely(final String url) {
        // WebView methods must be called on the main thread, so calls from other threads are
        // posted there and the field is read when the task runs; true means the load was started
        // or queued, not finished.
        if (this.webView == null) {
            return false;
        }
        if (ProcessUtils.isMainThread()) {
            this.loadUrl(this.webView, url);
        }
        else {
            ProcessUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    TraWebViewFragment.this.loadUrl(TraWebViewFragment.this.webView, url);
                }
            });
        }
        return true;
    }
    
    @Override
    public boolean onBackPressed() {
        // Returns true to consume the back press when the page has history: loading stops, then
        // the WebView goes back one entry; otherwise false leaves back handling to the caller.
        if (this.webView != null && this.webView.canGoBack()) {
            this.webView.stopLoading();
            this.webView.goBack();
            return true;
        }
        return false;
    }
    
    private void configureWebView() {
        final WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(final WebView webView, final String url) {
                // Pages of the app's own web host open here; other sites open in the browser, away from the bridges
                final String host = Uri.parse(url).getHost();
                // Hosts are compared exactly with equals, so a subdomain of the web host counts as
                // another site, and a URL with no host goes to the browser branch; both branches
                // return true, so same-host pages load only through the explicit loadUrl call.
                if (host != null && host.equals(Uri.parse(EnvManager.getEnv().getWebHost()).getHost())) {
                    webView.loadUrl(url);
                }
                else {
                    webView.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                return true;
            }
        });
        // Appends the app's user agent with the screen info inserted before its closing parenthesis
        final StringBuilder sb = new StringBuilder(settings.getUserAgentString());
        final String userAgent = AppInfo.getUserAgent();
        sb.append(" ");
        // The app user agent must be non-empty and end with its closing parenthesis, since its
        // last character is cut off; for example "App/1 (a)" with screen info "s" gives " App/1
        // (a;s)" appended to the WebView's default agent.
        sb.append(new StringBuilder().append(userAgent.substring(0, userAgent.length() - 1)).append(";").append(ScreenInfo.getScreenInfo(this.webView)).append(")").toString());
        settings.setUserAgentString(sb.toString());
        this.webView.setBackgroundColor(Color.TRANSPARENT);
        final Drawable background = this.webView.getBackground();
        if (background != null) {
            background.setAlpha(0);
        }
    }
    
    /**
     * Requires the fragment to have arguments; a missing "content" or "options" key becomes an
     * empty string, so both keys are always present in the returned map.
     */
    public Object getPageParams() {
        final Bundle arguments = this.getArguments();
        final String string = arguments.getString("content", "");
        final String string2 = arguments.getString("options", "");
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("content", string);
        hashMap.put("options", string2);
        return hashMap;
    }

    /** The page's getInteractiveQuestion call reads the quiz's content and options. */
    @Override
    public Object getHostData() {
        return getPageParams();
    }
    
    @Override
    public int getRootLayoutId() {
        // -1 is returned in place of a layout resource id; the view comes from createView()
        // instead.
        return -1;
    }
}
