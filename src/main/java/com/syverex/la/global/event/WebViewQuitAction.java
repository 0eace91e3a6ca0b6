/*
 * Named event-bus target for the web view quit refresh event, identified by a fixed tag string.
 */
package com.syverex.la.global.event;

import com.syverex.la.kernal.eventbus.AbstractNamedTarget;

public class WebViewQuitAction extends AbstractNamedTarget {
    public WebViewQuitAction() {
        super("tag_event_refresh_for_web_view_quite");
    }
}
