package com.syverex.la.global.router;

/**
 * QQ 注册成功, 显示账号 (/register/qqAccount). params: account String, with_card boolean, memberExtId String
 */
public class ShowQQAccountBindRouter {
    public static RouteBuilder builder() {
        return new RouteBuilder(RouterPaths.registerQqAccount);
    }
}
