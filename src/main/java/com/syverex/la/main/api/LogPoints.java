package com.syverex.la.main.api;

import com.syverex.la.kernal.log.Log2;
import com.syverex.la.kernal.log.Logger;

/**
 * Interface fields are implicitly static final, so each logger is created once, the first time
 * LogPoints is used.
 */
public interface LogPoints {

    // 更新业务的 Log 打印
    Logger checkUpdateLog = Log2.getLogger("com.valvotro.opencoursecheckupdate", "checkupdate");

    // 启动页面的 Log 打印
    Logger splashLog = Log2.getLogger("com.valvotro.opencoursesplash", "splash");

    // 登录页面的 Log 打印
    Logger loginLog = Log2.getLogger("com.valvotro.opencourselogin", "login");

    // 下载页面的 Log 打印
    Logger downloadLog = Log2.getLogger("com.valvotro.opencoursedownload", "download");

    // 找回密码的 Log 打印
    Logger findPasswordLog = Log2.getLogger("com.valvotro.opencoursefindpsw", "findpsw");

    // play页面的 Log 打印
    Logger playLog = Log2.getLogger("com.valvotro.opencourseplay", "play");

    // lag页面的 Log 打印
    Logger lagLog = Log2.getLogger("com.valvotro.opencourselag", "lag");
}
