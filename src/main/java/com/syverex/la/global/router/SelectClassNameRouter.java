package com.syverex.la.global.router;

/**
 * 注册: 选择班级和姓名 (/register/class). params: flag boolean, memberExtId String, school_id String, school String, grade int
 */
public class SelectClassNameRouter {
    public static RouteBuilder builder() {
        return new RouteBuilder(RouterPaths.registerClass);
    }
}
