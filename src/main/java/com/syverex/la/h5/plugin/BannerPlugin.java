/*
 * Bridges web-page calls into the dispatcher. Each @JavascriptInterface method hands its string
 * id, unchecked, to doExecute with the matching ProtocolRegistry entry, and the protocol
 * registered there checks and acts on it. The constructor passes the dispatcher on to the base
 * class.
 */
package com.syverex.la.h5.plugin;

import android.webkit.JavascriptInterface;

import com.syverex.la.h5.config.ProtocolRegistry;
import com.syverex.la.lib.dispatch.Dispatcher;
import com.syverex.la.module.h5.base.bridge.AbstractBridgeHandler;

/**
 * The JS object "mstBanner" of the banner pages. Each call passes the id it gets to the registry's
 * handler of the same name.
 */
public class BannerPlugin extends AbstractBridgeHandler {

    public BannerPlugin(Dispatcher dispatcher) {
        super(dispatcher);
    }

    @JavascriptInterface
    public void bannerToCourseDetail(String courseId) {
        doExecute(ProtocolRegistry.bannerToCourseDetail, courseId);
    }

    @JavascriptInterface
    public void bannerToFmDetail(String fmId) {
        doExecute(ProtocolRegistry.bannerToFmDetail, fmId);
    }

    @JavascriptInterface
    public void bannerToPostDetail(String topicId) {
        doExecute(ProtocolRegistry.bannerToPostDetail, topicId);
    }

    /**
     * JavaScript calls this method by its Java name, so renaming it changes the name the page must
     * call; it goes to the deprecated registry entry, not skipToSeeRecentlyDetail.
     */
    @JavascriptInterface
    public void skipToSeeRecentlyDetai(String topicId) {
        doExecute(ProtocolRegistry.skipToSeeRecentlyDetailDeprecated, topicId);
    }

    @JavascriptInterface
    public void bannerToLiveDetail(String liveId) {
        doExecute(ProtocolRegistry.bannerToLiveDetail, liveId);
    }

    @JavascriptInterface
    public void bannerToCircleList(String circleId) {
        doExecute(ProtocolRegistry.bannerToCircleList, circleId);
    }
}
