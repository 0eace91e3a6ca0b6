package com.syverex.la.global.router;

/**
 * 登录页 (/main/login). params: account String
 */
public class LoginRouter {
    public static RouteBuilder builder() {
        return new RouteBuilder(RouterPaths.login);
    }
}
