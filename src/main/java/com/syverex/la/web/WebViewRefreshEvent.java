package com.syverex.la.web;

/**
 * Posted when a page asks the screens behind it to refresh (refreshAfterWebViewQuit).
 */
public class WebViewRefreshEvent {
}
