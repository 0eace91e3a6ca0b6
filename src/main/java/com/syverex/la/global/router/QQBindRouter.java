package com.syverex.la.global.router;

/**
 * QQ 绑定已有账号 (/register/qqBind). params: account String, memberExtId String
 */
public class QQBindRouter {
    public static RouteBuilder builder() {
        return new RouteBuilder(RouterPaths.registerQqBind);
    }
}
