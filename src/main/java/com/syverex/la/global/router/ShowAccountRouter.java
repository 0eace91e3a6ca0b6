package com.syverex.la.global.router;

/**
 * 注册成功, 显示账号 (/register/account). params: account String, with_card boolean
 */
public class ShowAccountRouter {
    public static RouteBuilder builder() {
        return new RouteBuilder(RouterPaths.registerAccount);
    }
}
