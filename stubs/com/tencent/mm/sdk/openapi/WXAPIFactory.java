// Stand-in for the old WeChat SDK's factory (com.tencent.mm.sdk.openapi.WXAPIFactory).
// WeChat share is not rebuilt: the handle answers as a device without the WeChat app does
// (not installed, sendReq false) and keeps the last request handed to it.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public final class WXAPIFactory {

    private static volatile SendMessageToWX.Req lastRequest;

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new LocalApi(appId);
    }

    /** The last request passed to sendReq on any handle, or null. */
    public static SendMessageToWX.Req getLastRequest() {
        return lastRequest;
    }

    private static final class LocalApi implements IWXAPI {

        private String registeredAppId;

        LocalApi(String appId) {
            this.registeredAppId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            registeredAppId = appId;
            // registering needs the WeChat app
            return false;
        }

        @Override
        public boolean isWXAppInstalled() {
            return false;
        }

        @Override
        public boolean isWXAppSupportAPI() {
            return false;
        }

        @Override
        public boolean sendReq(SendMessageToWX.Req req) {
            lastRequest = req;
            return false;
        }
    }
}
