/*
 * Turns resource-loading callbacks into page events for a weakly held JsEventCallback. A load
 * start sends a waiting-for-resource event, and a failure sends a download-error event together
 * with whether the network is currently available. Success sends nothing.
 */
package com.syverex.la.h5.player.listener;

import com.syverex.la.h5.event.H5Events;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.util.network.NetworkUtil;
import com.syverex.la.module.h5.base.JsEventCallback;

import java.lang.ref.WeakReference;

public class WebViewListener implements PlaybackCallback {

	private WeakReference<JsEventCallback> webView;

	public WebViewListener(JsEventCallback webView) {
		this.webView = new WeakReference<>(webView);
	}

	@Override public void onLoadStart(String accessToken) {
		JsEventCallback callback = getWebView();
		if (callback != null) {
			H5Events.sendWaitingResource(callback, accessToken);
		}
	}

	@Override public void onLoadSuccess(String accessToken) {

	}

	@Override public void onLoadFail(String accessToken) {
		JsEventCallback callback = getWebView();
		if (callback != null) {
			H5Events.sendResourceDownloadError(callback, accessToken, NetworkUtil.isNetworkAvailable(AppContext.getContext()));
		}
	}


	/**
	 * Returns null once the callback has been collected, which makes every method a no-op.
	 */
	private JsEventCallback getWebView() {
		return webView != null ? webView.get() : null;
	}
}
