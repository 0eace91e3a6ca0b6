package com.syverex.la.global.router;

/**
 * 注册: 学校和年级选好后的手机注册页 (/main/register). params: school_id int, grade int
 */
public class SelectSchoolGradeRouter {
    public static RouteBuilder builder() {
        return new RouteBuilder(RouterPaths.register);
    }
}
