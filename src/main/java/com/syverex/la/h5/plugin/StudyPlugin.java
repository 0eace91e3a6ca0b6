package com.syverex.la.h5.plugin;

import android.webkit.JavascriptInterface;

import com.syverex.la.h5.config.ProtocolRegistry;
import com.syverex.la.lib.dispatch.Dispatcher;
import com.syverex.la.module.h5.base.bridge.AbstractBridgeHandler;

/**
 * The JS object "kklStudyRank" of the study-rank pages. Each call runs the registry's handler of
 * the same name.
 */
public class StudyPlugin extends AbstractBridgeHandler {

    public StudyPlugin(Dispatcher dispatcher) {
        super(dispatcher);
    }

    @JavascriptInterface
    public void skipToSeeRecentlyDetail() {
        doExecute(ProtocolRegistry.skipToSeeRecentlyDetail, null);
    }

    @JavascriptInterface
    public void skipToSetSchool() {
        doExecute(ProtocolRegistry.skipToSetSchool, null);
    }

    @JavascriptInterface
    public void skipToSetGrade() {
        doExecute(ProtocolRegistry.skipToSetGrade, null);
    }
}
