/*
 * Copies launch options from a Bundle into the fields of a WebviewActivityMainPresenter, key by
 * key, using the same keys that IntentBuilder writes.
 */
package com.syverex.la.h5;

import android.os.Bundle;

import com.syverex.la.router.core.ParamInjector;

public class WebviewActivityMainPresenter___ParamMemberInjector extends ParamInjector {

    /**
     * Casts the target, so passing any other object type throws ClassCastException.
     */
    @Override
    public void setParamFromBundle(Object object, Bundle bundle) {
        injectParams((WebviewActivityMainPresenter) object,bundle);
    }

    /**
     * Each key is copied only when present, so an absent key keeps the field's declared default;
     * for example, with no NEED_TOKEN, needSetTokenToUrl stays true. A string key that is present
     * with a null value still sets the field to null.
     */
    public void injectParams(WebviewActivityMainPresenter target, Bundle bundle) {
        if (bundle.containsKey("DEFAULT_TITLE")) {
            target.defaultTitle = bundle.getString("DEFAULT_TITLE");
        }

        if (bundle.containsKey("SHOW_HEAD")) {
            target.showHeader = bundle.getBoolean("SHOW_HEAD");
        }

        if (bundle.containsKey("AUTO_SET_TITLE")) {
            target.autoSetTitle = bundle.getBoolean("AUTO_SET_TITLE");
        }

        if (bundle.containsKey("isFromBroadCast")) {
            target.isFromBroadcast = bundle.getBoolean("isFromBroadCast");
        }

        if (bundle.containsKey("NEED_SHARE")) {
            target.isNeedShare = bundle.getBoolean("NEED_SHARE");
        }

        if (bundle.containsKey("URL")) {
            target.url = bundle.getString("URL");
        }

        if (bundle.containsKey("WEBVIEW_NEED_SEND_BACK_EVENT")) {
            target.needSendBackEvent = bundle.getBoolean("WEBVIEW_NEED_SEND_BACK_EVENT");
        }

        if (bundle.containsKey("NEED_TOKEN")) {
            target.needSetTokenToUrl = bundle.getBoolean("NEED_TOKEN");
        }
    }
}
