// Stand-in for the old WeChat SDK's send-message request holder (com.tencent.mm.sdk.openapi.SendMessageToWX).
package com.tencent.mm.sdk.openapi;

public final class SendMessageToWX {

    private SendMessageToWX() {
    }

    public static class Req {
        /** Chat with a friend. */
        public static final int WXSceneSession = 0;
        /** Moments. */
        public static final int WXSceneTimeline = 1;

        public String transaction;
        public WXMediaMessage message;
        public int scene;
    }
}
