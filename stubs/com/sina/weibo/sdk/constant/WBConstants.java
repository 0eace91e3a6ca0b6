// Stand-in for the Weibo SDK's constants (com.sina.weibo.sdk.constant.WBConstants): the share
// result codes the project switches on (0 done, 1 cancelled, 2 failed).
package com.sina.weibo.sdk.constant;

public final class WBConstants {

    private WBConstants() {
    }

    public static final class ErrorCode {
        public static final int ERR_OK = 0;
        public static final int ERR_CANCEL = 1;
        public static final int ERR_FAIL = 2;

        private ErrorCode() {
        }
    }
}
